/*
 * Block render handler for the id stored in BlockPlatform.renderType. In the world it takes the
 * render bounds from the block and draws it as a standard block; in the inventory it draws
 * nothing, and shouldRender3DInInventory says so.
 */
package net.garvomex.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.world.IBlockAccess;
import net.garvomex.block.BlockPlatform;

/**
 * Draws the platform as a standard block on its own bounds and icons.
 */
public class RendererPlatform implements ISimpleBlockRenderingHandler {
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		// Bounds must be set before the standard draw below, which uses them.
		renderer.func_147775_a(block);
		return renderer.func_147784_q(block, x, y, z);
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}

	@Override
	public int getRenderId() {
		return BlockPlatform.renderType;
	}
}
