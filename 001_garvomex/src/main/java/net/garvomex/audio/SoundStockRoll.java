/*
 * Keeps a sound tied to one rolling stock entity and sets its field_147662_b on each update
 * straight from the absolute projectedSpeed, with no ramping. It stops updating once the stock's
 * field_70128_L is set.
 */
package net.garvomex.audio;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.ResourceLocation;
import net.garvomex.stock.core.RoWRollingStock;

@SideOnly(Side.CLIENT)
public class SoundStockRoll extends MovingSound
{

	private final RoWRollingStock stock;
	private float speed;

    private final float speedCap;
    private final float volumeCap;

	public SoundStockRoll(RoWRollingStock stock)
	{
		super(new ResourceLocation("row:stock_roll"));
		this.stock = stock;
		this.field_147662_b = 0.001F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;

		this.speedCap = 0.56F;
		this.volumeCap = 0.25F;
	}

	public void func_73660_a() {
		if (this.stock.field_70128_L) {
			this.field_147668_j = true;
		} else {
			this.field_147660_d = (float)this.stock.field_70165_t;
			this.field_147661_e = (float)this.stock.field_70163_u;
			this.field_147658_f = (float)this.stock.field_70161_v;
			// Math.abs gives the same level in either direction. Below 0.001 the level is zero.
			// From there it rises linearly up to speedCap: a speed of 0.28 gives 0.25 * 0.28 /
			// 0.56 = 0.125, and any speed of 0.56 or more stays at 0.25.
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
