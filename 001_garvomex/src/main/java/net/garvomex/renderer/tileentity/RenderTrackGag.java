/*
 * Draws nothing except RendererTrackNormal's track box at the tile's camera-relative offset, with
 * -1 as last argument, and only while RoWConfig.drawBoxes is true.
 */
package net.garvomex.renderer.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.garvomex.registry.RoWConfig;

public class RenderTrackGag extends TileEntitySpecialRenderer {

    public RenderTrackGag() {}

    public void func_147500_a(TileEntity te, double dx, double dy, double dz, float partialTicks) {
        if (RoWConfig.drawBoxes) RendererTrackNormal.renderTrackBox(dx, dy, dz, -1);
    }
}
