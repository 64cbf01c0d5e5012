/*
 * Draws the switch motor block as one OBJ model rotated in quarter-turn steps taken from its
 * metadata. The Tessellator is offset to the block centre around the draw and reversed afterwards.
 * getRenderId ties this handler to BlockSwitchMotor.renderType.
 */
package net.garvomex.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.block.BlockSwitchMotor;
import net.garvomex.helpers.RenderHelperRoW;

public class RendererSwitchMotor implements ISimpleBlockRenderingHandler {
	private int blockMetadata;
	
	private static final WavefrontObject motorModel = new WavefrontObject(new ResourceLocation("row", "models/blocks/switchMotor.obj"));
	
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		return;
	}


	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y,
			int z, Block block, int modelId, RenderBlocks renderer) {
		this.blockMetadata = world.func_72805_g(x, y, z);
		Tessellator.field_78398_a.func_78376_a(255, 255, 255);
		Tessellator.field_78398_a.func_78372_c(x + 0.5F, y, z + 0.5F);
		Tessellator.field_78398_a.func_78380_c(block.func_149677_c(world, x, y, z));
		// The cast throws ClassCastException if this render ID is used by a block that is not a
		// BlockSwitchMotor.
		BlockSwitchMotor blockmotor = (BlockSwitchMotor)block;
		// Only the low two bits set the angle: metadata 6 gives 6 & 3 = 2, so 180 degrees. Higher
		// bits are ignored, and angles range from 0 to 270.
		RenderHelperRoW.renderRT(motorModel, (this.blockMetadata & 3) * 90.0F, 0.0F, 0.0F, 0.0F, blockmotor.getRenderIcon(), Tessellator.field_78398_a);
		Tessellator.field_78398_a.func_78372_c(-x - 0.5F, -y, -z - 0.5F);
		return true;
	}


	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}


	@Override
	public int getRenderId() {
		return BlockSwitchMotor.renderType;
	}

}
