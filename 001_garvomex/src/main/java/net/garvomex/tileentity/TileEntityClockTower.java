package net.garvomex.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Gives the tower clock its tile renderer, which reads the world time and the facing metadata.
 */
public class TileEntityClockTower extends TileEntity {

	// The 3x3 face reaches one block past the tile on every side.
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
		return AxisAlignedBB.func_72330_a(field_145851_c - 1, field_145848_d - 1, field_145849_e - 1, field_145851_c + 2, field_145848_d + 2, field_145849_e + 2);
	}
}
