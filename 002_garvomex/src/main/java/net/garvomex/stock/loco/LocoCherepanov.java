/*
 * Defines a small steam locomotive whose constructor fixes its size, mass, traction, fuel
 * capacity, sounds, coupler type and the body-relative RotativePoints for rider, chimney, whistle,
 * firebox, steam outlets and couplers. On the client, spawnFx sends chimney smoke mixed with burst
 * particles. processPistonFxs picks the left or right steam outlet from the parity of the wheel
 * quadrant, and each outlet gets three burst particles.
 */
package net.garvomex.stock.loco;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;

public class LocoCherepanov extends RoWLocomotiveSteam {
	public LocoCherepanov(World par1World) {
		super(par1World);
		this.func_70105_a(3.0F, 2.0F);

		this.bareMass = 2.4F;

		this.maxForce = 4.0F;
		this.releaseSpeed = 0.15F;
		this.field_70144_Y = 1.0F;

		this.fuelCap = 2500;

		this.riderPos = new RotativePoint(this, 0.0F, 0.0F, -1.75F);
		this.chimneyPos = new RotativePoint(this, 0.0F, 2.0F, 1.5F);
		this.whistlePos = new RotativePoint(this, 0.0F, 1.75F, 0.5F);
		this.fireboxPos = new RotativePoint(this, 0.0F, 1.0F, -1.25F);
		this.steamPosLeft = new RotativePoint(this, 0.625F, -1.875F, 1.25F);
		this.steamPosRight = new RotativePoint(this, -0.625F, -1.875F, 1.25F);

		this.couplerFrontPos = new RotativePoint(this, 0.0F, 0.0F, 2.375F);
		this.couplerRearPos = new RotativePoint(this, 0.0F, 0.0F, -2.5F);

		// Min and max coincide on each axis, at the same X and Z as riderPos, so the walkable
		// range on each axis is a single value.
		this.walkableMinX = 0.0F;
		this.walkableMinZ = -1.75F;
		this.walkableMaxX = 0.0F;
		this.walkableMaxZ = -1.75F;

		this.hornSound = "whistle_cher";
		this.pistonSoundI = this.pistonSoundO = "piston_cher";

		// Two wheel radii, with wheelAngle given one matching entry per radius, both starting at
		// 0.
		this.wheelRadius = new float[]{ 0.3F, 0.5F };
		this.wheelAngle = new float[]{ 0, 0 };

		this.couplerFrontType = this.couplerRearType = RoWRollingStock.CouplerType.CHER;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFx() {
		// About one call in a hundred adds a lone burst particle 2.75 above the entity's own
		// position rather than at the chimney.
		if (Math.random() > 0.99) {
			EntityExplodeFX entityfx = new EntityExplodeFX(this.field_70170_p, this.field_70165_t, this.field_70163_u + 2.75D, this.field_70161_v, 0, 0, 0);
			Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
		}

		// Each of the 13 tries yields one particle: a burst with 15% chance, else smoke of scale
		// 2.5, so about 2 bursts and 11 puffs per call; Y is raised by a random 0 to 0.5.
		for (byte i = 0; i < 13; i++)
			if (Math.random() > 0.85) {
				EntityExplodeFX entityfx = new EntityExplodeFX(this.field_70170_p, this.chimneyPos.getX(), this.chimneyPos.getY() + (Math.random() * 0.5D), this.chimneyPos.getZ(), 0, 0, 0);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			} else {
				EntitySmokeFX entityfx = new EntitySmokeFX(this.field_70170_p, this.chimneyPos.getX(), this.chimneyPos.getY() + (Math.random() * 0.5D), this.chimneyPos.getZ(), 0, 0, 0, 2.5F);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxLeft() {
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(this.field_70170_p, this.steamPosLeft.getX(), this.steamPosLeft.getY(), this.steamPosLeft.getZ(), 0, 0, 0));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnPistonFxRight() {
		for (byte i = 0; i < 3; i++)
			Minecraft.func_71410_x().field_71452_i.func_78873_a(new EntityExplodeFX(this.field_70170_p, this.steamPosRight.getX(), this.steamPosRight.getY(), this.steamPosRight.getZ(), 0, 0, 0));
	}

	/**
	 * For a negative odd wheelQuad, Java's remainder is -1, not 0, so it also goes to the right
	 * side.
	 */
	@Override
	public void processPistonFxs(byte wheelQuad, byte lastQuad) {
		// Called on the client at each quarter turn: left puffs on even quadrants, right on odd.
		if (wheelQuad % 2 == 0) spawnPistonFxLeft();
		else spawnPistonFxRight();
	}

	@Override
	public double func_70042_X() {
		return 1.75D;
	}
}
