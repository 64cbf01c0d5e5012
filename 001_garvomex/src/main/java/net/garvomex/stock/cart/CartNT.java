/*
 * Configures a braked cart whose fuelType is written and read with the extra NBT calls. It takes a
 * rider only when modified is 1, and it drops the item form selected by modified.
 */
package net.garvomex.stock.cart;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWRollingStock;

public class CartNT extends RoWRollingStock {

	public int fuelType;

	public CartNT(World world) {
		super(world);
		hasBrake = true;
		bareMass = 10F;
		func_70105_a(23F / 8F, 3.75F);
		riderPos = new RotativePoint(this, -9.5F / 8F, 1.75F, 22.5F / 8F);
		couplerFrontPos = new RotativePoint(this, 0, 1.0625F, 3.9375F);
		couplerRearPos = new RotativePoint(this, 0, 1.0625F, -3.9375F);
		// The walkable bounds collapse to the single point where the rider sits: X -9.5/8, Z
		// 22.5/8.
		walkableMinX = -9.5F / 8F;
		walkableMaxX = -9.5F / 8F;
		walkableMinZ = 22.5F / 8F;
		walkableMaxZ = 22.5F / 8F;
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
		axleShifts = new float[]{30F / 8F};
		colourPrimary = colours[14];
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}

	@Override
	public boolean canBeRidden() {
		return modified == 1;
	}

	@Override
	public void func_70020_e(NBTTagCompound nbttagcompound) {
		super.func_70020_e(nbttagcompound);
		fuelType = nbttagcompound.func_74762_e("fuelType");
	}

	@Override
	public void func_70109_d(NBTTagCompound nbttagcompound) {
		super.func_70109_d(nbttagcompound);
		nbttagcompound.func_74768_a("fuelType", fuelType);
	}

	@Override
	public ItemStack getDrops() {
		// The item damage is 8 + modified, so modified 0 drops damage 8 and modified 1 drops
		// damage 9.
		return new ItemStack(RoWItems.itemStock, 1, 8 + modified);
	}
}
