/*
 * Client screen for the CartNTV container: a 302 by 256 panel centred on screen, with its
 * background split across two textures and the cart title and inventory heading drawn over it.
 */
package net.garvomex.gui.specific;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.garvomex.container.specific.ContainerNTV;
import net.garvomex.stock.cart.CartNTV;

import org.lwjgl.opengl.GL11;

public class GuiNTV extends GuiContainer {
    /**
     * The left texture fills the first 256 columns, and the right one fills the remaining 46 of
     * the 302-pixel width.
     */
    static final ResourceLocation bgLeft;
    static final ResourceLocation bgRight;

    public GuiNTV(final InventoryPlayer playerInv, final CartNTV cart) {
        super(new ContainerNTV(playerInv, cart));
        // These sizes feed the centring in the background draw; for example, on a 427 by 240
        // screen the left edge is (427 - 302) / 2 = 62 and the top is (240 - 256) / 2 = -8.
        this.field_146999_f = 302;
        this.field_147000_g = 256;
    }

    static {
        bgLeft = new ResourceLocation("row:textures/gui/gui_ntv_left.png");
        bgRight = new ResourceLocation("row:textures/gui/gui_ntv_right.png");
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // Coordinates are relative to the panel's top-left: the localised cart name goes at (8, 6)
        // and the inventory heading at (71, 140), both in the same colour.
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("item.row.stock.cart_ntv.name"), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 71, 140, 4210752);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        // Resets the colour to opaque white so that earlier drawing state doesn't tint the
        // textures.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(GuiNTV.bgLeft);
        // The background is wider than one texture, so it is drawn in two parts
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, 256, this.field_147000_g);
        this.field_146297_k.func_110434_K().func_110577_a(GuiNTV.bgRight);
        // Starts 256 pixels right of the left half and copies 302 - 256 = 46 columns from the
        // right texture's origin.
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2 + 256, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f - 256, this.field_147000_g);
    }
}
