/*
 * A rolling-stock entity with no coupler that one player can ride. Each tick it runs only
 * func_70030_z, func_70108_f does nothing, func_70014_b writes nothing, and reading from NBT only
 * calls func_70076_C, so no state of its own is carried through a save.
 */
package net.garvomex.stock.core;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class RoWBogie extends RoWRollingStock {
	
	public RoWBogie(World world) {
		super(world);
		func_70105_a(1.0F, 1.0F);
		coupler = CouplerType.NONE;
		field_70180_af.func_75682_a(11, (byte) 0);
		func_70088_a();
	}
	
	@Override
	public boolean func_130002_c(EntityPlayer player) {
		// When another player already occupies field_70153_n, the click is refused but still
		// returns true, so it counts as handled.
		if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n != player)
			return true;
		else if (this.field_70153_n != null && this.field_70153_n != player) {
			// A non-player occupant is released and false is returned, so the clicking player does
			// not take its place on this click.
			field_70153_n.func_70078_a(null);
			return false;
		}
		else {
			if (!field_70170_p.field_72995_K) {
				player.func_70078_a(this);
				return true;
			}
			else return false;
		}
	}
	
	@Override
	/** Called Every Tick to update the entity */
	public void func_70071_h_() {
		func_70030_z();
	}
	
	@Override
	public void func_70108_f(Entity entity) {}
	
	@Override
	public boolean canBeRidden() { return true; }
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt) { this.func_70076_C(); }
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt) {}
	
}
