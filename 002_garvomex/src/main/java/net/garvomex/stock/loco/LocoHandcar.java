package net.garvomex.stock.loco;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketFuel;
import net.garvomex.stock.core.RoWLocomotive;

/**
 * Human-powered: fuel stands for the rider's effort, full while a player sits on it and never
 * burnt.
 */
public class LocoHandcar extends RoWLocomotive {
	public LocoHandcar(World par1World) {
		super(par1World);
		this.func_70105_a(2.0F, 2.0F);
		this.field_70144_Y = 0.95F;

		this.riderPos = new RotativePoint(this, 0.0F, 0.0F, -1.25F);

		this.walkableMinX = 0.0F;
		this.walkableMaxX = 0.0F;
		this.walkableMinZ = -1.25F;
		this.walkableMaxZ = -1.25F;

		this.maxForce = 4.0F;
		this.releaseSpeed = 0.2F;
		this.bareMass = 1.0F;
		this.fuelCap = 1000;
		this.fuelChance = 0F;
		// A negative radius turns the second wheel the other way, at a slower rate: speed 0.2
		// gives 0.2 / -2.0 = -0.1 rad, so the angle goes up by about 5.7°.
		this.wheelRadius = new float[]{ 0.75F, -2.0F };
		this.wheelAngle = new float[]{ 0, 0 };
	}

	@Override
	public void func_70030_z() {
		if (this.isBrakeOn) {
			// The sound plays only when brakeStage has fallen all the way back to 0. Reapplying
			// the brake soon after a release stays silent.
			if (this.brakeStage == 0)
				this.field_70170_p.func_72956_a(this, "row:brake_handcar", 0.5F, 1.5F);

			// While the brake is held, the handcar stands still every tick.
			this.field_70159_w = 0;
			this.field_70181_x = 0;
			this.field_70179_y = 0;
		}

		if (!this.field_70170_p.field_72995_K) {
			// The server decides whether a player pumps it and tells the clients on each change.
			EntityPlayer player = this.seat != null && this.seat.field_70153_n instanceof EntityPlayer ? (EntityPlayer) this.seat.field_70153_n : null;
			if (this.fuel != (player != null ? this.fuelCap : 0))
				RoW.network.sendToAll(new PacketFuel(this.func_145782_y(), this.fuel = player != null ? this.fuelCap : 0));

			// Pumping the handcar costs the rider food from time to time
			if (player != null && !player.field_71075_bZ.field_75098_d && this.reverse != 0)
				if (this.field_70170_p.func_72820_D() % 1000 == 0)
					player.func_71024_bL().func_75114_a(player.func_71024_bL().func_75116_a() - 1);
		}
		super.func_70030_z();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFx() {}

	@Override
	@SideOnly(Side.CLIENT)
	public void spawnWhistleFx() {}

	@Override
	public double func_70042_X() {
		return 1.6875D;
	}
}
