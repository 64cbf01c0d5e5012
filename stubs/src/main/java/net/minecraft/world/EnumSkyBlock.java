// Stand-in for the game enum net.minecraft.world.EnumSkyBlock.
package net.minecraft.world;

public enum EnumSkyBlock {
	Sky, Block
}
