package net.garvomex.stock.cart;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

public class CartBobber extends RoWRollingStock {

	public CartBobber(World world) {		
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
}
