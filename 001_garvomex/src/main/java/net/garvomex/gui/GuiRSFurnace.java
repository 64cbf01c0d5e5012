/*
 * Client screen for a caboose's furnace, backed by RSContainerSmelting. It keeps the caboose's
 * RSFurnace so each frame can read its burn and cook times. The background draws the standard
 * furnace texture, then overlays the flame and the progress arrow, cut from the texture at u = 176
 * and sized from those times.
 */
package net.garvomex.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.garvomex.container.RSContainerSmelting;
import net.garvomex.stock.cart.CartCaboose;
import net.garvomex.stock.core.plugin.RSFurnace;

import org.lwjgl.opengl.GL11;

public class GuiRSFurnace extends GuiContainer {
    private static final ResourceLocation bg = new ResourceLocation("textures/gui/container/furnace.png");
    private final RSFurnace furnace;

    public GuiRSFurnace(InventoryPlayer invPlayer, CartCaboose caboose) {
        super(new RSContainerSmelting(invPlayer, caboose));
        furnace = caboose.getFurnace();
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.furnace"), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, this.field_147000_g - 96 + 2, 4210752);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.field_146297_k.func_110434_K().func_110577_a(bg);
        final int posx = (this.field_146294_l - this.field_146999_f) / 2;
        final int posy = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(posx, posy, 0, 0, this.field_146999_f, this.field_147000_g);
        // The flame is 13 px high at a fresh fuel item, the arrow 24 px wide at a finished item.
        if (furnace.furnaceBurnTime > 0) {
            // A zero currentItemBurnTime falls back to 200 so the division never divides by zero.
            // For example, a burn time of 800 out of 1600 gives a flame 6 px high. The flame is
            // drawn flame + 1 rows tall, so its bottom stays at posy + 49 as it shrinks.
            int flame = furnace.furnaceBurnTime * 13 / (furnace.currentItemBurnTime == 0 ? 200 : furnace.currentItemBurnTime);
            this.func_73729_b(posx + 56, posy + 48 - flame, 176, 12 - flame, 14, flame + 1);
        }
        // The width assumes a 200-tick cook. A cook time of 100 gives 24 * 100 / 200 + 1 = 13 px,
        // and a cook time of 0 still draws a 1 px sliver.
        this.func_73729_b(posx + 79, posy + 34, 176, 14, furnace.furnaceCookTime * 24 / 200 + 1, 16);
    }
}
