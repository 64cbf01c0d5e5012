package net.garvomex.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Gives the wall clock its tile renderer, which reads the world time and the facing metadata.
 */
public class TileEntityClockWall extends TileEntity {
}
