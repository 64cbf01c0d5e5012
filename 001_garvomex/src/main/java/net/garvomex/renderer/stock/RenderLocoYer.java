/*
 * Draws a steam locomotive and all its moving parts each frame from the state of a LocoYer.
 * render() casts the stock, then works through nested GL matrix blocks in order: the body block
 * (frame, short or long cabin, label, glass, cab controls, lamps and glow), the wheel block (three
 * wheelsets, siderods, mainrods and flyrods turning with wheelAngle[0]), the expansion rods and
 * pistons, and finally the couplings. Every part angle and offset comes from loco fields read
 * during the same call. The last loco rendered is kept in the loco field, which each render call
 * overwrites.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.helpers.LabelHelper;
import net.garvomex.models.coupler.PrimaryCoupler;
import net.garvomex.models.loco.russian.yer.YerBrake;
import net.garvomex.models.loco.russian.yer.YerCabinLong;
import net.garvomex.models.loco.russian.yer.YerCabinShort;
import net.garvomex.models.loco.russian.yer.YerExporodLeft;
import net.garvomex.models.loco.russian.yer.YerExporodRight;
import net.garvomex.models.loco.russian.yer.YerFlyrod;
import net.garvomex.models.loco.russian.yer.YerFrame;
import net.garvomex.models.loco.russian.yer.YerGlass;
import net.garvomex.models.loco.russian.yer.YerMainrodLeft;
import net.garvomex.models.loco.russian.yer.YerMainrodRight;
import net.garvomex.models.loco.russian.yer.YerPistonLeft;
import net.garvomex.models.loco.russian.yer.YerPistonRight;
import net.garvomex.models.loco.russian.yer.YerRegulator;
import net.garvomex.models.loco.russian.yer.YerReverse;
import net.garvomex.models.loco.russian.yer.YerSiderod;
import net.garvomex.models.loco.russian.yer.YerWheelsetInner;
import net.garvomex.models.loco.russian.yer.YerWheelsetOuter;
import net.garvomex.models.loco.russian.yer.YerWhistleRod;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoYer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderLocoYer extends RoWRenderRollingStock
{
	// Models
	protected final ModelBase frame			= new YerFrame();
	protected final ModelBase cabinShort	= new YerCabinShort();
	protected final ModelBase cabinLong		= new YerCabinLong();
	
	protected final ModelBase wheelsetOut		= new YerWheelsetOuter();
	protected final ModelBase wheelsetInner		= new YerWheelsetInner();
	protected final ModelBase pistonLeft		= new YerPistonLeft();
	protected final ModelBase pistonRight		= new YerPistonRight();
	protected final ModelBase siderod			= new YerSiderod();
	protected final ModelBase mainrodLeft		= new YerMainrodLeft();
	protected final ModelBase mainrodRight		= new YerMainrodRight();
	protected final ModelBase exporodLeft		= new YerExporodLeft();
	protected final ModelBase exporodRight		= new YerExporodRight();
	protected final ModelBase flyrod			= new YerFlyrod();

	protected final ModelBase coupler		= new PrimaryCoupler();
	
	protected final ModelBase whistleRod	= new YerWhistleRod();
	protected final ModelBase regulator		= new YerRegulator();
	protected final ModelBase reverse		= new YerReverse();
	protected final ModelBase brake			= new YerBrake();
	
	protected final ModelBase glass			= new YerGlass();
	
	// Objects
	private final WavefrontObject bufferlight		= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightBuffer.obj"));
	private final WavefrontObject headlight			= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightHead.obj"));
	private final WavefrontObject lightBufferGlow	= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightBufferGlow.obj"));
	private final WavefrontObject lightHeadGlow		= (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/LightHeadGlow.obj"));
	
	// Textures
	private final ResourceLocation frameTexture	= new ResourceLocation("row:textures/stock/loco/yer/frame.png");
	private final ResourceLocation glassTexture	= new ResourceLocation("row:textures/stock/loco/yer/glass.png");
	private final ResourceLocation lightTexture	= new ResourceLocation("row:textures/stock/spares/lights.png");
	
	private final ResourceLocation outerWheelTexture	= new ResourceLocation("row:textures/stock/loco/yer/yer_wheelset_outer.png");
	private final ResourceLocation innerWheelTexture	= new ResourceLocation("row:textures/stock/loco/yer/yer_wheelset_inner.png");
	private final ResourceLocation siderodTexture		= new ResourceLocation("row:textures/stock/loco/yer/yer_siderod.png");
	private final ResourceLocation pistonTexture		= new ResourceLocation("row:textures/stock/loco/yer/yer_piston.png");
	
	// Other
	private LocoYer loco;
	
	private final ResourceLocation[] tex_cabin		= new ResourceLocation[3];
	private final ResourceLocation[] tex_cabin_long	= new ResourceLocation[3];
	
	public RenderLocoYer()
	{
		field_76989_e = 1.5F;
		
		tex_cabin_long[0] = new ResourceLocation("row:textures/stock/loco/yer/cabin_long_b.png");
		tex_cabin_long[1] = new ResourceLocation("row:textures/stock/loco/yer/cabin_long_p.png");
		tex_cabin_long[2] = new ResourceLocation("row:textures/stock/loco/yer/cabin_long_s.png");
		
		tex_cabin[0] = new ResourceLocation("row:textures/stock/loco/yer/cabin_b.png");
		tex_cabin[1] = new ResourceLocation("row:textures/stock/loco/yer/cabin_p.png");
		tex_cabin[2] = new ResourceLocation("row:textures/stock/loco/yer/cabin_s.png");
	}
	
	@Override
	public void render(RoWRollingStock stock, float x, float y, float z, float yaw, float pitch, float renderTickTime)
	{
		// The last stock rendered stays in this field until the next call; a stock that is not a
		// LocoYer throws ClassCastException here.
		loco = (LocoYer)stock;
		GL11.glPushMatrix();
		GL11.glColor4f(1, 1, 1, 1);
		GL11.glTranslated(x, y, z);
		// The +90 turn lays the loco's length along local X, so the wheelsets below are spaced
		// along X and spin about Z.
		GL11.glRotatef(-yaw + 90, 0, 1, 0);
		GL11.glRotatef(-pitch, 0, 0, 1);
		GL11.glTranslatef(0, 0.5F, 0);
		
		// This block holds the body, controls and lamps, all lowered by 0.34375 together; it is
		// popped at the end of the lamp section.
		GL11.glPushMatrix();
		GL11.glTranslatef(0F, -0.34375F, 0F);
		func_110776_a(frameTexture);
		GL11.glPushMatrix();
		GL11.glTranslatef(0, -0.0625F, 0);
		frame.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// modified 0 selects the short cabin, and any other value selects the long cabin; each
		// takes its own three-texture array with the primary and secondary colours.
		if(loco.modified == 0)
			RenderUtils.renderColourable(cabinShort, loco, field_76990_c, tex_cabin, loco.colourPrimary, stock.colourSecondary, false);
		else
			RenderUtils.renderColourable(cabinLong, loco, field_76990_c, tex_cabin_long, loco.colourPrimary, stock.colourSecondary, false);
		
		// Shifting by 1.5 and back by the same amount places the label without needing an extra
		// push/pop.
		GL11.glTranslatef(1.5F, 0.0F, 0);
		LabelHelper.drawStockLabel(loco.label, 2.125F, 1.5F);
		GL11.glTranslatef(-1.5F, 0.0F, 0);
		
		func_110776_a(glassTexture);
		glass.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		
		// The regulator, reverser, brake and whistle rod below are all drawn with the first
		// long-cabin texture, whichever cabin is shown.
		func_110776_a(tex_cabin_long[0]);
		GL11.glPushMatrix();
		GL11.glScalef(-1, -1, 1);
			GL11.glTranslatef(-2.625F, -2.625F, 0F);
			GL11.glRotatef(180, 0, 0, 1);
			// Regulator lever swing of ±40° around centre: at 0 it sits at -40°, at half of
			// getRegulatorMax() at 0°, at the maximum at +40°. The float cast keeps the ratio from
			// being integer-divided.
			GL11.glRotatef(80 * ((float)loco.getRegulator() / loco.getRegulatorMax() - 0.5F), 1, 0, 0);
			regulator.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glScalef(-1, -1, 1);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(-1, -1, 1);
			GL11.glTranslatef(-2.625F, -2.3125F, -0.6875F);
			GL11.glRotatef(180, 0, 0, 1);
			// The reverser wheel turns eight full revolutions over the whole reverse range,
			// starting from a -45° rest angle; reverse equal to maxReverse gives -2925°.
			GL11.glRotatef(-loco.reverse / RoWLocomotive.maxReverse * 360 * 8 - 45, 1, 0, 0);
			reverse.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glScalef(-1, -1, 1);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(-1, -1, 1);
			GL11.glTranslatef(-2.5F, -2.75F, -1.25F);
			// Brake handle turns 3° per brake stage about Y, so stage 10 gives -30°.
			GL11.glRotatef(-loco.brakeStage * 3, 0, 1, 0);
			brake.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glScalef(-1, -1, 1);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glScalef(-1, -1, 1);
			GL11.glTranslatef(-2.0625F, -3.5625F, 0);
			// The whistle rod rests at 7.5° and rises by up to 25° on a sine of hornStage. Stage
			// 25 gives 32.5°, and stage 50 returns it to 7.5°.
			GL11.glRotatef(7.5F + 25 * (float)Math.sin(Math.PI * loco.hornStage / 50), 0, 0, 1);
			whistleRod.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glScalef(-1, -1, 1);
		GL11.glPopMatrix();
		
		func_110776_a(lightTexture);
		GL11.glPushMatrix();
		// The two buffer lamps mirror each other at z +0.5625 and -0.5625; the head lamp is then
		// placed relative to the second one.
		GL11.glTranslatef(-3.1875F, 1.125F, 0.5625F );
		bufferlight.renderAll();
		GL11.glTranslatef(0, 0, -1.125F);
		bufferlight.renderAll();
		GL11.glTranslatef(7F / 16F, 1.78125F, 0.5625F);
		headlight.renderAll();
		GL11.glPopMatrix();
		
		// The glow meshes reuse the same three lamp positions. The renderer's lightmap is switched
		// off before them and back on after them, so they are drawn unaffected by world light.
		if(loco.isLightOn)
		{
			Minecraft.func_71410_x().field_71460_t.func_78483_a(0);
			GL11.glPushMatrix();
			GL11.glTranslatef(-3.1875F, 1.125F, 0.5625F);
			lightBufferGlow.renderAll();
			GL11.glTranslatef(0, 0, -1.125F);
			lightBufferGlow.renderAll();
			GL11.glTranslatef(7F / 16F, 1.78125F, 0.5625F);
			lightHeadGlow.renderAll();
			GL11.glPopMatrix();
			Minecraft.func_71410_x().field_71460_t.func_78463_b(0);
		}
		GL11.glPopMatrix();
		
		func_110776_a(outerWheelTexture);
		GL11.glPushMatrix();
		GL11.glTranslatef(2 * -11.5F / 16F, 0, 0);
		GL11.glRotatef(-loco.wheelAngle[0], 0, 0, 1);
		wheelsetOut.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(2 * 11.5F / 16F, 0, 0);
		GL11.glRotatef(-loco.wheelAngle[0], 0, 0, 1);
		wheelsetOut.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		// This block rotates the inner wheelset by -wheelAngle[0]. The rod sub-blocks inside it
		// inherit that rotation, and it is popped after the right mainrod.
		GL11.glPushMatrix();
		GL11.glRotatef(-loco.wheelAngle[0], 0, 0, 1);
		func_110776_a(innerWheelTexture);
		wheelsetInner.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		
		GL11.glPushMatrix();
		// Turning by +wheelAngle[0] after moving to the crank pin cancels the enclosing
		// -wheelAngle[0]. The pin therefore circles the axle while the siderod itself stays level.
		GL11.glTranslatef(4F / 16F, 0, 60F / 64F);
		GL11.glRotatef(loco.wheelAngle[0], 0, 0, 1);
		func_110776_a(siderodTexture);
		siderod.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glRotatef(180, 0, 0, 1);
		// Connecting-rod angle from a crank of 4 and a rod of 22: asin(4·sinθ/22). At θ = 90° this
		// is about 10.5°, and at 0° or 180° the rod lies flat. The translate by 22/16 then reaches
		// the rod's far end.
		GL11.glRotatef((float)(-Math.toDegrees(Math.asin((4 * Math.sin(Math.toRadians(loco.wheelAngle[0]))) / 22))), 0, 0, 1);
		GL11.glTranslatef(22F / 16F, 0, 1F / 16F);
		mainrodLeft.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		// Flyrod angle from the crank position and the expansion link swing
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 2F / 16F, 17F / 16F);
		GL11.glRotatef(loco.wheelAngle[0], 0, 0, 1);
		// a equals 90° minus the expansion-link angle used for exporodLeft further down, because
		// 73.1962 + 16.8038 = 90. ctx and cty form the vector from the flyrod pivot to the link
		// end, and atan2 turns it into the rod angle. At θ = 90: a ≈ 49.55, ctx ≈ 8.76, cty ≈
		// 0.31, giving about 2°.
		float a = 73.1962F - 23.6960F * (float)Math.cos(Math.toRadians(loco.wheelAngle[0] - 93.7891F));
		float ctx = (float)(10 + 2 * Math.cos(Math.toRadians(loco.wheelAngle[0] - 90)) - 5 * Math.cos(Math.toRadians(a)));
		float cty = (float)(-2 * Math.sin(Math.toRadians(loco.wheelAngle[0] - 90)) - 3.5F + 5 * Math.sin(Math.toRadians(a)));
		GL11.glRotatef((float)Math.toDegrees(Math.atan2(cty, ctx)), 0, 0, 1);
		flyrod.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(-2F / 16F, 0, -18F / 16F);
		GL11.glRotatef(loco.wheelAngle[0], 0, 0, 1);
		// The right flyrod uses the same formulas with every phase shifted 90° later, so the two
		// sides work a quarter turn apart.
		a = 73.1962F - 23.6960F * (float)Math.cos(Math.toRadians(loco.wheelAngle[0] - 183.7891F));
		ctx = (float)(10 + 2 * Math.cos(Math.toRadians(loco.wheelAngle[0] - 180)) - 5 * Math.cos(Math.toRadians(a)));
		cty = (float)(-2 * Math.sin(Math.toRadians(loco.wheelAngle[0] - 180)) - 3.5F + 5 * Math.sin(Math.toRadians(a)));
		GL11.glRotatef((float)Math.toDegrees(Math.atan2(cty, ctx)), 0, 0, 1);
		flyrod.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0, -4F / 16F, -14F / 16F);
		GL11.glRotatef(loco.wheelAngle[0], 0, 0, 1);
		siderod.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glRotatef(180, 0, 0, 1);
		// The right mainrod uses θ + 90 for the same quarter-turn offset between sides; its far
		// end is shifted to -1/16 in Z, the mirror of the left.
		GL11.glRotatef((float)(-Math.toDegrees(Math.asin((4 * Math.sin(Math.toRadians(loco.wheelAngle[0] + 90))) / 22))), 0, 0, 1);
		GL11.glTranslatef(22F / 16F, 0, -1F / 16F);
		mainrodRight.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
		
		// The expansion rods sit outside the wheel block, so they do not turn with the wheels.
		// Each swings ±23.696° around a fixed 16.8038° tilt, with the right side 90° behind the
		// left.
		GL11.glPushMatrix();
		GL11.glTranslatef(-10F / 16F, 3.5F / 16F, 19F / 16F);
		GL11.glRotatef(16.8038F, 0, 0, 1);
		GL11.glRotatef(23.696F * (float)(Math.cos(Math.toRadians(loco.wheelAngle[0] - 93.7891F))), 0, 0, 1);
		exporodLeft.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(-10F / 16F, 3.5F / 16F, -19F / 16F);
		GL11.glRotatef(16.8038F, 0, 0, 1);
		GL11.glRotatef(23.696F * (float)(Math.cos(Math.toRadians(loco.wheelAngle[0] - 183.7891F))), 0, 0, 1);
		exporodRight.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(2 * -11.5F / 16F, -3.5F / 16F, 0);
		GL11.glPushMatrix();
		// The piston slides cos(θ)·4/16 along X, a ±0.25 stroke that matches the crank radius of 4
		// used for the mainrods. The right piston uses θ + 90.
		GL11.glTranslatef((float)(Math.cos(Math.toRadians(loco.wheelAngle[0])) * 4 / 16), 0F, 17F / 16F);
		GL11.glRotatef(180, 0, 1, 0);
		GL11.glRotatef(180, 0, 0, 1);
		func_110776_a(pistonTexture);
		pistonLeft.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef((float)(Math.cos(Math.toRadians(loco.wheelAngle[0] + 90)) * 4 / 16), 0, -17F / 16F);
		GL11.glRotatef(180, 0, 0, 1);
		pistonRight.func_78088_a(loco, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, 0);
		RenderUtils.renderCouplings(this, loco);
		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}
}
