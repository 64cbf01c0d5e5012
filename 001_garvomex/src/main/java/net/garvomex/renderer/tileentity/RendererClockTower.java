/*
 * Renders a clock tower face. The render callback moves to the tile offset and calls renderBlock,
 * which faces the model by block metadata, then sets part rotations from world time before
 * drawing. Shape1 stays fixed at a half turn, Shape2 turns once per 12000 ticks and Shape3 twelve
 * times as fast, offset by a half turn.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.garvomex.models.block.ModelClockTower;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererClockTower extends TileEntitySpecialRenderer {

    protected final ModelClockTower model = new ModelClockTower();

    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        renderBlock(tileentity.func_145831_w(), tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e);
        GL11.glPopMatrix();
    }

    public void renderBlock(World world, int x, int y, int z) {
        float time = world.func_72820_D();

        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        // Each metadata step turns the model -90 degrees from a 180 degree base: meta 1 gives 90
        // degrees.
        GL11.glRotatef(-world.func_72805_g(x, y, z) * 90F + 180F, 0F, 1F, 0F);
        GL11.glTranslatef(0f, 0f, 31F/32F);
        func_147499_a(new ResourceLocation("row:textures/blocks_maps/clock_tower_base.png"));
        model.Shape1.field_78808_h = (float) Math.PI;
        // Angles are in radians; at time 3000 Shape2 is at pi/2 and Shape3 at 6pi + pi, which is
        // pi.
        model.Shape2.field_78808_h = (float) (time / 12000F * 2F * Math.PI);
        model.Shape3.field_78808_h = (float) (time / 12000F * 24F * Math.PI + 1F * Math.PI);
        model.renderAll(0.0625F);
    }
}
