/*
 * Keeps a sound tied to a LocoSSW and steps its field_147662_b on each update. It moves toward
 * volumeCap while the Compressor trigger is set, and toward zero when the trigger is clear or fuel
 * is at or below zero.
 */
package net.garvomex.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.Compressor;
import net.garvomex.stock.loco.LocoSSW;

@SideOnly(Side.CLIENT)
public class SoundCompressor extends MovingSound
{
	private final RoWRollingStock loco;
	private float pitchTarget;
	private float volumeTarget;

    private final float volumeCap;

	public SoundCompressor(LocoSSW loco)
	{
		super(new ResourceLocation("row:compressor"));
		this.loco = loco;
		this.field_147662_b = 0.001F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;

		this.volumeCap = 0.15F;
	}

	public void func_73660_a()
	{
		// Once the stock's field_70128_L is set, this only sets field_147668_j and updates no
		// other field.
		if (this.loco.field_70128_L)
		{
			this.field_147668_j = true;
		}
		else
		{
			this.field_147660_d = (float)this.loco.field_70165_t;
			this.field_147661_e = (float)this.loco.field_70163_u;
			this.field_147658_f = (float)this.loco.field_70161_v;

			if(((Compressor)loco).getTriggered()){
				  this.volumeTarget =volumeCap;
			}
			else{
				  this.volumeTarget=0.0f;
			}

			// Checked after the trigger, so running out of fuel overrides a set trigger.
			if (loco.fuel <= 0) {
			    this.volumeTarget = 0.0F;
			}

			// Uses steps of 0.06 and snaps once within 0.13. Rising from 0.001 toward 0.15, the
			// first update gives 0.061, which is already close enough, so the second update snaps
			// to 0.15. Falling from 0.15 toward 0 goes to 0.09, then snaps to 0.
			if (this.field_147662_b < this.volumeTarget - 0.13F) {
			    this.field_147662_b += 0.06F;
			} else if (this.field_147662_b > this.volumeTarget + 0.13F) {
			    this.field_147662_b -= 0.06F;
			} else {
			    this.field_147662_b = this.volumeTarget;
			}
		}
	}
}
