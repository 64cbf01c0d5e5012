package net.garvomex.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Gives the pole clock its tile renderer, which reads the world time.
 */
public class TileEntityClockPole extends TileEntity {

	// The pole and its faces reach about 4.5 blocks up, over the four gag blocks.
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 5, field_145849_e + 1);
	}
}
