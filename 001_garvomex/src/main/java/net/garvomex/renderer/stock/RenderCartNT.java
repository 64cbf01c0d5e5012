/*
 * Draws the NT car: a colourable body, two NTV suspension units and wheelsets, and the couplings.
 * render uses the same push/pop layout as the long flatbed renderer, with some differences. The
 * bogies sit at x = ±1.875, the yaw offset is -90 instead of +90, pitch and wheel turns are not
 * negated, and the GL colour is reset to opaque white before drawing. When the car's modified
 * field is 1, the brake variant of the body is drawn in place of the plain one.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.models.carts.russian.ntv.NTVFrame;
import net.garvomex.models.carts.russian.ntv.NTVSuspension;
import net.garvomex.models.carts.russian.ntv.NTVWheelset;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.cart.CartNT;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCartNT extends RoWRenderRollingStock {

    // Models
    protected final ModelBase frame = new NTVFrame();
    protected final ModelBase wheelset = new NTVWheelset();
    protected final ModelBase suspension = new NTVSuspension();

    protected final WavefrontObject body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/nt/nt_body.obj"));

    protected final WavefrontObject body_mod = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/nt/nt_body_brake.obj"));

    // Textures
    protected final ResourceLocation bodyTexture = new ResourceLocation("row:textures/stock/cart/tank/cart_nt_body.png");
    protected final ResourceLocation suspensionTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_suspension.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_wheelset.png");

    protected CartNT cart;

    /**
     * Base and colour texture layers handed to RenderUtils.renderColourable; the constructor fills
     * slots 0 and 1.
     */
    private final ResourceLocation[] texture = new ResourceLocation[3];

    public RenderCartNT() {
        field_76989_e = 1.5F;

        texture[0] = new ResourceLocation("row:textures/stock/cart/tank/cart_nt_base.png");
        texture[1] = new ResourceLocation("row:textures/stock/cart/tank/cart_nt_colour.png");
    }

    @Override
    public void render(RoWRollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partialTick) {
        cart = (CartNT) stock;

        GL11.glPushMatrix();
        // Resets the colour so the parts drawn here start from opaque white, whatever colour
        // earlier drawing left set.
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glTranslated(dx, dy, dz);
        // Unlike the flatbed renderer, the yaw offset is -90 and pitch is not negated; changing
        // the offset turns the body 180 degrees end to end, and changing the sign inverts its
        // tilt.
        GL11.glRotatef(-yaw - 90F, 0F, 1F, 0F);
        GL11.glRotatef(pitch, 0F, 0F, 1F);

        GL11.glTranslatef(0.0F, 0.125F, 0.0F);
        GL11.glPushMatrix();
        // Render chassis
        field_76990_c.field_78724_e.func_110577_a(bodyTexture);
        GL11.glTranslatef(0F, 1.0625F, 0F);
        // Only the value 1 selects the brake body; 0 or any other value draws the plain one, and
        // both take the car's primary and secondary colours over the two texture layers.
        if (cart.modified == 1) {
            RenderUtils.renderColourable(body_mod, stock, field_76990_c, texture, cart.colourPrimary, stock.colourSecondary, false);
        } else {
            RenderUtils.renderColourable(body, stock, field_76990_c, texture, cart.colourPrimary, stock.colourSecondary, false);
        }
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // Render wheels and couplings
        GL11.glTranslatef(-1.875F, 0F, 0F);
        field_76990_c.field_78724_e.func_110577_a(this.suspensionTexture);
        suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // This shift is relative to the -1.875 above, so the second suspension unit lands at
        // +1.875.
        GL11.glTranslatef(3.75F, 0F, 0F);
        suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(1.875F, 0.375F, 0F);
        // Both wheelsets share wheelAngle[0], and the second one relies on the wheel texture bound
        // here still being current.
        GL11.glRotatef(cart.wheelAngle[0], 0.0F, 0.0F, 1.0F);
        field_76990_c.field_78724_e.func_110577_a(this.wheelTexture);
        wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-1.875F, 0.375F, 0.0F);
        GL11.glRotatef(cart.wheelAngle[0], 0.0F, 0.0F, 1.0F);

        wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0.375F, 0F);
        RenderUtils.renderCouplings(this, cart);
        GL11.glPopMatrix();
        // This last pop closes the push made at the start of render, so the matrix stack is left
        // as it was found.
        GL11.glPopMatrix();
    }
}
