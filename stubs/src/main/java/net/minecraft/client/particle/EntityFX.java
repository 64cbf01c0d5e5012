// Stand-in for the game's EntityFX: a short-lived particle entity; rendering draws nothing.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity {
	protected int field_94054_b;
	protected int field_94055_c;
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70544_f;
	protected float field_70545_g;
	protected float field_70552_h;
	protected float field_70553_i;
	protected float field_70551_j;

	public EntityFX(World w, double x, double y, double z, double vx, double vy, double vz) {
		super(w);
		this.func_70105_a(0.2F, 0.2F);
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70159_w = vx + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * 0.04D;
		this.field_70181_x = vy + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * 0.04D;
		this.field_70179_y = vz + (this.field_70146_Z.nextDouble() * 2.0D - 1.0D) * 0.04D;
		this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int)(4.0F / (this.field_70146_Z.nextFloat() * 0.9F + 0.1F));
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		if (this.field_70546_d++ >= this.field_70547_e)
			this.func_70106_y();
		this.field_70181_x -= 0.04D * this.field_70545_g;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// The game also multiplies horizontal speed by 0.7 while the particle is on the ground,
		// and this stub does not.
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
	}

	public void func_70536_a(int i) {
		this.field_94054_b = i % 16;
		this.field_94055_c = i / 16;
	}

	public void func_70539_a(Tessellator t, float partial, float rx, float rxz, float rz, float ryz, float rxy) {
	}

	protected void func_70088_a() {
	}

	protected void func_70037_a(NBTTagCompound t) {
	}

	protected void func_70014_b(NBTTagCompound t) {
	}
}
