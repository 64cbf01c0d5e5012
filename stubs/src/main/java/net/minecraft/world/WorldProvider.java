// Stand-in for the game class net.minecraft.world.WorldProvider.
package net.minecraft.world;

public class WorldProvider {
	public int field_76574_g;

	public WorldProvider(int dimension) {
		field_76574_g = dimension;
	}
}
