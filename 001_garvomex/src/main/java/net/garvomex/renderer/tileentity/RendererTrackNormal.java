/*
 * Draws a client-side railway track tile entity from Wavefront models chosen by the tile's type
 * number. Each frame the entry method sets the lightmap from world light, moves to the block
 * centre and turns by block metadata in quarter turns. It then binds the track texture and calls
 * renderStatic for fixed geometry, but only when a config flag is on or for slope types 6 to 8,
 * and renderDynamic for switch blades and links on every call. An optional debug box is drawn
 * after the matrix is popped, so it is not rotated.
 */
package net.garvomex.renderer.tileentity;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.minecraftforge.common.util.ForgeDirection;
import net.garvomex.helpers.RenderHelperRoW;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWConfig;
import net.garvomex.tileentity.TileEntityTrackNormal;

import org.lwjgl.opengl.GL11;

/**
 * The shown code calls GL11 in the constructor and in every render path, so instances belong to
 * the client.
 */
@SideOnly(Side.CLIENT)
public class RendererTrackNormal extends TileEntitySpecialRenderer {
	/**
	 * Fixed track pieces: plain, crossing and dead-end segments, diagonal, curves (rad), and the
	 * par and psw pieces, each looked up by type id in renderStatic.
	 */
	protected final WavefrontObject cross = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/crossing.obj")),
	road = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/crosswalk.obj")), dead = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/dead.obj")),
	single = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/single.obj")), diagonal = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/diagonal.obj")), radial = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/radial.obj")),
	rad30l = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad30l.obj")), rad30r = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad30r.obj")), rad60l = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad60l.obj")),
	rad60r = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad60r.obj")), rad90l = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad90l.obj")), rad90r = (WavefrontObject)AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/rad90r.obj"))
			, par1l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/par1l.obj")), par1r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/par1r.obj")), par2l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/par2l.obj")), par2r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/par2r.obj")), par3l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/par3l.obj")), par3r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/par3r.obj")), psw1l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/psw1l.obj")), psw1r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/psw1r.obj")), psw2l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/psw2l.obj")), psw2r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/psw2r.obj")), psw3l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/psw3l.obj")), psw3r = (WavefrontObject) AdvancedModelLoader
			.loadModel(new ResourceLocation("row:models/track/psw3r.obj"));
	/**
	 * Switch bodies for 30, 60 and 90 degree switches, their straight and curved blades per side,
	 * and the shared link bar that renderDynamic slides sideways.
	 */
	protected final WavefrontObject rsw30r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30r.obj")),
			rsw30l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30l.obj")),
			rsw60r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60r.obj")),
			rsw60l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60l.obj")),
			rsw90r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90r.obj")),
			rsw90l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90l.obj")),
			rsw30_bcr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30_blade_curve_r.obj")),
			rsw30_bcl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30_blade_curve_l.obj")),
			rsw30_bsr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30_blade_straight_r.obj")),
			rsw30_bsl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw30_blade_straight_l.obj")),
			rsw60_bcl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60_blade_curve_l.obj")),
			rsw60_bcr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60_blade_curve_r.obj")),
			rsw60_bsl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60_blade_straight_l.obj")),
			rsw60_bsr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw60_blade_straight_r.obj")),
			rsw90_bcl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90_blade_curve_l.obj")),
			rsw90_bcr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90_blade_curve_r.obj")),
			rsw90_bsl = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90_blade_straight_l.obj")),
			rsw90_bsr = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw90_blade_straight_r.obj")),
			rsw_link = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/switches/rsw_link.obj"));
	/**
	 * Embankment shapes for slope ids 6, 7 and 8, drawn through RenderHelperRoW with the icon of
	 * the block below rather than with renderAll.
	 */
	protected final WavefrontObject slope12 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/emb_slope_12.obj")),
			slope25 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/emb_slope_25.obj")),
			slope50 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/emb_slope_50.obj"));
	/**
	 * Static so the static renderTrackBox can draw it without an instance.
	 */
	public static final WavefrontObject gag = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track/track_gag.obj"));
	protected final ResourceLocation texture = new ResourceLocation("row:textures/blocks_maps/tracks.png");
	protected static final ResourceLocation tx50 = new ResourceLocation("row:textures/pixel_transparent.png");
	/**
	 * A single opaque pixel bound before the box is drawn, so the glColor4f colour is what shows.
	 */
	public static final ResourceLocation tx100 = new ResourceLocation("row:textures/pixel_opaque.png");
	/**
	 * Paired slot for slot with modelList; the constructor sets every flag to false.
	 */
	public final boolean[] useDisplayList = new boolean[30];
	/**
	 * Display list names, one per slot, allocated in the constructor.
	 */
	public final int[] modelList = new int[30];
	protected final Tessellator tessellator = Tessellator.field_78398_a;

	/**
	 * Each of the 30 slots gets its own list name from glGenLists(1), which needs a current GL
	 * context when this runs.
	 */
	public RendererTrackNormal() {
		for (byte l = 0; l < useDisplayList.length; ++l) {
			useDisplayList[l] = false;
			modelList[l] = GL11.glGenLists(1);
		}
	}

	/**
	 * A null tile or a negative type draws nothing; the type then decides which models both render
	 * paths draw.
	 */
	public void func_147500_a(TileEntity tileentity, double dx, double dy, double dz, float partialTicks) {
		TileEntityTrackNormal tile = (TileEntityTrackNormal)tileentity;
		if (tile != null) {
			if (tile.type < 0)
				return;
			// Opens a profiler section that the end call at the bottom closes; the early return
			// for negative types comes before this, so the two always pair up.
			tileentity.func_145831_w().field_72984_F.func_76320_a("railwayTracksRender");
			World world = tile.func_145831_w();
			int x = tile.field_145851_c, y = tile.field_145848_d, z = tile.field_145849_e;
			tessellator.func_78378_d(RoWBlocks.trackNormal.func_149677_c(world, x, y, z));
			// The packed light value holds one lightmap coordinate in the low 16 bits and the
			// other in the high bits. For 15728880, light % 65536 is 240 and light / 65536 is
			// about 240.
			int light = world.func_72802_i(x, y, z, 0);
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, light % 65536.0F, light / 65536.0F);
			GL11.glPushMatrix();
			GL11.glTranslatef((float) dx, (float) dy, (float) dz);
			// Moves the origin to the block centre in X and Z, so the rotation below turns the
			// model about the middle of the block.
			GL11.glTranslatef(.5F, 0, .5F);
			int dir = world.func_72805_g(x, y, z);
			// Metadata counts quarter turns about Y; metadata 1 gives -90 degrees and metadata 2
			// gives -180.
			GL11.glRotatef(dir * -90F, 0, 1, 0);
			FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(texture);
			// Slopes always take the static path whatever the config says, because the flag is
			// checked only for the other types.
			if (RoWConfig.useTESR || tile.type == 6 || tile.type == 7 || tile.type == 8)
				renderStatic(tile.type, tile);
			renderDynamic(tile.type, tile);
			GL11.glPopMatrix();
			// Called after the pop, so the box uses the unrotated block offset. Colour 65535 is
			// 0x0000FFFF, which gives alpha 0, red 0, green 1 and blue 1.
			if (RoWConfig.drawBoxes)
				renderTrackBox(dx, dy, dz, 65535);
			tileentity.func_145831_w().field_72984_F.func_76319_b();
		}
	}


	/**
	 * Binds the opaque pixel, draws the gag model centred in X and Z at the given offset and
	 * tinted by a packed ARGB int, then restores all GL state.
	 */
	public static void renderTrackBox(double dx, double dy, double dz, int colour) {
		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(tx100);
		GL11.glPushMatrix();
		// Saving every attribute bit lets the blend and colour changes below be undone by the
		// matching pop.
		GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		GL11.glTranslated(dx + 0.5D, dy, dz + 0.5D);
		if (RoWConfig.enableTransparent)
			GL11.glEnable(GL11.GL_BLEND);
		// each channel is masked and divided by its own mask, giving 0 or 1 per fully set channel
		GL11.glColor4f((colour & 0xff000000) / -16777216F, (colour & 0xff0000) / 16711680F, (colour & 0xff00) / 65280F, (colour & 0xff) / 255F);
		gag.renderAll();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}

	/**
	 * Flips X and Y before any model, as renderDynamic also does. Ids that match none of the
	 * branches draw nothing.
	 */
	public void renderStatic(int id, TileEntityTrackNormal te) {
		GL11.glPushMatrix();
		GL11.glScalef(-1F, -1F, 1F);
		float p = te.progress / 10F;
		int slopeLength;
		if (id == 0 || id == 1) {
			// Id 0 draws one segment and id 1 draws sixteen, each placed one block further along
			// Z.
			byte ln = (byte)(id == 0 ? 1 : 16);
			for (byte e = 0; e < ln; ++e) {
				single.renderAll();
				GL11.glTranslatef(0, 0, 1);
			}
		} else if (id == 33)
			road.renderAll();
		else if (id == 2)
			cross.renderAll();
		else if (id == 3)
			dead.renderAll();
		else if (id == 4 || id == 5) {
			// Diagonals run at 45 degrees. The Z scale times the 1.3748 step gives about 1.414
			// blocks per segment, the diagonal of one block; id 4 draws one segment and id 5 draws
			// sixteen.
			GL11.glRotatef(45, 0, 1, 0);
			GL11.glScalef(1, 1, 1.0285F);
			for (byte e = 0; e < (id == 4 ? 1 : 16); ++e) {
				diagonal.renderAll();
				GL11.glTranslatef(0, 0, 1.3748F);
			}
		} else if (id == 6 || id == 7 || id == 8) {
			// slope length in blocks
			slopeLength = id == 6 ? 12 : id == 7 ? 25 : 50;
			// The inner push keeps the slope's offset, tilt and stretch from reaching the final
			// pop of this method.
			GL11.glPushMatrix();
			GL11.glTranslatef(0, 0, -.5F);
			// The embankment takes its look from the block directly below the track.
			Block base = te.func_145831_w().func_147439_a(te.field_145851_c, te.field_145848_d - 1, te.field_145849_e);
			IIcon ico = base.func_149673_e(te.func_145831_w(), te.field_145851_c, te.field_145848_d - 1, te.field_145849_e, ForgeDirection.UP.ordinal());
			// With no top icon the embankment is skipped, but the rails below are still drawn.
			if (ico != null) {
				int colour = base.func_149720_d(te.func_145831_w(), te.field_145851_c, te.field_145848_d - 1, te.field_145849_e);
				// Splits the block's colour multiplier into channels and darkens each by 0.8.
				// 0xFFFFFF gives 0.8 for red, green and blue.
				float red = (colour >> 16 & 255) / 255.0F;
				float green = (colour >> 8 & 255) / 255.0F;
				float blue = (colour & 255) / 255.0F;
				float shade = 0.8F;
				red *= shade;
				green *= shade;
				blue *= shade;
				// func_147499_a binds through the dispatcher field, so that field is set from the
				// global dispatcher when it is still null.
				if (this.field_147501_a == null)
					this.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
				// The icon comes from the block atlas, so that atlas must be bound, not the track
				// texture.
				this.func_147499_a(TextureMap.field_110575_b);
				// The atlas bound above is used while drawing.
				tessellator.func_78371_b(GL11.GL_TRIANGLES);
				tessellator.func_78386_a(red, green, blue);
				switch (id) {
				case 6:
					RenderHelperRoW.renderRT(slope12, 0, 0, 0, 0, ico, tessellator);
					break;
				case 7:
					RenderHelperRoW.renderRT(slope25, 0, 0, 0, 0, ico, tessellator);
					break;
				case 8:
					RenderHelperRoW.renderRT(slope50, 0, 0, 0, 0, ico, tessellator);
					break;
				}
				tessellator.func_78381_a();
				// Rebinds the track texture so the rail segments after this and the blades in
				// renderDynamic use it.
				this.func_147499_a(texture);
			}
			// Rises one block over slopeLength blocks. For slopeLength = 12 that is about 4.76
			// degrees.
			GL11.glRotatef((float) Math.toDegrees(Math.atan2(1, slopeLength)), 1, 0, 0);
			// Shifts half a block forward after the tilt, which undoes the half-block shift taken
			// before the embankment.
			GL11.glTranslatef(0, 0, .5F);
			// Stretches each segment along the slope. For slopeLength = 12, sqrt(145)/12 is about
			// 1.0035.
			float scale = ((float) Math.sqrt(slopeLength * slopeLength + 1)) / slopeLength;
			GL11.glScalef(1, 1, scale);
			// One rail segment per block of slope, each one unit further along the tilted and
			// stretched Z axis.
			for (byte i = 0; i < slopeLength; ++i) {
				single.renderAll();
				GL11.glTranslatef(0, 0, 1);
			}
			GL11.glScalef(1, 1, slopeLength / scale);
			GL11.glPopMatrix();
		} else if (id >= 9 && id <= 32) {
			// Ids 9 to 14 are curves, 21 to 32 are par and psw pieces, and 15 to 20 are switch
			// bodies followed by plain segments that extend the straight leg.
			switch (id) {
			case 9:
				rad30r.renderAll();
				break;
			case 10:
				rad30l.renderAll();
				break;
			case 11:
				rad60r.renderAll();
				break;
			case 12:
				rad60l.renderAll();
				break;
			case 13:
				rad90r.renderAll();
				break;
			case 14:
				rad90l.renderAll();
				break;
			case 21:
				par1r.renderAll();
				break;
			case 22:
				par1l.renderAll();
				break;
			case 23:
				par2r.renderAll();
				break;
			case 24:
				par2l.renderAll();
				break;
			case 25:
				par3r.renderAll();
				break;
			case 26:
				par3l.renderAll();
				break;
			case 27:
				psw1r.renderAll();
				break;
			case 28:
				psw1l.renderAll();
				break;
			case 29:
				psw2r.renderAll();
				break;
			case 30:
				psw2l.renderAll();
				break;
			case 31:
				psw3r.renderAll();
				break;
			case 32:
				psw3l.renderAll();
				break;
			// switches
			case 15:
				rsw30r.renderAll();
				// 30 degree switches fill blocks 13 to 15. The 60 degree switches below fill 18
				// and 19, and the 90 degree switches fill 22 to 24.
				renderAfterStraight(13, 3);
				break;
			case 16:
				rsw30l.renderAll();
				renderAfterStraight(13, 3);
				break;
			case 17:
				rsw60r.renderAll();
				renderAfterStraight(18, 2);
				break;
			case 18:
				rsw60l.renderAll();
				renderAfterStraight(18, 2);
				break;
			case 19:
				rsw90r.renderAll();
				renderAfterStraight(22, 3);
				break;
			case 20:
				rsw90l.renderAll();
				renderAfterStraight(22, 3);
				break;
			default:
				break;
			}
		}
		GL11.glPopMatrix();
	}

	/**
	 * Draws the moving parts of a switch from te.progress. Only ids 15 to 20 and 27 to 32 draw
	 * anything; other ids only push and pop the matrix.
	 */
	public void renderDynamic(int id, TileEntityTrackNormal te)
	{
		GL11.glPushMatrix();
		GL11.glScalef(-1F, -1F, 1F);
		// A progress of 10 gives p = 1. Every blade angle and link offset below is linear in p.
		float p = te.progress / 10F;
		// 15
		if (id == 15) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.8125F, 0F, 3.5F);
			GL11.glRotatef(p * 2.2F, 0F, 1F, 0F);
			rsw30_bsr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.625F, 0F, 3.5F);
			GL11.glRotatef((1F - p) * -2.2F, 0F, 1F, 0F);
			rsw30_bcr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 1F);
			GL11.glTranslatef(-(p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// 16
		if (id == 16) {
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.8125F, 0F, 3.5F);
			GL11.glRotatef(p * -2.2F, 0F, 1F, 0F);
			rsw30_bsl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0.625F, 0F, 3.5F);
			GL11.glRotatef((1F - p) * 2.2F, 0F, 1F, 0F);
			rsw30_bcl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 1F);
			GL11.glTranslatef((p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// 17
		if (id == 17 || id == 27 || id == 29 || id == 31) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.8125F, 0F, 5.25F);
			GL11.glRotatef(p * 2.2F, 0F, 1F, 0F);
			rsw60_bsr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.59375F, 0F, 5.25F);
			GL11.glRotatef((1F - p) * -2.2F, 0F, 1F, 0F);
			rsw60_bcr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 2F);
			GL11.glTranslatef(-(p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// 18
		if (id == 18 || id == 28 || id == 30 || id == 32) {
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.8125F, 0F, 5.375F);
			GL11.glRotatef(p * -2.2F, 0F, 1F, 0F);
			rsw60_bsl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0.59375F, 0F, 5.375F);
			GL11.glRotatef((1F - p) * 2.2F, 0F, 1F, 0F);
			rsw60_bcl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 2F);
			GL11.glTranslatef((p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// 19
		if (id == 19) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0.8125F, 0F, 5.75F);
			GL11.glRotatef(p * 2.4F, 0F, 1F, 0F);
			rsw90_bsr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.625F, 0F, 5.75F);
			GL11.glRotatef((1F - p) * -2.4F, 0F, 1F, 0F);
			rsw90_bcr.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 2F);
			GL11.glTranslatef(-(p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// 20
		if (id == 20) {
			GL11.glPushMatrix();
			GL11.glTranslatef(-0.8125F, 0F, 5.75F);
			GL11.glRotatef(p * -2.4F, 0F, 1F, 0F);
			rsw90_bsl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0.625F, 0F, 5.75F);
			GL11.glRotatef((1F - p) * 2.4F, 0F, 1F, 0F);
			rsw90_bcl.renderAll();
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, 0F, 2F);
			GL11.glTranslatef((p * 2F - 1F) / 16F, 0F, 0F);
			rsw_link.renderAll();
			GL11.glPopMatrix();
		}
		// Closes the push that wraps the flip at the start, leaving the caller's matrix as it was.
		GL11.glPopMatrix();
	}

	/**
	 * Draws count plain segments starting start blocks along Z. For example, (13, 3) fills blocks
	 * 13 to 15. The push keeps the caller's matrix unchanged.
	 */
	public void renderAfterStraight(int start, int count) {
		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0, start);
		for (byte i = 0; i < count; ++i) {
			single.renderAll();
			GL11.glTranslatef(0, 0, 1);
		}
		GL11.glPopMatrix();
	}
}
