// Stand-in for the game class net.minecraft.entity.Entity.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity {
	private static int nextEntityID;

	private int entityId;
	private UUID entityUniqueID;
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
	public boolean field_70122_E, field_70132_H, isCollidedHorizontally, isCollidedVertically;
	public boolean field_70128_L;
	public float width = 0.6F, field_70131_O = 1.8F;
	public float field_70144_Y;
	public boolean field_70145_X;
	public Entity field_70153_n, field_70154_o;
	public double field_70155_l = 1.0;
	public boolean field_70158_ak;
	public int field_70173_aa;
	protected DataWatcher field_70180_af;
	public float field_70140_Q, field_70141_P, field_82151_R;
	private int nextStepDistance;
	public Random field_70146_Z = new Random();

	public Entity(World w) {
		entityId = nextEntityID++;
		entityUniqueID = UUID.randomUUID();
		field_70170_p = w;
		func_70107_b(0, 0, 0);
		field_70180_af = new DataWatcher(this);
		field_70180_af.func_75682_a(0, (byte) 0);
		field_70180_af.func_75682_a(1, (short) 300);
		func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound t);

	protected abstract void func_70014_b(NBTTagCompound t);

	public DataWatcher getDataWatcher() {
		return field_70180_af;
	}

	public int func_145782_y() {
		return entityId;
	}

	public void setEntityId(int id) {
		entityId = id;
	}

	public UUID func_110124_au() {
		return entityUniqueID;
	}

	/**
	 * Reads only position, motion, rotation and the UUID before the subclass data; the game also
	 * restores fall distance, fire, air and ground state.
	 */
	public void func_70020_e(NBTTagCompound t) {
		NBTTagList pos = t.func_150295_c("Pos", 6), motion = t.func_150295_c("Motion", 6), rot = t.func_150295_c("Rotation", 5);
		field_70169_q = field_70165_t = pos.getDouble(0);
		field_70167_r = field_70163_u = pos.getDouble(1);
		field_70166_s = field_70161_v = pos.getDouble(2);
		field_70159_w = motion.getDouble(0);
		field_70181_x = motion.getDouble(1);
		field_70179_y = motion.getDouble(2);
		field_70126_B = field_70177_z = (float) rot.getDouble(0);
		field_70127_C = field_70125_A = (float) rot.getDouble(1);
		if (t.hasKey("UUIDMost")) entityUniqueID = new UUID(t.getLong("UUIDMost"), t.getLong("UUIDLeast"));
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		func_70101_b(field_70177_z, field_70125_A);
		func_70037_a(t);
	}

	/**
	 * Writes the same reduced set of keys as the reader above.
	 */
	public void func_70109_d(NBTTagCompound t) {
		NBTTagList pos = new NBTTagList(), motion = new NBTTagList(), rot = new NBTTagList();
		pos.appendDouble(field_70165_t);
		pos.appendDouble(field_70163_u);
		pos.appendDouble(field_70161_v);
		motion.appendDouble(field_70159_w);
		motion.appendDouble(field_70181_x);
		motion.appendDouble(field_70179_y);
		rot.appendFloat(field_70177_z);
		rot.appendFloat(field_70125_A);
		t.func_74782_a("Pos", pos);
		t.func_74782_a("Motion", motion);
		t.func_74782_a("Rotation", rot);
		t.setLong("UUIDMost", entityUniqueID.getMostSignificantBits());
		t.setLong("UUIDLeast", entityUniqueID.getLeastSignificantBits());
		func_70014_b(t);
	}

	public void func_70071_h_() {
		func_70030_z();
	}

	/**
	 * Only saves previous position, rotation and walk distance; the game's version also handles
	 * water, fire, lava, portals and falling below the world.
	 */
	public void func_70030_z() {
		field_70141_P = field_70140_Q;
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70127_C = field_70125_A;
		field_70126_B = field_70177_z;
	}

	public boolean func_130002_c(EntityPlayer p) {
		return false;
	}

	public boolean func_70097_a(DamageSource d, float amount) {
		return false;
	}

	public void func_70108_f(Entity other) {
		if (other.field_70153_n == this || other.field_70154_o == this) return;
		double dx = other.field_70165_t - field_70165_t, dz = other.field_70161_v - field_70161_v;
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d < 0.01) return;
		d = Math.sqrt(d);
		double push = 0.05 * Math.min(1.0, 1.0 / d) / d * (1.0F - field_70144_Y);
		func_70024_g(-dx * push, 0, -dz * push);
		other.func_70024_g(dx * push, 0, dz * push);
	}

	public void func_70100_b_(EntityPlayer p) {
	}

	public double func_70042_X() {
		return field_70131_O * 0.75;
	}

	public double func_70033_W() {
		return 0;
	}

	public void func_70043_V() {
		if (field_70153_n != null)
			field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
	}

	public void func_70078_a(Entity mount) {
		if (mount == null) {
			if (field_70154_o != null) {
				Entity old = field_70154_o;
				// Sets the rider down beside the mount along x, unlike the game, which places it
				// on top of the mount's box.
				func_70012_b(old.field_70165_t + old.width / 2 + width / 2 + 0.1, old.field_70121_D.minY, old.field_70161_v, field_70177_z, field_70125_A);
				old.field_70153_n = null;
			}
			field_70154_o = null;
			return;
		}
		if (field_70154_o != null) field_70154_o.field_70153_n = null;
		if (mount.field_70153_n != null && mount.field_70153_n != this) mount.field_70153_n.field_70154_o = null;
		field_70154_o = mount;
		mount.field_70153_n = this;
	}

	public boolean func_70067_L() {
		return false;
	}

	public boolean func_85032_ar() {
		return false;
	}

	public AxisAlignedBB func_70046_E() {
		return null;
	}

	public AxisAlignedBB func_70114_g(Entity other) {
		return null;
	}

	public void func_70056_a(double x, double y, double z, float yaw, float pitch, int steps) {
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	public void func_70016_h(double x, double y, double z) {
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}

	public void func_70024_g(double x, double y, double z) {
		field_70159_w += x;
		field_70181_x += y;
		field_70179_y += z;
	}

	/**
	 * No step-up, sneaking edge check or cobweb slowing here, unlike the game's movement; boxes
	 * are still resolved y, then x, then z.
	 */
	public void func_70091_d(double dx, double dy, double dz) {
		if (field_70145_X) {
			field_70121_D.offset(dx, dy, dz);
		} else {
			double ox = dx, oy = dy, oz = dz;
			List<AxisAlignedBB> boxes = field_70170_p.getCollidingBoundingBoxes(this, field_70121_D.addCoord(dx, dy, dz));
			for (AxisAlignedBB b : boxes) dy = b.calculateYOffset(field_70121_D, dy);
			field_70121_D.offset(0, dy, 0);
			for (AxisAlignedBB b : boxes) dx = b.calculateXOffset(field_70121_D, dx);
			field_70121_D.offset(dx, 0, 0);
			for (AxisAlignedBB b : boxes) dz = b.calculateZOffset(field_70121_D, dz);
			field_70121_D.offset(0, 0, dz);
			isCollidedHorizontally = ox != dx || oz != dz;
			isCollidedVertically = oy != dy;
			field_70122_E = oy != dy && oy < 0;
			field_70132_H = isCollidedHorizontally || isCollidedVertically;
			if (ox != dx) field_70159_w = 0;
			if (oy != dy) field_70181_x = 0;
			if (oz != dz) field_70179_y = 0;
		}
		field_70165_t = (field_70121_D.minX + field_70121_D.maxX) / 2;
		field_70163_u = field_70121_D.minY;
		field_70161_v = (field_70121_D.minZ + field_70121_D.maxZ) / 2;
		field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
		field_82151_R += (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 0.6F;
		int x = MathHelper.func_76128_c(field_70165_t), y = MathHelper.func_76128_c(field_70163_u - 0.2), z = MathHelper.func_76128_c(field_70161_v);
		Block below = field_70170_p.func_147439_a(x, y, z);
		// Plays steps even while riding, unlike the game, which first requires the entity not be
		// riding.
		if (field_82151_R > nextStepDistance && below != Blocks.field_150350_a) {
			nextStepDistance = (int) field_82151_R + 1;
			func_145780_a(x, y, z, below);
		}
		func_145775_I();
	}

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float w = width / 2;
		field_70121_D.setBounds(x - w, y, z - w, x + w, y + field_70131_O, z + w);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = field_70165_t = x;
		field_70167_r = field_70163_u = y;
		field_70166_s = field_70161_v = z;
		field_70126_B = field_70177_z = yaw;
		field_70127_C = field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		func_70080_a(x, y, z, yaw, pitch);
	}

	protected void func_70101_b(float yaw, float pitch) {
		field_70177_z = yaw % 360.0F;
		field_70125_A = pitch % 360.0F;
	}

	protected void func_70105_a(float w, float h) {
		width = w;
		field_70131_O = h;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	protected void func_70076_C() {
		func_70106_y();
	}

	protected boolean getFlag(int bit) {
		return (field_70180_af.func_75683_a(0) & 1 << bit) != 0;
	}

	protected void setFlag(int bit, boolean on) {
		byte b = field_70180_af.func_75683_a(0);
		field_70180_af.func_75692_b(0, (byte) (on ? b | 1 << bit : b & ~(1 << bit)));
	}

	public boolean func_70093_af() {
		return getFlag(1);
	}

	public void setSneaking(boolean on) {
		setFlag(1, on);
	}

	public double func_70068_e(Entity e) {
		return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	public float func_70032_d(Entity e) {
		return (float) Math.sqrt(func_70068_e(e));
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_85030_a(String name, float vol, float pitch) {
		field_70170_p.func_72956_a(this, name, vol, pitch);
	}

	/**
	 * Always full brightness here; the game reads the light level at the entity's position.
	 */
	public float func_70013_c(float partial) {
		return 1.0F;
	}

	public boolean func_70112_a(double distSq) {
		AxisAlignedBB b = field_70121_D;
		double d = (b.maxX - b.minX + b.maxY - b.minY + b.maxZ - b.minZ) / 3 * 64 * field_70155_l;
		return distSq < d * d;
	}

	protected void func_145775_I() {
	}

	protected boolean func_145771_j(double x, double y, double z) {
		return false;
	}

	/**
	 * Empty here; the game plays the block's step sound.
	 */
	protected void func_145780_a(int x, int y, int z, Block b) {
	}

	public void func_70060_a(float strafe, float forward, float friction) {
		float f = strafe * strafe + forward * forward;
		if (f < 1.0E-4F) return;
		f = friction / Math.max(1.0F, (float) Math.sqrt(f));
		strafe *= f;
		forward *= f;
		double sin = Math.sin(Math.toRadians(field_70177_z)), cos = Math.cos(Math.toRadians(field_70177_z));
		field_70159_w += strafe * cos - forward * sin;
		field_70179_y += forward * cos + strafe * sin;
	}

	/**
	 * Never reports water here; the game tests the box for water, applies its flow and puts out
	 * fire.
	 */
	public boolean func_70072_I() {
		return false;
	}

	protected void func_70081_e(int amount) {
	}

	public boolean func_70075_an() {
		return true;
	}

	/**
	 * Only marks the entity dead here; the game copies it into the target dimension before
	 * removing this one.
	 */
	public void func_71027_c(int dim) {
		func_70106_y();
	}

	public boolean shouldRiderSit() {
		return true;
	}

	public boolean canRiderInteract() {
		return false;
	}

	public String toString() {
		return getClass().getSimpleName() + "#" + entityId + (field_70170_p != null && field_70170_p.field_72995_K ? "(client)" : "") + "[" + field_70165_t + ", " + field_70163_u + ", " + field_70161_v + "]";
	}
}
