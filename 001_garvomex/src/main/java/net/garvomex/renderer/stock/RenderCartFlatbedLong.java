/*
 * Draws the long flatbed car: its body, load and posts from OBJ files, two suspension units and
 * two wheelsets from the NTV models, and the couplings. render moves to the car's position, turns
 * it by yaw and pitch, and lifts everything by 0.125. It then draws each part inside its own
 * push/pop pair, so offsets don't carry over from one part to the next. The bogie parts sit
 * symmetrically at x = ±2.75 along the car.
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
import net.garvomex.stock.cart.CartFlatbedLong;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCartFlatbedLong extends RoWRenderRollingStock {

    // Models
    protected ModelBase frame = new NTVFrame();
    protected final ModelBase wheelset = new NTVWheelset();
    protected final ModelBase suspension = new NTVSuspension();

    private final WavefrontObject body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/flatbed/FlatbedLongBody.obj"));

    private final WavefrontObject load = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/flatbed/FlatbedLongLoad.obj"));

    private final WavefrontObject posts = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/cart/flatbed/FlatbedLongPosts.obj"));

    // Textures
    protected final ResourceLocation bodyTexture = new ResourceLocation("row:textures/stock/cart/flatbed/body_long.png");
    protected final ResourceLocation loadTexture = new ResourceLocation("row:textures/stock/cart/flatbed/load_long.png");
    protected final ResourceLocation frameTexture = new ResourceLocation("row:textures/stock/cart/bobber/bobber_frame.png");
    protected final ResourceLocation suspensionTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_suspension.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_wheelset.png");

    protected CartFlatbedLong flatbedLong;

    /**
     * Sets the inherited shadow size to 1.5.
     */
    public RenderCartFlatbedLong() {
        field_76989_e = 1.5F;
    }

    @Override
    public void render(RoWRollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float partialTick) {
        // The cast throws ClassCastException for any other stock type; the field holds the last
        // car drawn.
        flatbedLong = (CartFlatbedLong) stock;

        GL11.glPushMatrix();
        GL11.glTranslated(dx, dy, dz);
        // The model is laid out along x, with bogies at ±2.75, so the yaw turn is offset by 90
        // degrees and pitch is applied about z, the axis across the car.
        GL11.glRotatef(-yaw + 90F, 0F, 1F, 0F);
        GL11.glRotatef(-pitch, 0F, 0F, 1F);
        GL11.glTranslatef(0.0F, 0.125F, 0.0F);
        GL11.glPushMatrix();
        // Render chassis

        GL11.glTranslatef(0F, 1.0625F, 0F);
        field_76990_c.field_78724_e.func_110577_a(this.bodyTexture);
        body.renderAll();
        // The load and posts sit 0.3125 below the body, which puts them 0.75 above the lifted
        // origin, and both use the load texture bound just before them.
        GL11.glTranslatef(0F, -0.3125F, 0F);
        field_76990_c.field_78724_e.func_110577_a(this.loadTexture);
        load.renderAll();
        posts.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // Render wheels and couplings
        GL11.glTranslatef(-2.75F, 0F, 0F);
        field_76990_c.field_78724_e.func_110577_a(this.suspensionTexture);
        // The last argument, 0.0625, is the usual 1/16 model scale.
        suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        // This shift is relative to the -2.75 above, so the second unit lands at +2.75.
        GL11.glTranslatef(5.5F, 0F, 0F);
        suspension.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(2.75F, 0.375F, 0F);
        // Both wheelsets turn by the same negated wheelAngle[0]; the second draw relies on the
        // wheel texture bound here still being current.
        GL11.glRotatef(-flatbedLong.wheelAngle[0], 0.0F, 0.0F, 1.0F);
        field_76990_c.field_78724_e.func_110577_a(this.wheelTexture);
        wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-2.75F, 0.375F, 0.0F);
        GL11.glRotatef(-flatbedLong.wheelAngle[0], 0.0F, 0.0F, 1.0F);

        wheelset.func_78088_a(stock, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 0.375F, 0F);
        // The couplings are drawn 0.375 up on top of the 0.125 lift, and the outer pop after them
        // closes the push made at the start of render.
        RenderUtils.renderCouplings(this, flatbedLong);
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
