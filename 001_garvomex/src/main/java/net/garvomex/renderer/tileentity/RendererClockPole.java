/*
 * Renders a pole clock for a tile entity. The render callback moves to the tile's camera-relative
 * offset and passes world and block position to renderBlock, which reads the world time, draws the
 * base, and then draws four faces, each with a rim and hour and minute hands turned by that time.
 * The push/pop pair around renderBlock keeps its translations and rotations from leaking into
 * later renders. All models are drawn at 0.0625, one sixteenth of a block per model unit.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.garvomex.models.block.ModelClockPoleBase;
import net.garvomex.models.block.ModelClockPoleHour;
import net.garvomex.models.block.ModelClockPoleMinute;
import net.garvomex.models.block.ModelClockPoleRim;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RendererClockPole extends TileEntitySpecialRenderer {

    protected final ModelClockPoleBase base = new ModelClockPoleBase();
    protected final ModelClockPoleRim rim = new ModelClockPoleRim();
    protected final ModelClockPoleHour hour = new ModelClockPoleHour();
    protected final ModelClockPoleMinute minute = new ModelClockPoleMinute();
    protected final ResourceLocation baseTexture = new ResourceLocation("row:textures/blocks_maps/clock_pole_base.png");
    protected final ResourceLocation rimTexture = new ResourceLocation("row:textures/blocks_maps/clock_pole_rim.png");

    public void func_147500_a(TileEntity tileentity, double x, double y, double z, float partialTicks) {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        renderBlock(tileentity.func_145831_w(), tileentity.field_145851_c, tileentity.field_145848_d, tileentity.field_145849_e);
        GL11.glPopMatrix();
    }

    public void renderBlock(World world, int x, int y, int z) {
        float time = world.func_72820_D();

        GL11.glTranslatef(0.5F, 1.5F, 0.5F);
        // Sit half a block lower when placed on a bottom slab
        if ((world.func_147439_a(x, y - 1, z) == Blocks.field_150333_U || world.func_147439_a(x, y - 1, z) == Blocks.field_150376_bx) &&
                (world.func_72805_g(x, y - 1, z) & 8) == 0) {
            GL11.glTranslatef(0f, -0.5F, 0f);
        }
        // The 180 degree flip about X makes model Y point down, so the -2.4375 translation further
        // on moves up the pole in world terms.
        GL11.glRotatef(180F, 1F, 0F, 0F);

        func_147499_a(baseTexture);
        base.renderAll(0.0625F);

        func_147499_a(rimTexture);
        GL11.glTranslatef(0f, -2.4375F, 0f);

        // Rotations here are not pushed, so they add up: face angles come out 0, 90, 180 and 270,
        // i.e. 0, 90, 270 and 180 degrees, still one face per side. Only the hand rotations are
        // wrapped in push/pop.
        for (byte i = 0; i <= 3; i++) {
            GL11.glRotatef(i * (90F), 0F, 1F, 0F);
            rim.renderAll(0.0625F);

            GL11.glPushMatrix();
            // The hour hand is at 0 degrees at time 6000 and makes one turn per 12000 ticks; at
            // time 9000 it reads (3000/12000)*360 = 90 degrees.
            GL11.glRotatef(((time - 6000F) / (12000F)) * 360F, 0F, 0F, 1F);
            hour.renderAll(0.0625F);
            GL11.glPopMatrix();

            GL11.glPushMatrix();
            // The minute hand turns twelve times faster, one turn per 1000 ticks; at time 9000 it
            // is at 1080 degrees, which is three full turns, back at 0.
            GL11.glRotatef(((time - 6000F) / (12000F)) * (12F) * 360F, 0F, 0F, 1F);
            minute.renderAll(0.0625F);
            GL11.glPopMatrix();
        }
    }
}
