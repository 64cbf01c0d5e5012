/*
 * Projectile that flies with drag and gravity until field_70132_H is set, then on the server calls
 * the world's func_72885_a with its strength, flame and smoke values and is removed. None of these
 * values are written to NBT, so an instance built from the World-only constructor keeps the
 * defaults 1.0, no flame, smoke.
 */
package net.garvomex.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class BulletShot2 extends Entity {
	float strength;
	boolean flame, smoke;
	public BulletShot2(World world, float str, boolean _flame, boolean _smoke) {
		super(world);
		strength=str;
		flame=_flame;
		smoke=_smoke;
		func_70105_a(0.5F, 0.5F);
		field_70144_Y=0.5F;
	}
	public BulletShot2(World world) {
		this(world, 1.0F, false, true);
	}

	@Override
	public void func_70088_a() {}
	
	@Override
	public void func_70030_z(){
		super.func_70030_z();
		if (field_70132_H) {
			if (!field_70170_p.field_72995_K) {
				field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, strength, flame, smoke);
				this.func_70106_y();	
			}
		} else {
			// Each tick keeps 95% of the velocity and takes 0.03 off the vertical speed: starting
			// at rest, vertical speed goes -0.03, then -0.0585.
			field_70159_w*=0.95;
			field_70181_x=field_70181_x*0.95-0.03;
			field_70179_y*=0.95;
			func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		}
	}
	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound) {
	}
	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound) {
	}
}
