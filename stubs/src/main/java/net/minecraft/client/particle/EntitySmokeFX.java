// Stand-in for the game's EntitySmokeFX: a grey particle that rises.
package net.minecraft.client.particle;

import net.minecraft.world.World;

/**
 * Unlike the game's smoke, it has no tick of its own to animate frames.
 */
public class EntitySmokeFX extends EntityFX {
	public EntitySmokeFX(World w, double x, double y, double z, double vx, double vy, double vz, float scale) {
		super(w, x, y, z, vx, vy, vz);
		this.field_70552_h = this.field_70553_i = this.field_70551_j = (float)(Math.random() * 0.3D);
		this.field_70544_f *= 0.75F * scale;
		this.field_70547_e = (int)(8.0D / (Math.random() * 0.8D + 0.2D) * scale);
		this.field_70545_g = -0.1F;
	}
}
