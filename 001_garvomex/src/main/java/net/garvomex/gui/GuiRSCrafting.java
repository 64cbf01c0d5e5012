/*
 * Client screen for a caboose's crafting grid. It wraps an RSContainerCrafting built from the
 * player's inventory and the caboose, and draws the standard crafting table texture with two
 * translated titles. The titles are drawn in GUI-local coordinates, and the background is centred
 * from the screen and GUI sizes.
 */
package net.garvomex.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.garvomex.container.RSContainerCrafting;
import net.garvomex.stock.cart.CartCaboose;

import org.lwjgl.opengl.GL11;

public class GuiRSCrafting extends GuiContainer {
    private static final ResourceLocation bg = new ResourceLocation("textures/gui/container/crafting_table.png");

    public GuiRSCrafting(InventoryPlayer invPlayer, CartCaboose caboose) {
        super(new RSContainerCrafting(invPlayer, caboose));
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.crafting"), 28, 6, 4210752);
        // The label sits 94 px above the bottom edge of the GUI.
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(bg);
        // Centring: for example, a 176-wide GUI on a 480-wide screen starts at x = 152.
        this.func_73729_b((this.field_146294_l - this.field_146999_f) / 2, (this.field_146295_m - this.field_147000_g) / 2, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
