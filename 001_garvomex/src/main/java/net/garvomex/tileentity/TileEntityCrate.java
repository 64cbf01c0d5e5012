package net.garvomex.tileentity;

import net.minecraft.tileentity.TileEntity;

/**
 * Gives the crate its tile renderer. The stack height is the block metadata.
 */
public class TileEntityCrate extends TileEntity {
}
