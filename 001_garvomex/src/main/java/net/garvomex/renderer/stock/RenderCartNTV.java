/*
 * Draws one NTV cart each frame: it moves to the entity position, turns by yaw and pitch, then
 * draws frame, body, optional beds, two animated doors with locks, two suspensions, two turning
 * wheelsets, couplings and finally the cargo. `render` stores the cast cart in the `cart` field
 * and `renderLoad` reads it, so `renderLoad` must only run after `render` has set it. Every part
 * is drawn inside its own push/pop pair, so the transforms of one part do not move the next. The
 * door animation comes from a single stage value that is split into a lock phase and a door phase.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.carts.russian.ntv.NTVBeds;
import net.garvomex.models.carts.russian.ntv.NTVBody;
import net.garvomex.models.carts.russian.ntv.NTVDoor;
import net.garvomex.models.carts.russian.ntv.NTVDoorLock;
import net.garvomex.models.carts.russian.ntv.NTVFrame;
import net.garvomex.models.carts.russian.ntv.NTVSuspension;
import net.garvomex.models.carts.russian.ntv.NTVWheelset;
import net.garvomex.models.coupler.PrimaryCoupler;
import net.garvomex.registry.RoWConfig;
import net.garvomex.renderer.tileentity.RendererCrate;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.cart.CartNTV;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCartNTV extends RoWRenderRollingStock {

    /**
     * One static crate renderer is shared by every instance and draws any cargo slot that is not
     * drawn as a plain block.
     */
    private static final RendererCrate crateRender = new RendererCrate();

    //Models
    protected final ModelBase box = new NTVBody();
    protected final ModelBase beds = new NTVBeds();
    protected final ModelBase door = new NTVDoor();
    protected final ModelBase lock = new NTVDoorLock();
    protected final ModelBase frame = new NTVFrame();
    protected final ModelBase coupler = new PrimaryCoupler();
    protected final ModelBase wheelset = new NTVWheelset();
    protected final ModelBase suspension = new NTVSuspension();

    //Textures
    protected final ResourceLocation frameTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_frame.png");
    protected final ResourceLocation bodyTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_body.png");
    protected final ResourceLocation suspensionTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_suspension.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/ntv/ntv_wheelset.png");

    //Blocks
    protected final RenderBlocks renderBlocks;

    //Vars
    protected CartNTV cart;
    /**
     * `stage` is the door progress read each frame, and `lockS` and `doorS` are derived from it.
     * Both are kept in fields, but they are only used within one `render` call.
     */
    private float stage;
    private float lockS, doorS;
    /**
     * The lock turns over the first 30% of the stage and the door slides over the last 80%, so the
     * two overlap between 0.2 and 0.3.
     */
    private float lockDiv = 0.3f, doorDiv = 0.2f;

    public RenderCartNTV() {
        this.field_76989_e = 1.5f;
        this.renderBlocks = new RenderBlocks();
    }

    @Override
    public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float tick) {
        // The cast throws if some other stock type reaches this renderer; the result is kept for
        // `renderLoad`.
        cart = (CartNTV) stock;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glTranslatef(0, 0.0625f, 0);
        // The yaw is negated and offset by 90°, so the model's X axis runs along the cart, and
        // pitch tilts it about Z.
        GL11.glRotatef((-yaw) + 90F, 0, 1, 0);
        GL11.glRotatef(-pitch, 0, 0, 1);

        func_110776_a(frameTexture);
        frame.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        func_110776_a(bodyTexture);
        box.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        // Beds are drawn only when bit 0 of `modified` is set, for example when `modified` is 1 or
        // 3 but not 2.
        if ((cart.modified & 1) == 1) {
            beds.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        }

        //Animate doors
        stage = cart.RSDoor.getStageRelative(tick);
        // With stage 0.25, lockS = 0.25/0.3 ≈ 0.83 and doorS = (0.25-0.2)/0.8 = 0.0625; with stage
        // 0.5, lockS is clamped to 1 and doorS = 0.375.
        lockS = stage > lockDiv ? 1 : stage / lockDiv;
        doorS = stage < doorDiv ? 0 : (stage - doorDiv) / (1 - doorDiv);

        //Door 1
        GL11.glPushMatrix();
        // When fully open, the door has slid 1.875 units along X.
        GL11.glTranslatef(1.875f * doorS, 0, 0);
        door.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);

        GL11.glPushMatrix();
        GL11.glTranslatef(-0.75F, 2.0625F, 1.625F);
        // The translation before the rotation puts the lock's pivot at its mount point, and it
        // swings up to -267° when lockS is 1.
        GL11.glRotatef(lockS * -267.0F, 0.0F, 0.0F, 1.0F);
        lock.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();
        GL11.glPopMatrix();

        //Door 2
        GL11.glPushMatrix();
        // Turning 180° about Y puts the same door and lock on the opposite side, and the later
        // translation then slides it the other way in world space.
        GL11.glRotatef(180, 0, 1, 0);
        GL11.glTranslatef(1.875f * doorS, 0, 0);
        door.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);

        GL11.glPushMatrix();
        GL11.glTranslatef(-0.75F, 2.0625F, 1.625F);
        GL11.glRotatef(lockS * -267.0F, 0.0F, 0.0F, 1.0F);
        lock.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(-1.875f, 0, 0);
        func_110776_a(suspensionTexture);
        suspension.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        // This is measured from the first suspension at -1.875, so the second one ends up at
        // +1.875.
        GL11.glTranslatef(3.75f, 0, 0);
        suspension.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(1.875f, 0.375f, 0);
        GL11.glRotatef(-cart.wheelAngle[0], 0, 0, 1);
        func_110776_a(wheelTexture);
        wheelset.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(-1.875f, 0.375f, 0);
        // Both wheelsets turn by the same angle, `wheelAngle[0]`.
        GL11.glRotatef(-cart.wheelAngle[0], 0, 0, 1);
        wheelset.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0.375f, 0);
        RenderUtils.renderCouplings(this, cart);
        GL11.glPopMatrix();

        // The cargo is hidden only when the doors are fully closed and `hideFreight` is on.
        if (!cart.RSDoor.isFullyClosed() || !RoWConfig.hideFreight) {
            renderLoad();
        }
        GL11.glPopMatrix();
    }

    /* Render boxes here */
    void renderLoad() {
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 1.125f, 0);
        float scale = 0.66f;
        GL11.glScalef(scale, scale, scale);
        for (byte m = 0; m < 2; m++) {
            GL11.glPushMatrix();
            GL11.glTranslatef(-3.843475f, 0.5f, 1.5f);
            for (byte z = 0; z < 4; z++) {
                GL11.glPushMatrix();
                for (byte y = 0; y < 3; y++) {
                    GL11.glPushMatrix();
                    for (byte x = 0; x < 4; x++) {
                        byte slotId = (byte) (m * 48 + z * 12 + y * 4 + x);
                        // Empty slots draw nothing but still advance the translation, so each slot
                        // keeps a fixed place.
                        if (cart.func_70301_a(slotId) != null) {
                            boolean drawCrate = true;
                            if (cart.func_70301_a(slotId).func_77973_b() instanceof ItemBlock) {
                                Block block = ((ItemBlock) cart.func_70301_a(slotId).func_77973_b()).field_150939_a;
                                // A block is drawn with its own textures only when both of these
                                // calls return 0; otherwise it falls back to the crate.
                                if (block.func_149645_b() == 0 && block.func_149701_w() == 0) {
                                    GL11.glPushMatrix();
                                    func_110776_a(TextureMap.field_110575_b);
                                    renderBlocks.func_147800_a(block, cart.func_70301_a(slotId).func_77960_j(), cart.func_70013_c(0));
                                    GL11.glPopMatrix();
                                    // Resets the colour to opaque white before the next draw.
                                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                                    drawCrate = false;
                                }
                            }

                            if (drawCrate) {
                                func_110776_a(crateRender.getTexture());
                                GL11.glTranslatef(-0.5f, -0.5f, -0.5f);
                                crateRender.renderBlock(1);
                            }
                        }
                        GL11.glTranslatef(0, 0, -1);
                    }
                    GL11.glPopMatrix();
                    GL11.glTranslatef(0, 1, 0);
                }
                GL11.glPopMatrix();
                GL11.glTranslatef(1, 0, 0);
            }
            GL11.glPopMatrix();
            // After the first half (slots 0–47), turning 180° about Y mirrors the second half
            // (48–95) to the other end of the cart.
            GL11.glRotatef(180, 0, 1, 0);
        }
        GL11.glPopMatrix();
    }
}
