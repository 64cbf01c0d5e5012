/*
 * Draws the SSW locomotive on the client each frame from OBJ models, with its cab controls, gauges
 * and wheels posed from the locomotive's live state. render casts the stock to LocoSSW, keeps it
 * in a field, moves the GL matrix to the entity's position and orientation, then draws the body,
 * doors, levers, gauges, wheelsets, optional lamp glows and couplings in that one frame. Each
 * moving part sits in its own push/pop pair so its offset and rotation don't carry into the next
 * part. Models and textures are loaded once, when the renderer is built, and reused for every
 * locomotive it draws.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.helpers.LabelHelper;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.UtilStock;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoSSW;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderLocoSSW extends RoWRenderRollingStock{
    /**
     * All models are loaded at construction, so one renderer instance serves every SSW locomotive
     * without reloading.
     */
    private final WavefrontObject body          = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_body.obj"));
    private final WavefrontObject door_left     = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_door_left.obj"));
    private final WavefrontObject door_right    = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_door_right.obj"));
    private final WavefrontObject wheelset      = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_wheelset.obj"));
    private final WavefrontObject reverser      = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_reverser.obj"));
    private final WavefrontObject regulator     = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_regulator.obj"));
    private final WavefrontObject brake_loco    = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_brake_loco.obj"));
    private final WavefrontObject brake_train   = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_brake_train.obj"));
    private final WavefrontObject button_horn   = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_button_horn.obj"));
    private final WavefrontObject indicator     = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_indicator.obj"));
    private final WavefrontObject gauge         = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_gauge.obj"));
    private final WavefrontObject arrow_red     = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_arrow_red.obj"));
    private final WavefrontObject arrow_black   = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/ssw/ssw_arrow_black.obj"));

    private final WavefrontObject lightBufferGlow = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightBufferGlow.obj"));
    private final WavefrontObject lightHeadGlow   = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightHeadGlow.obj"));

    /**
     * The frame texture covers the body and all cab parts, the wheel texture the two wheelsets,
     * and the light texture the glow models, so each is bound just before its group.
     */
    private final ResourceLocation frameTexture = new ResourceLocation("row:textures/stock/loco/ssw/ssw_frame.png");
    private final ResourceLocation wheelTexture = new ResourceLocation("row:textures/stock/loco/ssw/ssw_wheelset.png");
    private final ResourceLocation lightTexture = new ResourceLocation("row:textures/stock/spares/lights.png");
    
    /**
     * Overwritten at the start of every render call, so it only holds the locomotive currently
     * being drawn.
     */
    private LocoSSW locoSSW;

    public RenderLocoSSW(){
        super();
        field_76989_e = 1.5F;
    }

    @Override
    public void render(RoWRollingStock stock, float x, float y, float z, float rotationYaw, float rotationPitch, float partialTicks){
        locoSSW = (LocoSSW) stock;
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        // Translating before rotating makes yaw and pitch turn the model about the entity's own
        // origin; pitch turns about z because the model's long axis runs along x.
        GL11.glRotatef(-rotationYaw - 90F, 0F, 1F, 0F);
        GL11.glRotatef(rotationPitch, 0F, 0F, 1F);

        GL11.glTranslatef(0F, 1.1875F, 0F);

        // The shift is undone right after the label, so only the label is drawn 1.5 along x.
        GL11.glTranslatef(1.5F, 0F, 0F);
        LabelHelper.drawStockLabel(locoSSW.label, 0.875F, 1.5F);
        GL11.glTranslatef(-1.5F, 0F, 0F);

        func_110776_a(frameTexture);
        body.renderAll();

        GL11.glPushMatrix();
            GL11.glTranslatef(-0.75F, 0F, -1.34375F);
            GL11.glRotatef(-0F, 0F, 1F, 0F);
            door_left.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(-0.75F, 0F, 1.34375F);
            GL11.glRotatef(0F, 0F, 1F, 0F);
            door_right.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.625F, 0F, 0.1875F);
            // Centres the lever on the middle ordinal: ordinal 0 gives -20°, 1 gives 0°, 2 gives
            // +20°.
            GL11.glRotatef(20F * (locoSSW.getReverse().ordinal() - 1F), 0F, 1F, 0F);
            reverser.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.625F, 0F, -0.1875F);
            // Regulator steps 20° per notch from zero, so ordinal 3 turns it 60°.
            GL11.glRotatef(20F * locoSSW.getRegulator().ordinal(), 0F, 1F, 0F);
            regulator.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.40625F, 0F, 1.25F);
            brake_loco.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.71875F, 0F, 1.1875F);
            // Brake handle sweeps a quarter turn over brakeStage 0 to 30: a stage of 15 gives 45°.
            GL11.glRotatef(90F * (locoSSW.brakeStage / 30F), 0F, 1F, 0F);
            brake_train.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            // The button drops by 0.0375 only while hornStage is above 15, and sits at rest for 15
            // or less.
            GL11.glTranslatef(0F, -0.0375F * (locoSSW.hornStage > 15 ? 1F : 0F), 0F);
            button_horn.renderAll();
        GL11.glPopMatrix();
        
        GL11.glPushMatrix();
            // The cast makes the fill ratio a float; an empty tank puts the indicator at 1.68125
            // and a full one at 1.81875, so it moves 0.1375 around 1.75.
            GL11.glTranslatef(0.8321875F, 1.75F + 0.1375F * (-0.5F + (float) locoSSW.fuel / locoSSW.fuelCap), 0.1484375F);
            indicator.renderAll();
        GL11.glPopMatrix();
        
        GL11.glPushMatrix();
            // Fixed at 1.68125, the same height as the fuel indicator at empty.
            GL11.glTranslatef(0.8321875F, 1.68125F, -0.0078125F);
            indicator.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.875F, 2.09375F, -0.125F);
            gauge.renderAll();
            GL11.glTranslatef(0F, 0.0625F, 0F);
                GL11.glPushMatrix();
                    // Math.abs makes running backwards read the same as forwards; 0 km/h gives
                    // -50°, 12.5 gives 0° and 25 gives +50°.
                    GL11.glRotatef(100F * (UtilStock.mpt2kmph(Math.abs(locoSSW.projectedSpeed)) / 25F - 0.5F), 1F, 0F, 0F);
                    arrow_red.renderAll();
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                    // Fixed at -50°, the same angle the red arrow shows at standstill.
                    GL11.glRotatef(-50F, 1F, 0F, 0F);
                    arrow_black.renderAll();
            // This pop closes the black arrow's push and the next closes the gauge's push, keeping
            // the stack balanced.
            GL11.glPopMatrix();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(0.875F, 2.09375F, 0.096875F);
            gauge.renderAll();
            GL11.glTranslatef(0F, 0.0625F, 0F);
            // Same scale as the speed gauge: pressure at zero gives -50°, half of the cap 0°, at
            // the cap +50°.
            GL11.glRotatef(100F * (locoSSW.getPressure() / locoSSW.getPressureCap() - 0.5F), 1F, 0F, 0F);
            arrow_red.renderAll();
        GL11.glPopMatrix();

        // Both wheelsets turn by the first entry of wheelAngle, so they always show the same
        // angle.
        float wheelAngle = locoSSW.wheelAngle[0];

        func_110776_a(wheelTexture);
        GL11.glPushMatrix();
            // The wheelsets sit 1.375 either side of centre along x and 0.6875 below the body
            // origin.
            GL11.glTranslatef(1.375F, -0.6875F, 0F);
            GL11.glRotatef(wheelAngle, 0F, 0F, 1F);
            wheelset.renderAll();
        GL11.glPopMatrix();

        GL11.glPushMatrix();
            GL11.glTranslatef(-1.375F, -0.6875F, 0F);
            GL11.glRotatef(wheelAngle, 0F, 0F, 1F);
            wheelset.renderAll();
        GL11.glPopMatrix();
        
        if(locoSSW.isLightOn){
            func_110776_a(lightTexture);
            // lightmap off so the glow renders at full brightness
            Minecraft.func_71410_x().field_71460_t.func_78483_a(0.0);
            
            GL11.glPushMatrix();
                // Translations pile up: the second buffer glow lands at z -0.875, and the head
                // glow at (-0.9375, 2.3125, 0) on the centre line.
                GL11.glTranslatef(-2.8125F, 0.5F, 0.875F);
                lightBufferGlow.renderAll();
                GL11.glTranslatef(0F, 0F, -1.75F);
                lightBufferGlow.renderAll();
                GL11.glTranslatef(1.875F, 1.8125F, 0.875F);
                lightHeadGlow.renderAll();
            GL11.glPopMatrix();
            
            GL11.glPushMatrix();
                // A half turn about y mirrors the same three glows onto the other end of the
                // locomotive.
                GL11.glRotatef(180F, 0F, 1F, 0F);
                GL11.glTranslatef(-2.8125F, 0.5F, 0.875F);
                lightBufferGlow.renderAll();
                GL11.glTranslatef(0F, 0F, -1.75F);
                lightBufferGlow.renderAll();
                GL11.glTranslatef(1.875F, 1.8125F, 0.875F);
                lightHeadGlow.renderAll();
            GL11.glPopMatrix();
            
            Minecraft.func_71410_x().field_71460_t.func_78463_b(0.0);
        }

        // Together with the earlier 1.1875 lift this leaves couplings 0.5 above the entity origin,
        // still inside the outer matrix so they share its yaw and pitch.
        GL11.glTranslatef(0F, -0.6875F, 0F);
        RenderUtils.renderCouplings(this, locoSSW);

        GL11.glPopMatrix();
    }
}
