/*
 * Makes a grey smoke puff that rises slowly, is slowed by drag and grows exponentially with age.
 * The constructor fixes its base size, lifetime and random starting age, and each render rescales
 * it from that stored base size.
 */
package net.garvomex.renderer.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class ParticleSmokePuff extends EntityFX {
	final float smokeParticleScale;

	public ParticleSmokePuff(World world, double posX, double posY, double posZ, double velX, double velY, double velZ, float scale, float ageScale) {
		super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
		this.field_70159_w *= 0.10000000149011612D;
		this.field_70181_x *= 0.10000000149011612D;
		this.field_70179_y *= 0.10000000149011612D;
		this.field_70159_w += velX;
		this.field_70181_x += velY;
		this.field_70179_y += velZ;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = (float) (Math.random() * 0.30000001192092896D);
		this.field_70544_f *= 0.75F;
		this.field_70544_f *= scale;
		this.smokeParticleScale = this.field_70544_f;
		// 32/(0.7..1.0) truncates to 32..45, and the compound *= truncates again after ageScale:
		// 40 with ageScale 0.5 gives 20. The starting age can be up to 31, so a short lifetime can
		// end on the first tick.
		this.field_70547_e = (int) (32D / (Math.random() * 0.3D + 0.7D));
		this.field_70547_e *= ageScale;
		this.field_70546_d = (int) (32D * Math.random());
		this.field_70145_X = false;
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float p_70539_2_, float p_70539_3_, float p_70539_4_, float p_70539_5_, float p_70539_6_, float p_70539_7_) {
		// Float division: age 0 gives 0.25+e^0 = 1.25, and full age gives about 6.94. The factor
		// is applied to smokeParticleScale, so growth does not compound across frames.
		float sizeFactor = 0.25F + 1.0F * (float) Math.pow(Math.E, (-0.0F + 1.9F * this.field_70546_d / this.field_70547_e));
		if (sizeFactor < 0) sizeFactor = 0;
		this.field_70544_f = this.smokeParticleScale * sizeFactor;
		super.func_70539_a(tessellator, p_70539_2_, p_70539_3_, p_70539_4_, p_70539_5_, p_70539_6_, p_70539_7_);
	}

	@Override
	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;

		if (this.field_70546_d++ >= this.field_70547_e) this.func_70106_y();

		// Integer division steps the index from 1 at age 0 to 9 at full age. For example, age 20
		// of 40 gives 1+160/40 = 5.
		this.func_70536_a(1 + this.field_70546_d * 8 / this.field_70547_e);
		this.field_70181_x += 0.004D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// If the height did not change after the move, vertical motion was blocked, so horizontal
		// drift is boosted by 10%.
		if (this.field_70163_u == this.field_70167_r) {
			this.field_70159_w *= 1.1D;
			this.field_70179_y *= 1.1D;
		}

		this.field_70159_w *= 0.9599999785423279D;
		this.field_70181_x *= 0.9599999785423279D;
		this.field_70179_y *= 0.9599999785423279D;
		if (this.field_70122_E) {
			this.field_70159_w *= 0.699999988079071D;
			this.field_70179_y *= 0.699999988079071D;
		}
	}
}
