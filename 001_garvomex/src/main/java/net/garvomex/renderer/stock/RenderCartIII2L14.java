/*
 * Renders the III2L12 car on the client for each frame. render casts the stock to CartIII2L12,
 * keeps it in the cart field, and builds one matrix from the entity offset, yaw and pitch, raised
 * by 0.125. Inside that matrix it draws the body, the two running-gear units, the lamp glow when
 * the lights are on, and the couplings. Each part has its own push/pop, so every part's offsets
 * are measured from that raised car centre and none carries into the next.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.models.carts.russian.ntv.NTVSuspension;
import net.garvomex.models.carts.russian.ntv.NTVWheelset;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.cart.CartIII2L12;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

/**
 * Draws the III2L12 car: a colourable body, suspension units and wheelsets at the axles (±3.5),
 * the lamp glow at both ends while the lights are on, and the couplings.
 */
@SideOnly(Side.CLIENT)
public class RenderCartIII2L14 extends RoWRenderRollingStock {

    // Models
    protected final ModelBase wheelset = new NTVWheelset();
    protected final ModelBase suspension = new NTVSuspension();
    private final WavefrontObject body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/iii2l12/iii2l12_body.obj"));
    private final WavefrontObject lightBufferGlow = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightBufferGlow.obj"));

    // Textures
    private final ResourceLocation[] texture = new ResourceLocation[] {
            new ResourceLocation("row:textures/stock/cart/iii2l12/iii2l12_b.png"),
            new ResourceLocation("row:textures/stock/cart/iii2l12/iii2l12_p.png")};
    protected final ResourceLocation suspensionTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_suspension.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_wheelset.png");
    private final ResourceLocation lightTexture = new ResourceLocation("row:textures/stock/spares/lights.png");

    /**
     * Overwritten from the argument at the start of every render call, so it always refers to the
     * stock drawn most recently.
     */
    protected CartIII2L12 cart;

    public RenderCartIII2L14() {
        field_76989_e = 1.5F;
    }

    @Override
    public void render(RoWRollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partialTick) {
        cart = (CartIII2L12) stock;

        GL11.glPushMatrix();
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glTranslated(dx, dy, dz);
        // Adding 90 to the negated yaw puts the car's length along the model X axis, which is the
        // axis of the ±3.5 axle and ±6.8125 lamp offsets below.
        GL11.glRotatef(-yaw + 90F, 0F, 1F, 0F);
        // Pitch turns about Z, the cross axis, so on a slope one end rises and the other falls.
        GL11.glRotatef(-pitch, 0F, 0F, 1F);
        GL11.glTranslatef(0.0F, 0.125F, 0.0F);

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 1.0625F, 0F);
        // The body's 1.0625 lift stays inside this push/pop, so the wheels and lamps below are not
        // raised with it.
        RenderUtils.renderColourable(body, cart, field_76990_c, texture, cart.colourPrimary, cart.colourSecondary, false);
        GL11.glPopMatrix();

        // side takes only -1 and +1, which places the two units at x = -3.5 and x = +3.5.
        for (int side = -1; side <= 1; side += 2) {
            GL11.glPushMatrix();
            GL11.glTranslatef(side * 3.5F, 0F, 0F);
            field_76990_c.field_78724_e.func_110577_a(suspensionTexture);
            suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
            // This lift and the rotation after it come after the suspension is drawn, so only the
            // wheelset is raised to axle height 0.375 and turned. Both units turn by the same
            // wheelAngle[0].
            GL11.glTranslatef(0F, 0.375F, 0F);
            GL11.glRotatef(-cart.wheelAngle[0], 0.0F, 0.0F, 1.0F);
            field_76990_c.field_78724_e.func_110577_a(wheelTexture);
            wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
            GL11.glPopMatrix();
        }

        if (cart.isLightOn) {
            func_110776_a(lightTexture);
            // Lightmap off so the glow is drawn at full brightness; switched back on below.
            Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0);
            for (int side = 0; side < 2; side++) {
                GL11.glPushMatrix();
                // For side 0 the glow sits at x = -6.8125. For side 1 the 180° turn about Y comes
                // first, which moves the same offset to x = +6.8125, the other end.
                GL11.glRotatef(180F * side, 0F, 1F, 0F);
                GL11.glTranslatef(-6.8125F, 1.25F, 0F);
                lightBufferGlow.renderAll();
                GL11.glPopMatrix();
            }
            Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0);
        }

        GL11.glPushMatrix();
        // Couplings are drawn from 0.375 above the base, the same height as the wheel axles.
        GL11.glTranslatef(0F, 0.375F, 0F);
        RenderUtils.renderCouplings(this, cart);
        GL11.glPopMatrix();
        // Pops the outer matrix pushed at the start, so the caller's transform is restored.
        GL11.glPopMatrix();
    }
}
