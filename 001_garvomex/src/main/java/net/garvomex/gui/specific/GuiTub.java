/*
 * Client screen for the CartCherepanovTub container: a 176 by 149 panel centred on screen from a
 * single texture, with the cart name and inventory heading drawn over it.
 */
package net.garvomex.gui.specific;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.garvomex.container.specific.ContainerTub;
import net.garvomex.stock.cart.CartCherepanovTub;

import org.lwjgl.opengl.GL11;

public class GuiTub extends GuiContainer {
    public GuiTub(InventoryPlayer invPlayer, CartCherepanovTub tub) {
        super(new ContainerTub(invPlayer, tub));
        this.field_146999_f = 176;
        this.field_147000_g = 149;
    }
    
    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("item.row.stock.cart_cherepanov_tub.name"), 8, 6, 4210752);
        // The heading sits 96 above the bottom edge plus 2, so y = 149 - 96 + 2 = 55 from the
        // panel top.
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }
    
    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        // Resets the colour to opaque white so that earlier drawing state doesn't tint the
        // texture.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("row:textures/gui/gui_tub.png"));
        // Top-left corner that centres the panel; a screen 320 wide gives (320 - 176) / 2 = 72.
        final int posx = (this.field_146294_l - this.field_146999_f) / 2;
        final int posy = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(posx, posy, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
