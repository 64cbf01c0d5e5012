/*
 * Draws a lantern block from one of three OBJ models chosen by the block's metadata, using the
 * icon from BlockLantern.getRenderIcon(). The Tessellator is offset to the block's horizontal
 * centre before RenderHelperRoW.renderRT runs, and the offset is reversed afterwards.
 */
package net.garvomex.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.block.BlockLantern;
import net.garvomex.helpers.RenderHelperRoW;

public class RendererLantern implements ISimpleBlockRenderingHandler {
	/**
	 * Overwritten from the metadata at the start of every world render call, so it carries nothing
	 * between blocks.
	 */
	private int dir;
	
	private static final WavefrontObject model_floor = new WavefrontObject(new ResourceLocation("row", "models/blocks/lantern_floor.obj"));
	private static final WavefrontObject model_wall = new WavefrontObject(new ResourceLocation("row", "models/blocks/lantern_wall.obj"));
	private static final WavefrontObject model_ceiling = new WavefrontObject(new ResourceLocation("row", "models/blocks/lantern_ceiling.obj"));
	
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		// Nothing is drawn in the inventory, matching shouldRender3DInInventory returning false.
		return;
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y,
			int z, Block block, int modelId, RenderBlocks renderer) {
		dir = world.func_72805_g(x, y, z);
		Tessellator.field_78398_a.func_78376_a(255, 255, 255);
		Tessellator.field_78398_a.func_78372_c(x + 0.5F, y, z + 0.5F);
		Tessellator.field_78398_a.func_78380_c(block.func_149677_c(world, x, y, z));
		if (dir == 1) {
			//Renders floor lantern
			RenderHelperRoW.renderRT(model_floor, 0, 0, 0, 0, BlockLantern.getRenderIcon(), Tessellator.field_78398_a);
		} else if (dir == 0) {
			//Renders ceiling lantern
			RenderHelperRoW.renderRT(model_ceiling, 0, 0, 0, 0, BlockLantern.getRenderIcon(), Tessellator.field_78398_a);
		} else {
			//Renders wall lantern
			float angle = 0;
			// Metadata 3 turns the wall model 180 degrees, 4 gives -90 and 5 gives 90; 2 or any
			// other value keeps 0.
			if(dir == 3){
				angle = 180;
			} else if (dir == 4){
				angle = -90;
			} else if (dir == 5){
				angle = 90;
			}
			RenderHelperRoW.renderRT(model_wall, angle, 0, 0, 0, BlockLantern.getRenderIcon(), Tessellator.field_78398_a);
		}
		// Negates the earlier offset so the shared Tessellator.field_78398_a does not carry this
		// block's position into the next draw.
		Tessellator.field_78398_a.func_78372_c(-x - 0.5F, -y, -z - 0.5F);
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}

	@Override
	public int getRenderId() {
		return BlockLantern.renderType;
	}
}
