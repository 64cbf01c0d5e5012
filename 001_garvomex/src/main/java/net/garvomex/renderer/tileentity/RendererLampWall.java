package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

/**
 * Draws the wall lamp. Metadata bits 0-1 are the facing and bit 8 marks variant A, which takes
 * the lamp_a map; variant B takes lamp_b, as the pole lamp does.
 */
@SideOnly(Side.CLIENT)
public class RendererLampWall extends TileEntitySpecialRenderer {

    private static final WavefrontObject lamp = new WavefrontObject(new ResourceLocation("row", "models/blocks/lamp_wall.obj"));
    private static final ResourceLocation textureA = new ResourceLocation("row:textures/blocks_maps/lamp_a.png");
    private static final ResourceLocation textureB = new ResourceLocation("row:textures/blocks_maps/lamp_b.png");

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        int meta = tileentity.func_145831_w().func_72805_g(tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e);
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glTranslatef(0.5F, 0F, 0.5F);
        // Facing 0..3 maps to 90°, 0°, -90° and -180° about Y, as on the wall clock.
        GL11.glRotatef(90F + (-90F) * (meta & 3), 0F, 1F, 0F);
        func_147499_a((meta & 8) != 0 ? textureA : textureB);
        lamp.renderAll();
        GL11.glPopMatrix();
    }
}
