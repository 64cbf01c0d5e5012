/*
 * Configures a lit cart in its constructor. It has mass 15, a rider seat and light point on the
 * centre line, couplers at ±6.8125 along Z, and a default colour pair taken from the inherited
 * colours table.
 */
package net.garvomex.stock.cart;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

public class CartIII2L12 extends RoWRollingStock {

	public CartIII2L12(World world) {
		super(world);
		hasLight = true;
		bareMass = 15F;
		func_70105_a(23F / 8F, 3.75F);
		riderPos = new RotativePoint(this, 0, 1.75F, 0);
		lightsPos = new RotativePoint(this, 0, 1.25F, 0);
		couplerFrontPos = new RotativePoint(this, 0, 0, 6.8125F);
		couplerRearPos = new RotativePoint(this, 0, 0, -6.8125F);
		// The walkable strip is only 2/8 wide in X but runs 9.375 along Z.
		walkableMinX = -1F / 8F;
		walkableMaxX = 1F / 8F;
		walkableMinZ = -4.6875F;
		walkableMaxZ = 4.6875F;
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
		axleShifts = new float[]{56F / 8F};
		colourPrimary = colours[10];
		colourSecondary = colours[1];
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}
}
