// Stand-in for the game class net.minecraft.util.DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
	public final String damageType;
	private final Entity source;
	private boolean explosion;

	public DamageSource(String type) {
		this(type, null);
	}

	public DamageSource(String type, Entity source) {
		damageType = type;
		this.source = source;
	}

	public static DamageSource causeEntityDamage(Entity e) {
		return new DamageSource(e instanceof net.minecraft.entity.player.EntityPlayer ? "player" : "mob", e);
	}

	public static DamageSource causeExplosionDamage(Entity e) {
		DamageSource d = new DamageSource("explosion", e);
		d.explosion = true;
		return d;
	}

	/**
	 * Gives the stored entity, where the game's base class returns null.
	 */
	public Entity func_76346_g() {
		return source;
	}

	public boolean func_94541_c() {
		return explosion;
	}
}
