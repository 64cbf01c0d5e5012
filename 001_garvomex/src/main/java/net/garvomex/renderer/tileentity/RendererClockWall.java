/*
 * Renders a two-sided wall clock from OBJ models. The render callback moves to the tile offset and
 * calls renderBlock, which turns the body by metadata and then draws an hour and minute hand on
 * the front. It repeats both hands after a 180 degree turn about Y so the back face shows them
 * too. Hand angles use the same time formula as the pole clock, with the sign reversed.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererClockWall extends TileEntitySpecialRenderer {

    /**
     * The models and texture are static, so they are loaded once per class and shared by every
     * wall clock rendered.
     */
    private static final WavefrontObject body = new WavefrontObject(new ResourceLocation("row", "models/blocks/clock_wall_body.obj"));
    private static final WavefrontObject hour = new WavefrontObject(new ResourceLocation("row", "models/blocks/clock_wall_hour.obj"));
    private static final WavefrontObject minute = new WavefrontObject(new ResourceLocation("row", "models/blocks/clock_wall_minute.obj"));
    private static final ResourceLocation texture = new ResourceLocation("row:textures/blocks_maps/clock_wall.png");

    @Override
    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        renderBlock(tileentity.func_145831_w(), tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e);
        GL11.glPopMatrix();
    }

    public void renderBlock(World world, int x, int y, int z) {
        float time = world.func_72820_D();

        GL11.glTranslatef(0.5F, 0F, 0.5F);
        // The body angle is 90 - 90*meta degrees: meta 0 faces 90, meta 1 faces 0, meta 2 faces
        // -90.
        GL11.glRotatef(90F + (-90F) * world.func_72805_g(x, y, z), 0F, 1F, 0F);
        GL11.glTranslatef(0F, 0.5F * 0.125F, 0F);
        func_147499_a(texture);
        body.renderAll();

        // This shift to the hands' pivot happens outside any push, so it applies to both faces.
        GL11.glTranslatef(-0.5F * 0.25F, 4F * 0.0625F, 0F);

        GL11.glPushMatrix();
        GL11.glRotatef(-((time - 6000F) / (12000F)) * 360F, 0F, 0F, 1F);
        hour.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glRotatef(-((time - 6000F) / (12000F)) * (12F) * 360F, 0F, 0F, 1F);
        minute.renderAll();
        GL11.glPopMatrix();

        // Because the earlier hand rotations were popped, this turn rotates only the face frame,
        // putting the second pair of hands on the opposite side around the same pivot.
        GL11.glRotatef(180F, 0F, 1F, 0F);

        GL11.glPushMatrix();
        GL11.glRotatef(-((time - 6000F) / (12000F)) * 360F, 0F, 0F, 1F);
        hour.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glRotatef(-((time - 6000F) / (12000F)) * (12F) * 360F, 0F, 0F, 1F);
        minute.renderAll();
        GL11.glPopMatrix();
    }
}
