package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * The bobber (caboose) is laid out as the short flatbed, drawn with the bobber frame texture.
 */
@SideOnly(Side.CLIENT)
public class RenderCartBobber extends RenderCartFlatbed {
    public RenderCartBobber() {
        frameTexture = new ResourceLocation("row:textures/stock/cart/bobber/bobber_frame.png");
    }
}
