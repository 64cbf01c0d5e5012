/*
 * An entity that hangs at a fixed offset from a carrier entity and can be ridden by one player.
 * The offset is tracked by a RotativePoint, which is built only when the world is not the client.
 * Each tick on that side advances the point and moves the hanger onto it. It collides with other
 * entities but not with any entity linked to it by riding, and it writes nothing to NBT and calls
 * func_70076_C on load.
 */
package net.garvomex.stock.core;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;

public class RoWHanger extends Entity {
	
	public Entity carrier;
	public RotativePoint pos;
	
	public RoWHanger(World world) {
		super(world);
		func_70105_a(1.0F, 0.5F);
		func_70088_a();
	}
	
	public RoWHanger(World world, Entity carrier, float x, float y, float z) {
		this(world);
		this.carrier = carrier;
		// pos stays null on the client, and func_70071_h_ reads it only when not on the client, so
		// these two checks must stay matched.
		if (!world.field_72995_K) {
			pos = new RotativePoint(carrier, x, y, z);
			pos.setFollowRender(true);
		}
		func_70088_a();
	}
	
	@Override
	protected void func_70088_a() {}
	
	@Override
	public boolean func_130002_c(EntityPlayer player) {
		if (!this.field_70170_p.field_72995_K) {
			// An occupied hanger refuses a second rider and returns false.
			if (field_70153_n != null) return false;
			player.func_70078_a(this);
			player.func_146105_b(new ChatComponentTranslation("Acted"));
			return true;
		}
		return true;
	}
	
	@Override
	public void func_70071_h_() {
		if (!this.field_70170_p.field_72995_K) {
			pos.onUpdate();
			func_70107_b(pos.getX(), pos.getY(), pos.getZ());
		}
	}
	

	@Override
	public AxisAlignedBB func_70114_g(Entity e) {
		// Returns no box against any entity that rides or is ridden by this hanger, so its own
		// rider is not pushed by it.
		if (e.field_70154_o == this || e.field_70153_n == this || this.field_70154_o == e || this.field_70153_n == e)
			return null;
		else return field_70121_D;
	}
	
	@Override
	public AxisAlignedBB func_70046_E() { return field_70121_D; }
	
	@Override
	public boolean func_85032_ar() { return true; }
	
	@Override
	public boolean canRiderInteract() { return false; }
	
	@Override
	public double func_70042_X() { return 0; }

	@Override
	public boolean func_70067_L() { return true; }
	
	@Override
	public boolean func_70104_M() { return true; }
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt) { this.func_70076_C(); }
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {}
	
}
