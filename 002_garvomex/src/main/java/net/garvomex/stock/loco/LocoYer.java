package net.garvomex.stock.loco;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.registry.RoWConfig;
import net.garvomex.stock.core.RoWHanger;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;

public class LocoYer extends RoWLocomotiveSteam {
	/**
	 * Kept in step between server and client through slot 11, and saved under "mod".
	 */
	public byte modified;
	public RoWHanger door;

	public LocoYer(World par1World) {
		super(par1World);
		this.hasLight = true;

		this.field_70155_l = 2.0D;
		this.modified = 0;
		this.func_70105_a(4.0F, 3.75F);

		this.mass = 4.4F;

		this.maxForce = 210.0F;
		this.maxSpeed = 0.35F;

		this.maxFuel = 10000;

		this.field_70158_ak = RoWConfig.ignoreFrustrum;

		this.riderPos = new RotativePoint(this, -0.875F, 0.0F, -3.1875F);
		this.smokePos = new RotativePoint(this, 0.0F, 1.375F, 2.375F);
		this.lightsPos = new RotativePoint(this, 0.0F, 0.125F, 4.125F);
		this.steamPosLeft = new RotativePoint(this, 0.9375F, -2.8125F, 2.375F);
		this.steamPosRight = new RotativePoint(this, -0.9375F, -2.8125F, 2.375F);

		this.couplerFront = new RotativePoint(this, 0.0F, 0.6875F, 4.0625F);
		this.couplerRear = new RotativePoint(this, 0.0F, 0.6875F, -4.6875F);

		this.walkableMinX = -0.875F;
		this.walkableMinZ = -3.25F;
		this.walkableMaxX = 0.875F;
		this.walkableMaxZ = -3.125F;

		this.hornSound = "whistle_yer";
		this.pistonSound = "piston_cher";

		this.label = "b-2023";

		this.wheelRadius = new float[]{ 0.5F };
		this.wheelAngle = new float[]{ 0 };

		// Slot 11 is added here, starting at 0. onYerUpdate reads and writes it every tick.
		this.field_70180_af.func_75682_a(11, Byte.valueOf((byte) 0));

		this.coupler = RoWRollingStock.CouplerType.RUSS_BnCH;

		this.func_70088_a();
	}

	/**
	 * Empty on purpose. Slot 11 is added directly in the constructor instead.
	 */
	@Override
	public void func_70088_a() {}

	@Override
	public void func_70071_h_() {
		this.onLocoUpdate();
		this.onYerUpdate();
		this.func_70030_z();
	}

	public void onYerUpdate() {
		// The server pushes modified into slot 11 and the client copies it back, so only the
		// server value counts.
		if (!this.field_70170_p.field_72995_K)
			this.field_70180_af.func_75692_b(11, Byte.valueOf(this.modified));
		else
			this.modified = this.field_70180_af.func_75683_a(11);
	}

	@Override
	public void spawnFx() {
		// There are 7 puffs per call. About 5% are bursts and the rest are smoke at scale 5.5,
		// larger than the Cherepanov's 2.5.
		for (byte i = 0; i < 7; i++)
			if (Math.random() > 0.95) {
				EntityExplodeFX entityfx = new EntityExplodeFX(this.field_70170_p, this.smokePos.getX(), this.smokePos.getY() + (Math.random() * 0.5D), this.smokePos.getZ(), 0, 0, 0);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			} else {
				EntitySmokeFX entityfx = new EntitySmokeFX(this.field_70170_p, this.smokePos.getX(), this.smokePos.getY() + (Math.random() * 0.5D), this.smokePos.getZ(), 0, 0, 0, 5.5F);
				Minecraft.func_71410_x().field_71452_i.func_78873_a(entityfx);
			}
	}

	@Override
	public double func_70042_X() {
		return 2.625D;
	}

	@Override
	protected void func_70037_a(NBTTagCompound tagCompound) {
		super.func_70037_a(tagCompound);
		// Reads the same "mod" key that func_70014_b writes below.
		this.modified = tagCompound.func_74771_c("mod");
	}

	@Override
	protected void func_70014_b(NBTTagCompound tagCompound) {
		super.func_70014_b(tagCompound);
		tagCompound.func_74774_a("mod", this.modified);
	}
}
