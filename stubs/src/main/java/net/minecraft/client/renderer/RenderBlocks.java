// Stand-in for the game's RenderBlocks: the game's own block shapes draw nothing; mod render types go to their registered handler.
package net.minecraft.client.renderer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
	public IBlockAccess field_147845_a;

	public RenderBlocks() {
	}

	public RenderBlocks(IBlockAccess w) {
		this.field_147845_a = w;
	}

	public boolean func_147805_b(Block b, int x, int y, int z) {
		ISimpleBlockRenderingHandler h = RenderingRegistry.blockHandlers.get(b.func_149645_b());
		return h != null && h.renderWorldBlock(this.field_147845_a, x, y, z, b, b.func_149645_b(), this);
	}

	/**
	 * Sets no render bounds here, unlike the game, which copies them from the block.
	 */
	public void func_147775_a(Block b) {
	}

	public boolean func_147784_q(Block b, int x, int y, int z) {
		return true;
	}

	public void func_147800_a(Block b, int meta, float brightness) {
		ISimpleBlockRenderingHandler h = RenderingRegistry.blockHandlers.get(b.func_149645_b());
		if (h != null)
			h.renderInventoryBlock(b, meta, b.func_149645_b(), this);
	}
}
