/*
 * Defines a caboose car that carries a furnace owned by the car itself. The constructor sets the
 * size, mass, brake, rider seat, coupler points and a single wheel radius. The server advances the
 * furnace after the normal entity tick, and the furnace's items are spawned into the world when a
 * hit is accepted. Saving and loading go only through the furnace's NBT methods.
 */
package net.garvomex.stock.cart;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.IRSFurnace;
import net.garvomex.stock.core.plugin.RSFurnace;

public class CartCaboose extends RoWRollingStock implements IRSFurnace {

	private final RSFurnace furnace = new RSFurnace(this);

	public CartCaboose(World world) {		
		super(world);
		// Couplers sit 3.75 either side of centre, and the walkable area is X ±0.5, Z ±1.75.
		func_70105_a(2.875F, 3.75F);
		hasBrake = true;
		bareMass = 5F;
		riderPos = new RotativePoint(this, 0, 1.75F, 0);
		couplerFrontPos = new RotativePoint(this, 0, 1.0625F, 3.75F);
		couplerRearPos = new RotativePoint(this, 0, 1.0625F, -3.75F);
		walkableMinX = -4F / 8F;
		walkableMinZ = -3.5F / 2;
		walkableMaxX = 4F / 8F;
		walkableMaxZ = 3.5F / 2;
		wheelRadius = new float[]{6F / 8F};
		wheelAngle = new float[]{0F};
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}

	@Override
	public RSFurnace getFurnace() {
		return furnace;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// The field_72995_K check keeps furnace updates off the client world, so smelting advances
		// only on the server.
		if (!field_70170_p.field_72995_K) furnace.update();
	}

	@Override
	public boolean func_70097_a(DamageSource damagesource, float damage) {
		// Items drop only if the parent accepts the damage; a refused hit returns false and leaves
		// the furnace alone.
		if (!super.func_70097_a(damagesource, damage)) return false;
		for (int i = 0; i < furnace.func_70302_i_(); i++) {
			// Each non-empty slot is spawned as an item entity at the car's current position.
			if (furnace.func_70301_a(i) != null) field_70170_p.func_72838_d(new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, furnace.func_70301_a(i)));
		}
		return true;
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound) {
		furnace.readFromNBT(nbttagcompound);
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound) {
		furnace.writeToNBT(nbttagcompound);
	}
}
