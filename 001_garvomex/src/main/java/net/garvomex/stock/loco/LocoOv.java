/*
 * Defines the OV steam locomotive entity. The constructor fixes its size, mass, fuel capacity and
 * force, its sounds, and the body-relative points for the rider, chimney, whistle, firebox, lamp,
 * cylinder steam and couplers. The client-side effect methods spawn particles at those points, and
 * processPistonFxs picks which cylinder exhales from the current wheel quadrant.
 */
package net.garvomex.stock.loco;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.renderer.particle.ParticleSmokePuff;
import net.garvomex.stock.core.RoWLocomotiveSteam;

/**
 * Steam 0-4-0 freight locomotive, run with TenderOv behind it on the LT_Ov link.
 */
public class LocoOv extends RoWLocomotiveSteam {

	public LocoOv(World world) {
		super(world);
		func_70105_a(3F, 3.75F);
		bareMass = 5.5F;
		fuelCap = 3000;
		maxForce = 20F;
		releaseSpeed = 0.3F;
		hasLight = true;
		hornSound = "whistle_yer";
		pistonSoundI = pistonSoundO = "piston_cher";
		// The rider stands at the rear, on the edge of the walkable strip X -0.875..0.875, Z
		// -2.75..-2.25 set below.
		riderPos = new RotativePoint(this, -0.875F, 0F, -2.5F);
		walkableMinX = -0.875F;
		walkableMaxX = 0.875F;
		walkableMinZ = -2.75F;
		walkableMaxZ = -2.25F;
		chimneyPos = new RotativePoint(this, 0F, 1.5F, 2.5F);
		whistlePos = new RotativePoint(this, 0F, 1.5F, -1.25F);
		fireboxPos = new RotativePoint(this, 0F, 0.5F, -2.25F);
		lightsPos = new RotativePoint(this, 0F, 0.125F, 3.75F);
		steamPosLeft = new RotativePoint(this, 0.9375F, 0.25F, 2.375F);
		steamPosRight = new RotativePoint(this, -0.9375F, 0.25F, 2.375F);
		couplerFrontPos = new RotativePoint(this, 0F, 0.6875F, 3.875F);
		// The rear coupler sits 3.25 behind centre, against 3.875 at the front, and uses the LT_Ov
		// type that TenderOv's front coupler also uses.
		couplerRearPos = new RotativePoint(this, 0F, 0.6875F, -3.25F);
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.LT_Ov;
		wheelRadius = new float[]{0.625F};
		wheelAngle = new float[]{0F};
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFx() {
		// Each call makes seven particles at the chimney, each at a random height up to 0.5 above
		// it. About one in twenty is an explosion puff and the rest are smoke puffs.
		for (byte i = 0; i < 7; i++)
			if (Math.random() > 0.95)
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(field_70170_p, chimneyPos.getX(), chimneyPos.getY() + Math.random() * 0.5D, chimneyPos.getZ(), 0, 0, 0));
			else
				Minecraft.func_71410_x().field_71452_i.func_78873_a(new ParticleSmokePuff(field_70170_p, chimneyPos.getX(), chimneyPos.getY() + Math.random() * 0.5D, chimneyPos.getZ(), 0, 0, 0, 5.5F, 1F));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxLeft() {
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(field_70170_p, steamPosLeft.getX(), steamPosLeft.getY(), steamPosLeft.getZ(), 0, 0, 0));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxRight() {
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(field_70170_p, steamPosRight.getX(), steamPosRight.getY(), steamPosRight.getZ(), 0, 0, 0));
	}

	@Override
	public void processPistonFxs(byte wheelQuad, byte lastQuad) {
		// Even quadrants exhale on the left and odd ones on the right, so successive quadrants 0,
		// 1, 2, 3 give left, right, left, right.
		if (wheelQuad % 2 == 0) spawnPistonFxLeft();
		else spawnPistonFxRight();
	}

	@Override
	public double func_70042_X() {
		return 2.625D;
	}
}
