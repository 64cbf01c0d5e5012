// Stand-in for the game class net.minecraft.util.AxisAlignedBB.
package net.minecraft.util;

public class AxisAlignedBB {
	public double minX, minY, minZ, maxX, maxY, maxZ;

	protected AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		setBounds(x1, y1, z1, x2, y2, z2);
	}

	public static AxisAlignedBB func_72330_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB setBounds(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
		return this;
	}

	public AxisAlignedBB copy() {
		return func_72330_a(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean func_72326_a(AxisAlignedBB o) {
		return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY
				&& o.maxZ > minZ && o.minZ < maxZ;
	}

	public AxisAlignedBB offset(double x, double y, double z) {
		minX += x; minY += y; minZ += z; maxX += x; maxY += y; maxZ += z;
		return this;
	}

	public AxisAlignedBB expand(double x, double y, double z) {
		return func_72330_a(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
	}

	public AxisAlignedBB addCoord(double x, double y, double z) {
		return func_72330_a(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
				maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
	}

	public double calculateXOffset(AxisAlignedBB o, double dx) {
		if (o.maxY <= minY || o.minY >= maxY || o.maxZ <= minZ || o.minZ >= maxZ) return dx;
		if (dx > 0 && o.maxX <= minX) dx = Math.min(dx, minX - o.maxX);
		else if (dx < 0 && o.minX >= maxX) dx = Math.max(dx, maxX - o.minX);
		return dx;
	}

	public double calculateYOffset(AxisAlignedBB o, double dy) {
		if (o.maxX <= minX || o.minX >= maxX || o.maxZ <= minZ || o.minZ >= maxZ) return dy;
		if (dy > 0 && o.maxY <= minY) dy = Math.min(dy, minY - o.maxY);
		else if (dy < 0 && o.minY >= maxY) dy = Math.max(dy, maxY - o.minY);
		return dy;
	}

	public double calculateZOffset(AxisAlignedBB o, double dz) {
		if (o.maxX <= minX || o.minX >= maxX || o.maxY <= minY || o.minY >= maxY) return dz;
		if (dz > 0 && o.maxZ <= minZ) dz = Math.min(dz, minZ - o.maxZ);
		else if (dz < 0 && o.minZ >= maxZ) dz = Math.max(dz, maxZ - o.minZ);
		return dz;
	}

	public String toString() {
		return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
