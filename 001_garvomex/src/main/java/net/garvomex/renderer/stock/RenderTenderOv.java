/*
 * Draws a tender on the client from models and textures that the constructor loads once: a body,
 * one wheelset and seven coal models for fill levels. Each frame, render keeps the entity cast to
 * TenderOv in a field and works inside one pushed matrix. It moves to the entity's position, turns
 * to its yaw and pitch, then draws the label and the body. It then picks a coal model from the
 * fuel fraction, draws the wheelset at three offsets, and finally the couplings.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.helpers.LabelHelper;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.tender.TenderOv;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTenderOv extends RoWRenderRollingStock {
    /**The model of tender body.**/
    private final WavefrontObject body;

    /**Wheelset model (rendered three times on one tender).**/
    private final WavefrontObject wheelset;

    /**The models of coal inside tender (7 models for fill levels).**/
    private final List<WavefrontObject> coal;

    /**Body texture.**/
    private final ResourceLocation frameTexture;

    /**Wheelset texture.**/
    private final ResourceLocation wheelTexture;

    /**Coal texture.**/
    private final ResourceLocation coalTexture;

    /**Cached tender being rendered.**/
    private TenderOv tender;

    public RenderTenderOv() {
        body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/tender/ov/tender_ov_body.obj"));
        wheelset = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/tender/ov/tender_ov_wheelset.obj"));
        coal = new ArrayList<>();
        frameTexture = new ResourceLocation("row:textures/stock/tender/ov/tender_ov_frame.png");
        wheelTexture = new ResourceLocation("row:textures/stock/tender/ov/tender_ov_wheelset.png");
        coalTexture = new ResourceLocation("row:textures/stock/tender/ov/tender_ov_coal.png");

        field_76989_e = 1.5F;

        //Load coal models.
        for(byte i=1; i<=7; i++) coal.add((WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/tender/ov/tender_ov_coal_"+i+".obj")));
    }

    @Override
    public void render(RoWRollingStock tender, float x, float y, float z, float yaw, float pitch, float delta) {
        // The cast throws if another kind of stock reaches this renderer; the field is only read
        // inside this call.
        this.tender = (TenderOv) tender;

        // Every transform below stays inside this matrix, which is popped at the end so nothing
        // carries into later draws.
        GL11.glPushMatrix();
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glTranslated(x, y, z);
        // The half-block lift comes before the rotations, so the tender turns about the raised
        // point.
        GL11.glTranslatef(0F, 0.5F, 0F);

        //Deal with tender own rotations.
        GL11.glRotatef(-yaw+90F, 0F, 1F, 0F);
        GL11.glRotatef(-pitch, 0F, 0F, 1F);

        LabelHelper.drawStockLabel(this.tender.label, 1.375F, 1.5625F);

        //Render tender body.
        func_110776_a(frameTexture);
        body.renderAll();

        //Render tender fuel, picking the coal model matching the fill level.
        if(this.tender.fuel>0 && this.tender.fuel<=this.tender.fuelCap) {
            func_110776_a(coalTexture);
            // The index is ceil(7 × fuel ÷ fuelCap) − 1, and the guard above keeps it in 0..6; for
            // example, fuel 1000 of cap 7000 gives index 0 and a full tender gives 6.
            coal.get((int)(Math.ceil((float)(coal.size()*this.tender.fuel)/this.tender.fuelCap)-1)).renderAll();
        }

        //Render wheelset.
        func_110776_a(wheelTexture);
        // This drop is never popped before the wheelsets or couplings, so both sit 1/16 block
        // lower than the body.
        GL11.glTranslatef(0F, -0.0625F, 0F);

        //Render first wheel.
        GL11.glPushMatrix();
            // Each wheelset has its own pushed matrix, so its offset and spin do not add onto the
            // next one; all three turn by wheelAngle[0].
            GL11.glTranslatef(0.125F, -0F, 0F);
            GL11.glRotatef(-this.tender.wheelAngle[0], 0F, 0F, 1F);
            wheelset.renderAll();
        GL11.glPopMatrix();

        //Render second wheel.
        GL11.glPushMatrix();
            GL11.glTranslatef(1.6875F, -0F, 0F);
            GL11.glRotatef(-this.tender.wheelAngle[0], 0F, 0F, 1F);
            wheelset.renderAll();
        GL11.glPopMatrix();

        //Render third wheel.
        GL11.glPushMatrix();
            GL11.glTranslatef(-1.625F, -0F, 0F);
            GL11.glRotatef(-this.tender.wheelAngle[0], 0F, 0F, 1F);
            wheelset.renderAll();
        GL11.glPopMatrix();

        RenderUtils.renderCouplings(this, this.tender);
        GL11.glPopMatrix();
    }
}
