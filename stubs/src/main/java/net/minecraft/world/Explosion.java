// Stand-in for the game class net.minecraft.world.Explosion.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
	public final double explosionX, explosionY, explosionZ;
	public final float explosionSize;
	public final Entity exploder;

	public Explosion(Entity exploder, double x, double y, double z, float size) {
		this.exploder = exploder;
		explosionX = x;
		explosionY = y;
		explosionZ = z;
		explosionSize = size;
	}
}
