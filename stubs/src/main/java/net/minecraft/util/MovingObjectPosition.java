// Stand-in for the game class net.minecraft.util.MovingObjectPosition.
package net.minecraft.util;

public class MovingObjectPosition {
	public enum MovingObjectType { MISS, BLOCK, ENTITY }

	public final MovingObjectType field_72313_a;
	public final int field_72311_b, field_72312_c, field_72309_d, field_72310_e;

	/**
	 * Keeps no hit vector, unlike the game's constructor.
	 */
	public MovingObjectPosition(int x, int y, int z, int side) {
		field_72313_a = MovingObjectType.BLOCK;
		field_72311_b = x; field_72312_c = y; field_72309_d = z; field_72310_e = side;
	}
}
