/*
 * Draws bench blocks in the world from one of four OBJ models, which is chosen and turned by the
 * block's metadata and textured with the bench's own icon. renderWorldBlock reads the metadata,
 * then points the shared tessellator at the block's centre with white colour and the block's
 * light. It draws the chosen model and then shifts the tessellator back. getRenderId ties this
 * handler to BlockBench.renderType, and this handler draws nothing for inventory items.
 */
package net.garvomex.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.block.BlockBench;
import net.garvomex.helpers.RenderHelper;

public class RendererBench implements ISimpleBlockRenderingHandler {
    private int blockMetadata;
    private int attachedBlockMetadata;

    private float rotation;

    private Block attachedBlock;

    /**
     * The models load once when the class loads and are shared by every bench that is drawn.
     */
    private static final WavefrontObject solitaryModel = new WavefrontObject(new ResourceLocation("row", "models/blocks/bench/Bench_solitary.obj"));
    private static final WavefrontObject centerModel = new WavefrontObject(new ResourceLocation("row", "models/blocks/bench/Bench_center.obj"));
    private static final WavefrontObject leftModel = new WavefrontObject(new ResourceLocation("row", "models/blocks/bench/Bench_left.obj"));
    private static final WavefrontObject rightModel = new WavefrontObject(new ResourceLocation("row", "models/blocks/bench/Bench_right.obj"));

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {

    }

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // Worked example: metadata 9 is binary 1001, so bits 2-3 give 8, which picks the left
        // model, and bits 0-1 give 1, a 90 degree turn; metadata 0 gives the solitary model at 0
        // degrees.
        blockMetadata = world.func_72805_g(x, y, z);

        Tessellator.field_78398_a.func_78376_a(255, 255, 255);
        // This offset is added to the tessellator, so the model is drawn around the block's
        // horizontal centre at its base; the matching subtraction near the end must stay, or every
        // later block drawn with the same tessellator is displaced.
        Tessellator.field_78398_a.func_78372_c(x + 0.5f, y, z + 0.5f);

        Tessellator.field_78398_a.func_78380_c(block.func_149677_c(world, x, y, z));

        BlockBench bench = (BlockBench) block;

        // Bits 2-3 select the bench segment, bits 0-1 the facing
        if ((blockMetadata & 12) == 12) {
            RenderHelper.renderWithIconAndRotation(centerModel, (blockMetadata & 3) * 90.0F, bench.getRenderIcon(), Tessellator.field_78398_a);
        } else if ((blockMetadata & 12) == 8) {
            RenderHelper.renderWithIconAndRotation(leftModel, (blockMetadata & 3) * 90.0F, bench.getRenderIcon(), Tessellator.field_78398_a);
        } else if ((blockMetadata & 12) == 4) {
            RenderHelper.renderWithIconAndRotation(rightModel, (blockMetadata & 3) * 90.0F, bench.getRenderIcon(), Tessellator.field_78398_a);
        } else {
            RenderHelper.renderWithIconAndRotation(solitaryModel, (blockMetadata & 3) * 90.0F, bench.getRenderIcon(), Tessellator.field_78398_a);
        }

        Tessellator.field_78398_a.func_78372_c(-x - 0.5f, -y, -z - 0.5f);

        // Returning true reports that something was drawn for this block.
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return false;
    }

    @Override
    public int getRenderId() {
        return BlockBench.renderType;
    }
}
