package net.garvomex.stock.loco;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWLocomotiveSteam;

public class LocoHandcar extends RoWLocomotiveSteam {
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
		this.maxSpeed = 0.2F;
		// A negative radius turns the second wheel the other way, at a slower rate: speed 0.2
		// gives 0.2 / -2.0 = -0.1 rad, so the angle goes up by about 5.7°.
		this.wheelRadius = new float[]{ 0.75F, -2.0F };
		this.wheelAngle = new float[]{ 0, 0 };

		this.func_70088_a();
	}

	@Override
	public void func_70071_h_() {
		this.onLocoUpdate();
		this.func_70030_z();
	}

	@Override
	public void onLocoUpdate() {
		// Eases reverse toward 0 by 5 per tick, then snaps to 0 and clears the flag. Example: 12
		// goes to 7, then 2, then 0.
		if (this.zeroReverse)
			if (this.reverse > 5)
				this.reverse -= 5;
			else if (this.reverse < -5)
				this.reverse += 5;
			else {
				this.zeroReverse = false;
				this.reverse = 0;
			}

		if (this.brake) {
			this.field_70159_w *= 0.800D;
			this.field_70181_x *= 0.800D;
			this.field_70179_y *= 0.800D;

			// The sound plays only when brakeStage has fallen all the way back to 0. Reapplying
			// the brake soon after a release stays silent.
			if (this.brakeStage == 0)
				this.field_70170_p.func_72956_a(this, "row:brake_handcar", 0.5F, 1.5F);
		}

		// brakeStage counts up to 30 while braking and back down once the brake is released.
		if (this.brake && this.brakeStage < 30)
			this.brakeStage++;

		if (!this.brake && this.brakeStage > 0)
			this.brakeStage--;

		// While the brake is held, the handcar stands still every tick.
		if (this.brake) {
			this.field_70159_w = 0;
			this.field_70181_x = 0;
			this.field_70179_y = 0;
		}

		if (!this.field_70170_p.field_72995_K) {
			if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer) {
				// reverse 127 gives the full maxForce / mass / 256.
				this.applyForwardMotion(this.reverse * this.maxForce / 127F / this.mass / 256F);

				// Pumping the handcar costs the rider food from time to time
				if (!((EntityPlayer) this.field_70153_n).field_71075_bZ.field_75098_d && this.reverse != 0)
					if (this.field_70170_p.func_72820_D() % 1000 == 0)
						((EntityPlayer) this.field_70153_n).func_71024_bL().func_75114_a(((EntityPlayer) this.field_70153_n).func_71024_bL().func_75116_a() - 1);
			}

			// This is the speed along the heading, worked out on the server only.
			this.projectedSpeed = (float) (this.field_70159_w * this.rotationCos + this.field_70179_y * this.rotationSin);
		} else
			for (byte i = 0; i < this.wheelAngle.length; i++)
				this.wheelAngle[i] = (float) MathHelper.func_76138_g(this.wheelAngle[i] - Math.toDegrees(this.projectedSpeed / this.wheelRadius[i]));
	}

	@Override
	public boolean func_130002_c(EntityPlayer par1EntityPlayer) {
		// A handcar already ridden by another player ignores this click but still reports it as
		// handled.
		if (this.field_70153_n != null && this.field_70153_n instanceof EntityPlayer && this.field_70153_n != par1EntityPlayer)
			return true;

		if (!this.field_70170_p.field_72995_K)
			par1EntityPlayer.func_70078_a(this);

		return true;
	}

	@Override
	public double func_70042_X() {
		return 1.6875D;
	}

	@Override
	public boolean shouldRiderSit() {
		return false;
	}
}
