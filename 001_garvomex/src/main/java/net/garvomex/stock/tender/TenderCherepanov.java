/*
 * Defines a small coal tender entity with a fuel capacity of 5000, a stoker point and a rider
 * seat. Its couplers sit 1.875 either side of centre at ground height, and both ends use the CHER
 * type.
 */
package net.garvomex.stock.tender;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWTender;

/**
 * Coal tub behind the Cherepanov locomotive; feeds it through the front CHER coupler.
 */
public class TenderCherepanov extends RoWTender {

	public TenderCherepanov(World world) {
		super(world);
		func_70105_a(2, 2);
		bareMass = 2F;
		fuelCap = 5000;
		stokerPos = new RotativePoint(this, 0, 1.25F, 0.5F);
		riderPos = new RotativePoint(this, 0, 1F, 0);
		couplerFrontPos = new RotativePoint(this, 0, 0, 15F / 8F);
		couplerRearPos = new RotativePoint(this, 0, 0, -15F / 8F);
		couplerFrontType = couplerRearType = CouplerType.CHER;
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
	}
}
