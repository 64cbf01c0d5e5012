package net.garvomex.helpers;

import net.minecraft.entity.Entity;

/**
 * A point fixed to an entity. relZ points along the parent's facing (yaw 0 = +z) and relX to its
 * left; onUpdate turns the offset by the parent's yaw (and by its pitch when following the zenith,
 * a positive pitch lifting the front) and adds the parent's position.
 */
public class RotativePoint {
	private final Entity parent;
	private float relX, relY, relZ, x, y, z;
	private boolean followZenith;

	public RotativePoint(Entity parent, float relX, float relY, float relZ) {
		this.parent = parent;
		this.relX = relX;
		this.relY = relY;
		this.relZ = relZ;
	}

	public void onUpdate() {
		double yaw = Math.toRadians(parent.field_70177_z), pitch = followZenith ? Math.toRadians(parent.field_70125_A) : 0;
		double forward = relZ * Math.cos(pitch) - relY * Math.sin(pitch);
		x = (float) (parent.field_70165_t + relX * Math.cos(yaw) - forward * Math.sin(yaw));
		y = (float) (parent.field_70163_u + relY * Math.cos(pitch) + relZ * Math.sin(pitch));
		z = (float) (parent.field_70161_v + relX * Math.sin(yaw) + forward * Math.cos(yaw));
	}

	public void setFollowZenith(boolean followZenith) {
		this.followZenith = followZenith;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public float getRelX() {
		return relX;
	}

	public float getRelY() {
		return relY;
	}

	public float getRelZ() {
		return relZ;
	}

	public void setRelX(float relX) {
		this.relX = relX;
	}

	public void setRelZ(float relZ) {
		this.relZ = relZ;
	}
}
