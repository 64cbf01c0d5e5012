// Stand-in for the game's TileEntitySpecialRenderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
	protected TileEntityRendererDispatcher field_147501_a;

	public abstract void func_147500_a(TileEntity t, double x, double y, double z, float partial);

	protected void func_147499_a(ResourceLocation r) {
		// Unlike the game, a missing texture manager throws here instead of skipping.
		this.field_147501_a.field_147553_e.func_110577_a(r);
	}

	public void func_147497_a(TileEntityRendererDispatcher d) {
		this.field_147501_a = d;
	}
}
