/*
 * Keeps a sound tied to a LocoSSW and steps its field_147662_b and field_147663_c toward targets
 * taken from the RegulatorD5 setting. The targets are 0 and 1.0 when the regulator is null or
 * STOP. Otherwise they are volumeCap and a second target that rises with the setting's ordinal.
 */
package net.garvomex.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.RegulatorD5;
import net.garvomex.stock.loco.LocoSSW;

@SideOnly(Side.CLIENT)
public class SoundSSWMotor extends MovingSound
{
	private final RoWRollingStock loco;
	private float pitchTarget;
	private float volumeTarget;

    private final float volumeCap;

	public SoundSSWMotor(LocoSSW loco)
	{
		super(new ResourceLocation("row:ssw_motor"));
		this.loco = loco;
		this.field_147662_b = 0.001F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;

		this.volumeCap = 0.61F;
	}

	public void func_73660_a()
	{
		if (this.loco.field_70128_L)
		{
			this.field_147668_j = true;
		}
		else
		{
			this.field_147660_d = (float)this.loco.field_70165_t;
			this.field_147661_e = (float)this.loco.field_70163_u;
			this.field_147658_f = (float)this.loco.field_70161_v;
			if (((RegulatorD5)loco).getRegulator() != null && ((RegulatorD5)loco).getRegulator() != RegulatorD5.EnumRegulatorP5.STOP) {
			    this.volumeTarget = this.volumeCap;
			    // This target grows by 0.1875 per ordinal. Ordinal 1 gives 1.0, and ordinal 3
			    // gives 1 + 0.75 * 2 / 4 = 1.375.
			    this.pitchTarget = 1.0F + 0.75F * (((RegulatorD5)loco).getRegulator().ordinal() - 1.0F) / 4.0F;
			} else {
			    this.volumeTarget = 0.0F;
			    this.pitchTarget = 1.0F;
			}

			if (loco.fuel <= 0) {
			    this.volumeTarget = 0.0F;
			}

			// Moves 0.03 per update until within 0.06 of the target, then snaps. From 0.001 toward
			// 0.61 that takes nineteen steps to about 0.571, then a snap on the twentieth update.
			if (this.field_147662_b < this.volumeTarget - 0.06F) {
			    this.field_147662_b += 0.03F;
			} else if (this.field_147662_b > this.volumeTarget + 0.06F) {
			    this.field_147662_b -= 0.03F;
			} else {
			    this.field_147662_b = this.volumeTarget;
			}
			// field_147663_c moves more slowly, 0.01 per update with a 0.02 band, so going from
			// 1.0 to 1.375 takes about 36 steps before the snap.
			if (this.field_147663_c < this.pitchTarget - 0.02F) {
			    this.field_147663_c += 0.01F;
			} else if (this.field_147663_c > this.pitchTarget + 0.02F) {
			    this.field_147663_c -= 0.01F;
			} else {
			    this.field_147663_c = this.pitchTarget;
			}
		}
	}
}
