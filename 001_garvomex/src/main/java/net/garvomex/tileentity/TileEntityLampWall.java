package net.garvomex.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Gives the wall lamp its tile renderer. Facing and variant are the block metadata.
 */
public class TileEntityLampWall extends TileEntity {
}
