/*
 * Converts between per-tick game motion and real-world speed units, taking a tick as 0.05 seconds.
 * It also has small helpers that scale or push an entity's motion, or copy its state fields.
 */
package net.garvomex.stock;

import net.minecraft.entity.Entity;

public class UtilStock {
	
	public static final float tick = 0.05F;
	public static final float min = 60F;
	public static final float hour = 60F * min;
	public static final float km = 1000F;
	public static final float g = -9.81F;
	public static final float dv = g * tick;
	
	/**
	 * Converts metres per tick to km/h: 1 m/tick is 20 m/s, which is 72000 m per hour, or 72 km/h.
	 */
	public static float mpt2kmph(float value) {
		return value / tick * hour / km;
	}
	
	/**
	 * Divides km/h by kilometres per mile, so 1 m/tick gives about 44.74 mph.
	 */
	public static float mpti2miph(float value) {
		return mpt2kmph(value) / 1.609344F;
	}
	
	/**
	 * Km/h to metres per tick, the inverse of mpt2kmph. For example, 72 → 72 * 1000 / 3600 * 0.05 = 1.
	 */
	public static float kmph2mpt2(float value) {
		return value * km / hour * tick;
	}
	
	/**
	 * Converts m/s² to metres per tick per tick: 9.81 * 0.05 * 0.05 ≈ 0.0245.
	 */
	public static float mpss2mpt(float value) {
		return value * tick * tick;
	}
	
	public static void applyGravitation(Entity entity) {
		entity.func_70024_g(0D, -0.04905000329017639D, 0D);
	}
	
	public static void decelerateSimply(Entity entity, float power){
		// Only the fractional part of |power| is kept. 0.9 keeps 90% of the velocity, -1.5 keeps
		// 50%, and exactly 1 becomes 0, which stops the entity.
		power = Math.abs(power) % 1.0F;
		multiplyVelocity(entity, power);
	}

	public static void multiplyVelocity(Entity entity, float multiplier) {
		entity.field_70159_w *= multiplier;
		entity.field_70181_x *= multiplier;
		entity.field_70179_y *= multiplier;
	}

	/**
	 * Copies six fields into their paired fields, leaving each pair equal.
	 */
	public static void bufferParameters(Entity entity){
		entity.field_70141_P = entity.field_70140_Q;
		entity.field_70169_q = entity.field_70165_t;
		entity.field_70167_r = entity.field_70163_u;
		entity.field_70166_s = entity.field_70161_v;
		entity.field_70127_C = entity.field_70125_A;
		entity.field_70126_B = entity.field_70177_z;
	}
}
