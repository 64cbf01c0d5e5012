/*
 * Client-side drawing helpers for rolling stock: layered tinted model rendering, the
 * screw-and-buffer coupling gear at each end of a cart, and a text label floating over an entity.
 * Coupling drawing reuses two models and two textures loaded once when the class initialises. The
 * coupling and label methods wrap their transforms in a matrix push and pop. The tinting and label
 * methods end by setting the colour back to opaque white, so later draws are not tinted.
 */
package net.garvomex.renderer.util;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderUtils {
	
	/**
	 * Loaded once at class initialisation and shared by every coupling draw of both coupler types.
	 */
	protected static final WavefrontObject buffer = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/BnC_buffer.obj"));
	protected static final WavefrontObject screw = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/stock/spares/BnC_screw.obj"));
	/**
	 * Each texture is bound just before its matching model is drawn in renderCouplingByType.
	 */
	protected static final ResourceLocation tex_buffer = new ResourceLocation("row:textures/stock/spares/BnC_buffer.png");
	protected static final ResourceLocation tex_screw = new ResourceLocation("row:textures/stock/spares/BnC_screw.png");

	/**
	 * Draws the model once per texture layer. Pass 0 uses tex[0] in untinted white (16777215 is
	 * 0xFFFFFF), and pass 1 uses tex[1] tinted by primaryColour. Pass 2 runs only when shouldPaint
	 * is true and uses tex[2] tinted by secondaryColour. So tex needs two entries, or three when
	 * painting.
	 */
	public static void renderColourable(ModelBase model, Entity entity, RenderManager renderManager, ResourceLocation[] tex, int primaryColour, int secondaryColour, boolean shouldPaint) {
		float light = 1.0F;
		int color = 16777215;
		for(int pass = 0; pass < (shouldPaint ? 3 : 2); pass ++){
			renderManager.field_78724_e.func_110577_a(tex[pass]);
			switch(pass){
			case 1: color = primaryColour;
					break;
			case 2: color = secondaryColour;
					break;
			}
			// Unpacks 0xRRGGBB into 0..1 channels; for example 0xFF8000 gives red 1.0, green
			// 128/255 ≈ 0.502 and blue 0. light stays 1.0, so the tint is applied unchanged.
			float red = (color >> 16 & 255) / 255.0F;
			float green = (color >> 8 & 255) / 255.0F;
			float blue = (color & 255) / 255.0F;
	    	GL11.glColor4f(red * light, green * light, blue * light, 1.0F);
			// 0.0625 is 1/16, passed as the model's scale argument.
			model.func_78088_a(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
    	// Back to opaque white so whatever is drawn next does not keep the last pass's tint.
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Uses the same layered passes as the ModelBase overload, but each pass draws every group of
	 * the OBJ model.
	 */
	public static void renderColourable(WavefrontObject model, Entity entity, RenderManager renderManager, ResourceLocation[] tex, int primaryColour, int secondaryColour, boolean shouldPaint) {
		float light = 1.0F;
		int color = 16777215;
		for(int pass = 0; pass < (shouldPaint ? 3 : 2); pass ++){
			renderManager.field_78724_e.func_110577_a(tex[pass]);
			switch(pass){
			case 1: color = primaryColour;
					break;
			case 2: color = secondaryColour;
					break;
			}
			float red = (color >> 16 & 255) / 255.0F;
			float green = (color >> 8 & 255) / 255.0F;
			float blue = (color & 255) / 255.0F;
	    	GL11.glColor4f(red * light, green * light, blue * light, 1.0F);
	    	model.renderAll();
		}
    	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
	
	/**
	 * The front coupling gets direction 1 and the rear gets -1. That sign mirrors both the
	 * rotation and the Z offset in renderCouplingByType.
	 */
	public static void renderCouplings(Render render, RoWRollingStock cart){
		renderCouplingByType(render, cart.couplerFrontPos, cart.couplerFrontType, 1);
		renderCouplingByType(render, cart.couplerRearPos, cart.couplerRearType, -1);
	}
	
	/**
	 * Draws a screw between two side buffers for the two handled coupler types, and nothing for
	 * any other type. The gear is turned 90 degrees about Y times direction (+90 front, -90 rear).
	 * It is then moved along Z by the coupler's relative Z with its sign flipped by direction,
	 * plus 12/16.
	 */
	public static void renderCouplingByType(Render render, RotativePoint coupler, RoWRollingStock.CouplerType type, int direction){
		if(type == RoWRollingStock.CouplerType.BnC_RUSS){
			GL11.glPushMatrix();
			GL11.glRotatef(90 * direction, 0F, 1F, 0F);
			GL11.glTranslatef(0, 9 / 16F, coupler.getRelZ() * -direction + 12 / 16F);
			FMLClientHandler.instance().getClient().func_110434_K().func_110577_a(tex_screw);
			screw.renderAll();
			FMLClientHandler.instance().getClient().func_110434_K().func_110577_a(tex_buffer);
			// The buffers sit symmetrically about the screw: -14/16 and then +28/16 leaves the
			// second buffer at +14/16.
			GL11.glTranslatef(-14 / 16F, 0, 0);
			buffer.renderAll();
			GL11.glTranslatef(28 / 16F, 0, 0);
			buffer.renderAll();
			GL11.glPopMatrix();
		} else if(type == RoWRollingStock.CouplerType.CHER){
			// This gear sits lower than the other type, at 3/16 instead of 9/16.
			GL11.glPushMatrix();
			GL11.glRotatef(90 * direction, 0F, 1F, 0F);
			GL11.glTranslatef(0, 3 / 16F, coupler.getRelZ() * -direction + 12 / 16F);
			FMLClientHandler.instance().getClient().func_110434_K().func_110577_a(tex_screw);
			screw.renderAll();
			FMLClientHandler.instance().getClient().func_110434_K().func_110577_a(tex_buffer);
			// Here the buffers end up at -8/16 and +8/16.
			GL11.glTranslatef(-8 / 16F, 0, 0);
			buffer.renderAll();
			GL11.glTranslatef(16 / 16F, 0, 0);
			buffer.renderAll();
			GL11.glPopMatrix();
		}
	}
	
	/**
	 * Draws showString on a backing quad above the entity, facing the camera. It draws only when
	 * the squared distance to renderManager.field_78734_h is below 64 * 64 = 4096. scale works out
	 * to 0.016666668 * 1.6 ≈ 0.0267 world units per font pixel.
	 */
	public static void renderOverhead(Entity entity, String showString, float verticalOffset, float renderOffsetX, float renderOffsetY, float renderOffsetZ) {
    	RenderManager renderManager = RenderManager.field_78727_a;
    	float scaleFactor = 1.6f;
        float scale = 0.016666668F * scaleFactor;
        double distanceToPlayerSq = entity.func_70068_e(renderManager.field_78734_h);
        float renderRange = 64.0F;

        if (distanceToPlayerSq < (renderRange * renderRange)){
        	FontRenderer fontrenderer = renderManager.func_78716_a();
        	GL11.glPushMatrix();
        	GL11.glTranslatef(renderOffsetX + 0.0F, renderOffsetY + entity.field_70131_O + verticalOffset, renderOffsetZ);
        	GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        	// Undoes the two view rotations held by the render manager so the label faces the
        	// camera.
        	GL11.glRotatef(-renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
        	GL11.glRotatef(renderManager.field_78732_j, 1.0F, 0.0F, 0.0F);
        	// Negative X and Y flip the font's downward-growing screen axes into world axes. The
        	// following translate divides 0.25 by scale, so the label rises a quarter block
        	// whatever the scale.
        	GL11.glScalef(-scale, -scale, scale);
        	GL11.glDisable(GL11.GL_LIGHTING);
        	GL11.glTranslatef(0.0F, 0.25F / scale, 0.0F);
        	// Depth writes stay off while the backing quad is drawn, so it does not hide the text
        	// drawn right after at the same depth.
        	GL11.glDepthMask(false);
        	GL11.glEnable(GL11.GL_BLEND);
        	// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give the usual alpha blending.
        	OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        	Tessellator tessellator = Tessellator.field_78398_a;
        	// Texturing is off so the quad is a flat colour.
        	GL11.glDisable(GL11.GL_TEXTURE_2D);
        	tessellator.func_78382_b();
        	// The quad reaches one font pixel past the text on each side. A 40-pixel string gives
        	// halfWidth 20, so x runs from -21 to 21, and y runs from -1 to 8.
        	int halfWidth = fontrenderer.func_78256_a(showString) / 2;
        	// The backing is black with alpha 1.0, so blending leaves it opaque.
        	tessellator.func_78369_a(0.0F, 0.0F, 0.0F, 1.0F);
        	tessellator.func_78377_a(-halfWidth - 1, -1.0D, 0.0D);
        	tessellator.func_78377_a(-halfWidth - 1, 8.0D, 0.0D);
        	tessellator.func_78377_a(halfWidth + 1, 8.0D, 0.0D);
        	tessellator.func_78377_a(halfWidth + 1, -1.0D, 0.0D);
        	tessellator.func_78381_a();
        	GL11.glEnable(GL11.GL_TEXTURE_2D);
        	GL11.glDepthMask(true);
        	// Colour -1 is 0xFFFFFFFF, which is white at full alpha; the x offset centres the text
        	// on the quad.
        	fontrenderer.func_78276_b(showString, -fontrenderer.func_78256_a(showString) / 2, 0, - 1);
        	// Restores the lighting, blending and colour state changed above before popping the
        	// matrix.
        	GL11.glEnable(GL11.GL_LIGHTING);
        	GL11.glDisable(GL11.GL_BLEND);
        	GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        	GL11.glPopMatrix();
        }
    }
}
