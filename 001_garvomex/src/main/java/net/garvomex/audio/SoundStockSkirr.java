/*
 * Sets field_147662_b of a sound tied to one rolling stock entity straight from the absolute
 * projectedSpeed on each update, in the same way as SoundStockRoll but with its own caps. It stops
 * updating once field_70128_L is set.
 */
package net.garvomex.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.garvomex.stock.core.RoWRollingStock;

@SideOnly(Side.CLIENT)
public class SoundStockSkirr extends MovingSound
{
	private final RoWRollingStock stock;
	private float speed;

    private final float speedCap;
    private final float volumeCap;

	public SoundStockSkirr(RoWRollingStock stock)
	{
		super(new ResourceLocation("row:stock_skirr"));
		this.stock = stock;
		this.field_147662_b = 0.001F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;

		this.speedCap = 0.27F;
		this.volumeCap = 0.23F;
	}

	public void func_73660_a() {
		if (this.stock.field_70128_L) {
			this.field_147668_j = true;
		} else {
			this.field_147660_d = (float)this.stock.field_70165_t;
			this.field_147661_e = (float)this.stock.field_70163_u;
			this.field_147658_f = (float)this.stock.field_70161_v;
			// The level is zero below 0.001 and rises linearly to volumeCap at speedCap: a speed
			// of 0.135 gives 0.23 * 0.135 / 0.27 = 0.115. Any speed of 0.27 or more stays at 0.23,
			// which is half the speed at which SoundStockRoll levels off.
			this.speed = Math.abs(this.stock.projectedSpeed);
			if (this.speed >= 0.001F) {
				if (this.speed < this.speedCap) {
			    	this.field_147662_b = (this.volumeCap * (this.speed / this.speedCap));
				} else {
					this.field_147662_b = this.volumeCap;
				}
			} else {
				this.field_147662_b = 0.0F;
			}
		}
	}
}
