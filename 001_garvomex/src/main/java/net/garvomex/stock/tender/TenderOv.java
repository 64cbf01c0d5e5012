/*
 * Defines the OV tender entity, with its size, mass, 16000 fuel capacity, stoker and rider points
 * 2 above the base, and a walkable strip Z -1.5..1.5. Its couplers sit 2.625 either side of centre
 * at 0.6875, the same height as the OV locomotive's couplers, and the rear end takes BnC_RUSS.
 */
package net.garvomex.stock.tender;

import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWTender;

/**
 * Three-axle tender of the Ov; its front LT_Ov coupler takes the locomotive's rear.
 */
public class TenderOv extends RoWTender {

	public TenderOv(World world) {
		super(world);
		func_70105_a(3F, 2.5F);
		bareMass = 4F;
		fuelCap = 16000;
		stokerPos = new RotativePoint(this, 0, 2F, 1.5F);
		riderPos = new RotativePoint(this, 0, 2F, 0);
		walkableMinZ = -1.5F;
		walkableMaxZ = 1.5F;
		couplerFrontPos = new RotativePoint(this, 0, 0.6875F, 2.625F);
		couplerRearPos = new RotativePoint(this, 0, 0.6875F, -2.625F);
		couplerFrontType = CouplerType.LT_Ov;
		couplerRearType = CouplerType.BnC_RUSS;
		wheelRadius = new float[]{0.5F};
		wheelAngle = new float[]{0F};
	}
}
