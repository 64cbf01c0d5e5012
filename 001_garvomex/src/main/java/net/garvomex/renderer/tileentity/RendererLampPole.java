/*
 * Renders a lamp pole tile entity. The render callback moves to the tile offset and calls
 * renderBlock. That method centres the pole, raises it three blocks, and lowers it half a block
 * when it stands on a bottom slab, then binds the lamp texture and draws the pole model at one
 * sixteenth scale.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.garvomex.models.block.ModelLampPole;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererLampPole extends TileEntitySpecialRenderer {

    protected final ModelLampPole lampPole = new ModelLampPole();
    protected final ResourceLocation lampTexture = new ResourceLocation("row:textures/blocks_maps/lamp_b.png");

    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        renderBlock(tileentity.func_145831_w(), tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e);
        GL11.glPopMatrix();
    }

    public void renderBlock(World world, int x, int y, int z) {
        GL11.glTranslatef(0.5F, 0F, 0.5F);
        // Three blocks up is where the model's origin sits; the slab check below adjusts this one
        // translation.
        GL11.glTranslatef(0F, 3F, 0F);
        // Sit half a block lower when placed on a bottom slab
        if ((world.func_147439_a(x, y - 1, z) == Blocks.field_150333_U || world.func_147439_a(x, y - 1, z) == Blocks.field_150376_bx) &&
                (world.func_72805_g(x, y - 1, z) & 8) == 0) {
            GL11.glTranslatef(0f, -0.5F, 0f);
        }
        // The texture is bound after all translations, just before drawing, since binding does not
        // change the matrix.
        func_147499_a(lampTexture);
        lampPole.renderAll(0.0625F);
    }
}
