/*
 * Configures a longer cart in its constructor, with mass 10, couplers at ±5.3125 along Z and an
 * axle shift of 44/8. It refuses riders, and it sets neither a rider position nor a walkable area.
 */
package net.garvomex.stock.cart;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

public class CartFlatbedLong extends RoWRollingStock {

	public CartFlatbedLong(World world) {
		super(world);
		func_70105_a(2.875F, 3.75F);
		bareMass = 10F;
		couplerFrontPos = new RotativePoint(this, 0, 1.0625F, 5.3125F);
		couplerRearPos = new RotativePoint(this, 0, 1.0625F, -5.3125F);
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
		axleShifts = new float[]{44F / 8F};
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}

	@Override
	public boolean canBeRidden() {
		return false;
    }
}
