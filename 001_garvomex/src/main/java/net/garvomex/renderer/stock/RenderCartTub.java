/*
 * Draws the Cherepanov tub cart: it places and turns it by yaw (offset 180°) and pitch about X,
 * draws the flipped frame, two wheelsets at ±0.5625 on Z that both turn by `wheelAngle[0]`, the 16
 * inventory slots as cubes, and then the couplings. `render` stores the cast cart in `tub`, which
 * `renderInventory` reads, so the inventory must be drawn after that assignment.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelBase;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.block.ModelCube;
import net.garvomex.models.carts.russian.TubFrame;
import net.garvomex.models.carts.russian.TubWheelset;
import net.garvomex.models.coupler.CherCoupler;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.cart.CartCherepanovTub;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderCartTub extends RoWRenderRollingStock {

    //Models
    protected final ModelBase frame = new TubFrame();
    protected final ModelBase coupler = new CherCoupler();
    protected final ModelBase wheelset = new TubWheelset();
    protected final ModelCube cube = new ModelCube();

    //Textures
    protected final ResourceLocation frameTexture = new ResourceLocation("row:textures/stock/cart/tub/tub_frame.png");
    protected final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/cart/tub/tub_wheelset.png");

    protected CartCherepanovTub tub;

    public RenderCartTub() {
        this.field_76989_e = 1.5f;
    }

    @Override
    public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float tick) {
        // The cast throws if any other stock type reaches this renderer.
        tub = (CartCherepanovTub) stock;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glTranslatef(0, 0.25f, 0);
        GL11.glRotatef((-yaw) + 180F, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);

        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0.375f, 0);
        func_110776_a(frameTexture);
        // Scaling X and Y by -1 draws the model turned 180° about Z.
        GL11.glScalef(-1, -1, 1);
        frame.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();

        func_110776_a(wheelTexture);
        // This lift is not inside a push/pop pair, so it also applies to the inventory and is
        // undone before the couplings are drawn.
        GL11.glTranslatef(0, 0.1875f, 0);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, 0.5625F);
        GL11.glRotatef(tub.wheelAngle[0], 1, 0, 0);
        GL11.glScalef(-1, -1, 1);
        wheelset.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glTranslatef(0, 0, -0.5625F);
        GL11.glRotatef(tub.wheelAngle[0], 1, 0, 0);
        GL11.glScalef(-1, -1, 1);
        wheelset.func_78088_a(stock, 0F, 0F, -0.1F, 0F, 0F, 0.0625F);
        GL11.glPopMatrix();

        renderInventory(tub);

        GL11.glTranslatef(0, -0.1875f, 0);
        // Couplings are drawn in a frame turned -90° about Y relative to the body.
        GL11.glRotatef(-90, 0, 1, 0);
        RenderUtils.renderCouplings(this, tub);
        GL11.glPopMatrix();
    }

    /**
     * Lays out 16 slots as 2 groups (+X) × 2 rows (down -Y) × 4 columns (-Z) at half scale. The
     * slot is group*8 + row*4 + column, so group 1, row 1, column 2 gives slot 14.
     */
    private void renderInventory(IInventory inventory) {
        GL11.glPushMatrix();
        GL11.glTranslatef(-0.25F, 1, 0.75F);
        float scale = 0.5F;
        GL11.glScalef(scale, scale, scale);
        for (byte group = 0; group < 2; group++) {
            GL11.glPushMatrix();
            for (byte row = 0; row < 2; row++) {
                GL11.glPushMatrix();
                for (byte column = 0; column < 4; column++) {
                    byte slotId = (byte) (group * 8 + row * 4 + column);
                    if (tub.func_70301_a(slotId) != null) {
                        if (tub.func_70301_a(slotId).func_77973_b() instanceof ItemBlock) {
                            Block block = ((ItemBlock) tub.func_70301_a(slotId).func_77973_b()).field_150939_a;
                            // The texture path is built from the block's top-side (side 1) icon
                            // name for the stack's metadata, and a new ResourceLocation is made
                            // for each filled slot every frame.
                            func_110776_a(new ResourceLocation("minecraft:textures/blocks/" +
                                    block.func_149691_a(1, tub.func_70301_a(slotId).func_77960_j()).func_94215_i() + ".png"));
                            cube.renderAll(0.0625F);
                        } else {
                            // Items that are not blocks are drawn as a cube with a crate texture.
                            func_110776_a(new ResourceLocation("row:textures/blocks_maps/crate_stick.png"));
                            cube.renderAll(0.0625F);
                        }
                    }
                    // Each slot advances the position whether or not it is empty, so the slots
                    // keep fixed places.
                    GL11.glTranslatef(0, 0, -1);
                }
                GL11.glPopMatrix();
                GL11.glTranslatef(0, -1, 0);
            }
            GL11.glPopMatrix();
            GL11.glTranslatef(1, 0, 0);
        }
        GL11.glPopMatrix();
    }
}
