// Stand-in for Forge's ForgeDirection; the order matches the game's side indices.
package net.minecraftforge.common.util;

public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}
