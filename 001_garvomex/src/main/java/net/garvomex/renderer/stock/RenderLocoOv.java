package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.helpers.LabelHelper;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoOv;

import org.lwjgl.opengl.GL11;

/**
 * Draws the OV 0-4-0: a colourable body with the label, the cab controls (regulator, reverse,
 * brake, whistle), the lamps and their glow while the lights are on, two wheelsets turned by
 * wheelAngle[0], and the couplings.
 */
@SideOnly(Side.CLIENT)
public class RenderLocoOv extends RoWRenderRollingStock
{
	private final WavefrontObject body		= load("ov/ov_body");
	private final WavefrontObject wheelset	= load("ov/ov_wheelset");
	private final WavefrontObject regulator	= load("ov/ov_regulator");
	private final WavefrontObject reverse	= load("ov/ov_reverse");
	private final WavefrontObject brake		= load("ov/ov_brake");
	private final WavefrontObject whistle	= load("ov/ov_whistle");
	private final WavefrontObject headlight			= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightHead.obj"));
	private final WavefrontObject lightHeadGlow		= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightHeadGlow.obj"));

	private final ResourceLocation[] tex_body = new ResourceLocation[] {
			new ResourceLocation("row:textures/stock/loco/ov/ov_b.png"),
			new ResourceLocation("row:textures/stock/loco/ov/ov_p.png")};
	private final ResourceLocation wheelTexture	= new ResourceLocation("row:textures/stock/loco/ov/ov_wheelset.png");
	private final ResourceLocation lightTexture	= new ResourceLocation("row:textures/stock/spares/lights.png");

	private LocoOv loco;

	public RenderLocoOv()
	{
		field_76989_e = 1.5F;
	}

	private static WavefrontObject load(String name)
	{
		return (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/loco/" + name + ".obj"));
	}

	@Override
	public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float delta)
	{
		loco = (LocoOv) stock;
		GL11.glPushMatrix();
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-yaw + 90, 0, 1, 0);
		GL11.glRotatef(-pitch, 0, 0, 1);
		GL11.glTranslatef(0, 0.5F, 0);

		RenderUtils.renderColourable(body, loco, field_76990_c, tex_body, loco.colourPrimary, loco.colourSecondary, false);
		LabelHelper.drawStockLabel(loco.label, 1.5F, 1.5F);

		// Cab controls share the base body texture, as on the Yer.
		func_110776_a(tex_body[0]);
		GL11.glPushMatrix();
		GL11.glTranslatef(2.5F, 1.5F, 0.25F);
		// The lever swings from -40° at zero to +40° at the maximum.
		GL11.glRotatef(80 * ((float) loco.getRegulator() / loco.getRegulatorMax() - 0.5F), 1, 0, 0);
		regulator.renderAll();
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		GL11.glTranslatef(2.5F, 1.1875F, -0.5F);
		// Eight turns of the wheel over the full reverse travel of 300.
		GL11.glRotatef(-loco.reverse / RoWLocomotive.maxReverse * 360 * 8, 1, 0, 0);
		reverse.renderAll();
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		GL11.glTranslatef(2.375F, 1.1875F, 0.75F);
		GL11.glRotatef(-loco.brakeStage * 3, 0, 1, 0);
		brake.renderAll();
		GL11.glPopMatrix();

		GL11.glPushMatrix();
		GL11.glTranslatef(1.9375F, 2.4375F, 0);
		GL11.glRotatef(7.5F + 25 * (float) Math.sin(Math.PI * loco.hornStage / 50), 0, 0, 1);
		whistle.renderAll();
		GL11.glPopMatrix();

		func_110776_a(lightTexture);
		GL11.glPushMatrix();
		GL11.glTranslatef(-2.75F, 1.75F, 0);
		headlight.renderAll();
		if (loco.isLightOn)
		{
			// The glow is drawn with the lightmap off; the paired call switches it back on.
			Minecraft.func_71410_x().field_71460_t.func_78483_a(0);
			lightHeadGlow.renderAll();
			Minecraft.func_71410_x().field_71460_t.func_78463_b(0);
		}
		GL11.glPopMatrix();

		func_110776_a(wheelTexture);
		for (int side = -1; side <= 1; side += 2)
		{
			GL11.glPushMatrix();
			GL11.glTranslatef(side * 0.75F, 0, 0);
			GL11.glRotatef(-loco.wheelAngle[0], 0, 0, 1);
			wheelset.renderAll();
			GL11.glPopMatrix();
		}

		RenderUtils.renderCouplings(this, loco);
		GL11.glPopMatrix();
	}
}
