/*
 * Defines a steam locomotive that sets mass, force, top speed, rider and smoke positions, couplers
 * and coupler type. It replaces the per-tick update with onLocoUpdate, the empty onKofUpdate hook
 * and func_70030_z, in that order, without calling the superclass update. spawnFx emits world
 * "largesmoke" particles, and the NBT overrides only delegate to the superclass.
 */
package net.garvomex.stock.loco;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;

public class LocoKof extends RoWLocomotiveSteam {
	public LocoKof(World par1World) {
		super(par1World);
		this.func_70105_a(3.0F, 3.75F);

		this.mass = 4.4F;

		this.maxForce = 150.0F;
		this.maxSpeed = 0.3F;

		this.riderPos = new RotativePoint(this, -0.875F, 0.0F, -3.125F);
		this.smokePos = new RotativePoint(this, -0.1875F, 0.625F, 0.3125F);

		this.walkableMinX = -0.875F;
		this.walkableMaxX = 0.875F;
		this.walkableMinZ = -1.5625F;
		this.walkableMaxZ = -1.25F;

		this.couplerFront = new RotativePoint(this, 0.0F, 0.0F, 2.0625F);
		this.couplerRear = new RotativePoint(this, 0.0F, 0.0F, -2.25F);

		this.wheelRadius = new float[]{ 0.5F };
		this.wheelAngle = new float[]{ 0 };

		this.coupler = RoWRollingStock.CouplerType.RUSS_BnCH;

		// Dispatches to the empty override below, so this call does nothing here.
		this.func_70088_a();
	}

	@Override
	public void func_70088_a() {}

	@Override
	public void func_70071_h_() {
		this.onLocoUpdate();
		this.onKofUpdate();
		this.func_70030_z();
	}

	/**
	 * Empty hook run after onLocoUpdate and before func_70030_z; a subclass can override it to add
	 * per-tick work.
	 */
	public void onKofUpdate() {}

	@Override
	public void spawnFx() {
		// Each of 13 tries spawns a particle with 85% chance, about 11 per call, raised by a
		// random 0 to 0.3.
		for (byte i = 0; i < 13; i++)
			if (Math.random() < 0.85)
				this.field_70170_p.func_72869_a("largesmoke", this.smokePos.getX(), this.smokePos.getY() + (Math.random() * 0.3F), this.smokePos.getZ(), 0, 0, 0);
	}

	@Override
	public double func_70042_X() {
		return 1.6875D;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tagCompound) {
		super.func_70037_a(tagCompound);
	}

	@Override
	protected void func_70014_b(NBTTagCompound tagCompound) {
		super.func_70014_b(tagCompound);
	}
}
