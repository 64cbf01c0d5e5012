package net.garvomex.stock.cart;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWRollingStock;

public class CartNTV extends RoWRollingStock {

	public boolean doorsOpened;
	/**
	 * Counts from 0 (closed) to 30 (open), one step per func_70030_z call.
	 */
	public byte doorsStage;

	public CartNTV(World world) {
		super(world);
		func_70105_a(2.875F, 3.75F);
		bareMass = 8F;
		hasBrake = true;
		riderPos = new RotativePoint(this, 7F / 8F, 1.75F, 0);
		couplerFrontPos = new RotativePoint(this, 0, 1.0625F, 3.9375F);
		couplerRearPos = new RotativePoint(this, 0, 1.0625F, -3.9375F);
		walkableMinX = -8F / 8F;
		walkableMinZ = -2.5F;
		walkableMaxX = 8F / 8F;
		walkableMaxZ = 2.5F;
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
		axleShifts = new float[]{30F / 8F};
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}

	@Override
	public boolean func_130002_c(EntityPlayer entityplayer) {
		// With func_70093_af true, the doors toggle only when fully shut or fully open, so a
		// moving door cannot be reversed.
		if (entityplayer.func_70093_af() && (doorsStage == 0 || doorsStage == 30)) {
			doorsOpened = !doorsOpened;
			return true;
		} else if (doorsOpened && doorsStage == 30) return super.func_130002_c(entityplayer);
		else return false;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (doorsOpened && doorsStage < 30) doorsStage++;
		else if (!doorsOpened && doorsStage > 0) doorsStage--;
	}

	@Override
	public ItemStack getDrops() {
		// The item damage value is 12 plus modified.
		return new ItemStack(RoWItems.itemStock, 1, 12 + modified);
	}
}
