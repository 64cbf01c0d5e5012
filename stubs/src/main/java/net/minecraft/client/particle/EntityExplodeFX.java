// Stand-in for the game's EntityExplodeFX: a pale particle that rises.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityExplodeFX extends EntityFX {
	public EntityExplodeFX(World w, double x, double y, double z, double vx, double vy, double vz) {
		super(w, x, y, z, vx, vy, vz);
		// No random size is set, unlike the game's.
		this.field_70552_h = this.field_70553_i = this.field_70551_j = this.field_70146_Z.nextFloat() * 0.3F + 0.7F;
		this.field_70547_e = (int)(16.0D / (this.field_70146_Z.nextFloat() * 0.8D + 0.2D)) + 2;
		this.field_70545_g = -0.1F;
	}
}
