package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoHandcar;

import org.lwjgl.opengl.GL11;

/**
 * Draws the handcar: the body, two wheelsets turned by wheelAngle[0] and the pump lever moved by
 * the crank angle wheelAngle[1]. The handcar has no couplers, so renderCouplings draws nothing.
 */
@SideOnly(Side.CLIENT)
public class RenderHandcar extends RoWRenderRollingStock {
    private final WavefrontObject body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/handcar/handcar_body.obj"));
    private final WavefrontObject wheelset = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/handcar/handcar_wheelset.obj"));
    private final WavefrontObject lever = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/handcar/handcar_lever.obj"));

    private final ResourceLocation texture = new ResourceLocation("row:textures/stock/loco/handcar/handcar.png");

    private LocoHandcar handcar;

    public RenderHandcar() {
        field_76989_e = 1.5F;
    }

    @Override
    public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float delta) {
        handcar = (LocoHandcar) stock;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        GL11.glRotatef(-yaw + 90F, 0F, 1F, 0F);
        GL11.glRotatef(-pitch, 0F, 0F, 1F);

        func_110776_a(texture);
        body.renderAll();

        // Wheelsets sit at x ±0.5 and turn together.
        for (int side = -1; side <= 1; side += 2) {
            GL11.glPushMatrix();
            GL11.glTranslatef(side * 0.5F, 0.375F, 0F);
            GL11.glRotatef(-handcar.wheelAngle[0], 0F, 0F, 1F);
            wheelset.renderAll();
            GL11.glPopMatrix();
        }

        // The lever pivots above the centre and rocks ±20° with the pump crank, wheelAngle[1].
        GL11.glPushMatrix();
        GL11.glTranslatef(0F, 1.125F, 0F);
        GL11.glRotatef(20F * (float) Math.sin(Math.toRadians(handcar.wheelAngle[1])), 0F, 0F, 1F);
        lever.renderAll();
        GL11.glPopMatrix();

        RenderUtils.renderCouplings(this, handcar);
        GL11.glPopMatrix();
    }
}
