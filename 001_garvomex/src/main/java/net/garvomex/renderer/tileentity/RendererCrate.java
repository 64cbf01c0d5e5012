/*
 * Renders a crate tile entity as one crate, or two stacked ones when the block's metadata is 1.
 * The render callback binds the texture and reads metadata before calling renderBlock. The model
 * is drawn at one sixteenth scale around the block's horizontal centre.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.block.ModelCrate;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererCrate extends TileEntitySpecialRenderer {

    protected final ModelCrate crate = new ModelCrate();
    protected final ResourceLocation texture = new ResourceLocation("row:textures/blocks_maps/crate.png");

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        func_147499_a(texture);
        renderBlock(tileentity.func_145831_w().func_72805_g(tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e));
        GL11.glPopMatrix();
    }

    /**
     * renderBlock binds no texture itself, so any other caller must bind getTexture() first and
     * set up the block's translation.
     */
    public void renderBlock(int meta) {
        GL11.glTranslatef(0.5F, 0F, 0.5F);
        crate.renderAll(0.0625F);
        // The second crate is drawn half a block higher; any metadata other than 1, such as 0,
        // draws a single crate.
        if (meta == 1) {
            GL11.glTranslatef(0F, 0.5F, 0F);
            crate.renderAll(0.0625F);
        }
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
