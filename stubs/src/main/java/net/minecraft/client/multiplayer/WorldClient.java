// Stand-in for the game's WorldClient: the client's copy of a dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient(int dimension) {
		super(dimension, true);
	}
}
