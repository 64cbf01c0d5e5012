/*
 * Configures this cart entirely in its constructor: mass 7, a rider seat, a walkable deck from -1
 * to 1 in X and -2.5 to 2.5 in Z, one wheel size, and BnC_RUSS couplers at ±3.9375 along Z.
 */
package net.garvomex.stock.cart;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

public class CartFlatbed extends RoWRollingStock {

	public CartFlatbed(World world) {
		super(world);
		func_70105_a(2.875F, 2F);
		bareMass = 7F;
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
}
