// Stand-in for the game class net.minecraft.entity.EntityLivingBase: health and movement input.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public float field_70701_bs, field_70702_br;
	private float health = 20.0F;

	public EntityLivingBase(World w) {
		super(w);
	}

	public void setHealth(float h) {
		health = Math.max(0, h);
	}

	public boolean func_70097_a(DamageSource d, float amount) {
		if (field_70170_p.field_72995_K || field_70128_L || health <= 0 || func_85032_ar()) return false;
		// Damage comes straight off health here; the game also applies armour and a hurt cooldown.
		setHealth(health - amount);
		if (health <= 0) onDeath(d);
		return true;
	}

	protected void onDeath(DamageSource d) {
		func_70106_y();
	}
}
