/*
 * Draws a two-axle locomotive model from a RoWRollingStock that must be a LocoCherepanov. It
 * places the model by the given offset, yaw and pitch, then draws the colourable frame and the
 * left and right rods and links. Next come the two wheelsets and finally the couplers, each part
 * in its own pushed matrix. The rods, links and driving wheels all follow wheelAngle[1], and the
 * leading wheels follow wheelAngle[0]. The cher field is reassigned on every render call.
 */
package net.garvomex.renderer.stock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.model.ModelBase;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.coupler.CherCoupler;
import net.garvomex.models.loco.russian.CherepanovDriving;
import net.garvomex.models.loco.russian.CherepanovFrame;
import net.garvomex.models.loco.russian.CherepanovLeading;
import net.garvomex.models.loco.russian.CherepanovLink;
import net.garvomex.models.loco.russian.CherepanovRod;
import net.garvomex.renderer.util.RenderUtils;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoCherepanov;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderLocoCher extends RoWRenderRollingStock {
	protected ModelBase frame = new CherepanovFrame();
	protected ModelBase drivingWheel = new CherepanovDriving();
	protected ModelBase leadingWheel = new CherepanovLeading();
	protected ModelBase rod = new CherepanovRod();
	protected ModelBase link = new CherepanovLink();
	protected ModelBase coupler = new CherCoupler();
	/**
	 * The three frame textures are set in the constructor and handed to
	 * RenderUtils.renderColourable together with the primary and secondary colours.
	 */
	protected final ResourceLocation[] tex_frame = new ResourceLocation[3];
	protected final ResourceLocation stuffTexture = new ResourceLocation("row:textures/stock/loco/cherepanov/stuff.png");
	protected final ResourceLocation drivingWheelTexture = new ResourceLocation("row:textures/stock/loco/cherepanov/wheelset_driving.png");
	protected final ResourceLocation leadingWheelTexture = new ResourceLocation("row:textures/stock/loco/cherepanov/wheelset_leading.png");
	protected LocoCherepanov cher;
	
	public RenderLocoCher() {
		field_76989_e = 1.5F;
		frame = new CherepanovFrame();
		tex_frame[0] = new ResourceLocation("row:textures/stock/loco/cherepanov/frame_b.png");
		tex_frame[1] = new ResourceLocation("row:textures/stock/loco/cherepanov/frame_p.png");
		tex_frame[2] = new ResourceLocation("row:textures/stock/loco/cherepanov/frame_s.png");
	}	
	
	@Override
	public void render(RoWRollingStock stock, float dx, float dy, float dz, float yaw, float pitch, float tick) {
		// The cast throws ClassCastException for any other stock type.
		cher = (LocoCherepanov)stock;
		GL11.glPushMatrix();
		GL11.glTranslated(dx, dy, dz);
		// Yaw is negated and offset by half a turn, so a yaw of 0 turns the model 180 degrees
		// about Y.
		GL11.glRotatef(-yaw + 180.0f, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		// This lift sits inside the outer matrix, so it applies to every part below, couplers
		// included.
		GL11.glTranslated(0, 0.3125, 0);
		// rendering frame
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0.375F, 0);
		GL11.glScalef(-1, -1, 1);
		RenderUtils.renderColourable(frame, stock, field_76990_c, tex_frame, cher.colourPrimary, stock.colourSecondary, false);
		GL11.glPopMatrix();
		// rendering piston rods on the left
		GL11.glPushMatrix();
		GL11.glTranslatef(0.25F, 0.1875F, 0);
		GL11.glRotatef(2.0f, 1, 0, 0);
		// The rod slides along Z by 0.25 + 0.25·sin(angle): an angle of 90 gives 0.5, 0 gives 0.25
		// and 270 gives 0.
		GL11.glTranslatef(0, 0, 0.25F + (float) Math.sin(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F);
		// stuffTexture stays current for the right rod and both links too, because nothing else is
		// passed to func_110776_a until the driving wheels.
		func_110776_a(stuffTexture);
		// Sets an opaque white colour so the parts after the frame are not drawn with whatever
		// colour was left current.
		GL11.glColor4f(1, 1, 1, 1);
		// Mirrors X and Y for this part only, because the pop that follows restores the matrix.
		GL11.glScalef(-1, -1, 1);
		rod.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering piston rods on the right
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.25F, 0.1875F, 0);
		GL11.glRotatef(2.0f, 1, 0, 0);
		// The sine term has the opposite sign here, so the right rod is half a turn out of phase:
		// at 90 degrees it is at 0 while the left rod is at 0.5.
		GL11.glTranslatef(0, 0, 0.25F - (float) Math.sin(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F);
		GL11.glScalef(-1, -1, 1);
		rod.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering links on the left
		GL11.glPushMatrix();
		GL11.glTranslatef(0.25F, 0.1875F, 0.4375F);
		GL11.glRotatef(2.0f, 1, 0, 0);
		// The tilt is atan(4·cos(angle)/17). At 0 degrees that is about 13.2 degrees, and at 90
		// degrees it is 0.
		GL11.glRotatef((float) -Math.toDegrees(Math.atan(4 * Math.cos(Math.toRadians(cher.wheelAngle[1])) / 17.0D)), 1, 0, 0);
		// Moves the link onto a circle of radius 0.25 around the driving axle, which also sits at
		// z 0.4375, so the link follows the crank as the wheel turns.
		GL11.glTranslatef(0, (float) Math.cos(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F, (float) Math.sin(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F);
		GL11.glScalef(-1, -1, 1);
		link.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering links on the right
		GL11.glPushMatrix();
		GL11.glTranslatef(-0.25F, 0.1875F, 0.4375F);
		GL11.glRotatef(2.0f, 1, 0, 0);
		GL11.glRotatef((float) Math.toDegrees(Math.atan(4 * Math.cos(Math.toRadians(cher.wheelAngle[1])) / 17.0D)), 1, 0, 0);
		GL11.glTranslatef(0, (float) -Math.cos(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F, (float) -Math.sin(cher.wheelAngle[1] / 180F * Math.PI) * 0.25F);
		GL11.glScalef(-1, -1, 1);
		link.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering driving axle wheels
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0.1875F, 0.4375F);
		GL11.glRotatef(cher.wheelAngle[1], 1, 0, 0);
		GL11.glScalef(-1, -1, 1);
		func_110776_a(drivingWheelTexture);
		drivingWheel.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering leading axle wheels
		GL11.glPushMatrix();
		// The leading axle sits one unit toward negative Z and, unlike the driving axle, gets no
		// extra height.
		GL11.glTranslatef(0, 0, -1);
		GL11.glRotatef(cher.wheelAngle[0], 1, 0, 0);
		GL11.glScalef(-1, -1, 1);
		func_110776_a(leadingWheelTexture);
		leadingWheel.func_78088_a(stock, 0, 0, -0.1F, 0, 0, 0.0625F);
		GL11.glPopMatrix();
		// rendering couplers
		GL11.glRotatef(-90f, 0, 1, 0);
		RenderUtils.renderCouplings(this, cher);
		GL11.glPopMatrix();
	}	
	
}
