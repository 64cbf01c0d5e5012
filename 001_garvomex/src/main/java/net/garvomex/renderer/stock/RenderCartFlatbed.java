/*
 * Renders the stock inside one outer GL matrix: it moves to the render position, turns by yaw and
 * pitch, and lifts 0.125. It then draws the frame, the suspensions, the wheelsets and the
 * couplings, each group with its texture bound first and each part in its own push/pop at scale
 * 0.0625.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.carts.russian.ntv.NTVFrame;
import net.garvomex.models.carts.russian.ntv.NTVSuspension;
import net.garvomex.models.carts.russian.ntv.NTVWheelset;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

/**
 * Draws the short flatbed: the NTV frame, two suspension units and wheelsets at the axles
 * (±1.875) and the couplings. Only members of RoWRollingStock are read, so RenderCartBobber
 * reuses it with its own frame texture.
 */
@SideOnly(Side.CLIENT)
public class RenderCartFlatbed extends RoWRenderRollingStock {

    // Models
    protected final ModelBase frame = new NTVFrame();
    protected final ModelBase wheelset = new NTVWheelset();
    protected final ModelBase suspension = new NTVSuspension();

    // Textures
    protected ResourceLocation frameTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_frame.png");
    protected final ResourceLocation suspensionTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_suspension.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_wheelset.png");

    public RenderCartFlatbed() {
        field_76989_e = 1.5F;
    }

    @Override
    public void render(RoWRollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partialTick) {
        GL11.glPushMatrix();
        GL11.glTranslated(dx, dy, dz);
        // Negated yaw plus 90 turns the model's local x axis, along which the axles are spaced, to
        // the stock's heading; pitch then tilts about local z.
        GL11.glRotatef(-yaw + 90F, 0F, 1F, 0F);
        GL11.glRotatef(-pitch, 0F, 0F, 1F);
        GL11.glTranslatef(0.0F, 0.125F, 0.0F);

        GL11.glPushMatrix();
        // Only the frame is raised 1.0625; the push/pop keeps that lift off the parts drawn after
        // it.
        GL11.glTranslatef(0F, 1.0625F, 0F);
        field_76990_c.field_78724_e.func_110577_a(frameTexture);
        frame.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        field_76990_c.field_78724_e.func_110577_a(suspensionTexture);
        for (int side = -1; side <= 1; side += 2) {
            GL11.glPushMatrix();
            GL11.glTranslatef(side * 1.875F, 0F, 0F);
            suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
            GL11.glPopMatrix();
        }

        field_76990_c.field_78724_e.func_110577_a(wheelTexture);
        for (int side = -1; side <= 1; side += 2) {
            GL11.glPushMatrix();
            GL11.glTranslatef(side * 1.875F, 0.375F, 0F);
            // Both wheelsets turn by the same wheelAngle[0], applied after the translate so each
            // spins about its own centre.
            GL11.glRotatef(-stock.wheelAngle[0], 0.0F, 0.0F, 1.0F);
            wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
            GL11.glPopMatrix();
        }

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0.375F, 0F);
        // Couplings are drawn 0.375 up, at wheelset height, still inside the stock's yaw and
        // pitch.
        RenderUtils.renderCouplings(this, stock);
        GL11.glPopMatrix();
        // The outer pop undoes the move, turn and lift, leaving the matrix as the caller gave it.
        GL11.glPopMatrix();
    }
}
