/*
 * Draws a tinted ghost of a track piece at an EntityTrackPreview's position. It points a shared
 * TileEntityTrackNormal at that block, turns it to the nearest of four directions and passes it to
 * the overlay's track renderer in the configured preview colour.
 */
package net.garvomex.renderer.entity;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.handlers.HandlerTrackOverlay;
import net.garvomex.registry.RoWConfig;
import net.garvomex.tileentity.TileEntityTrackNormal;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderTrackPreview extends Render {
	/**
	 * One tile is reused for every preview, and each render call overwrites its world and
	 * coordinates before use.
	 */
	TileEntityTrackNormal tile;

	public RenderTrackPreview() {
		super();
		tile = new TileEntityTrackNormal();
		this.field_76989_e = 0.0F;
	}

	@Override
	public void func_76986_a(net.minecraft.entity.Entity entity, double x, double y, double z, float yaw, float pitch) {
		tile.func_145834_a(entity.field_70170_p);
		// Math.floor rather than a plain cast, so negative positions land in the right block: -0.5
		// becomes -1, not 0.
		tile.field_145851_c = (int) Math.floor(entity.field_70165_t);
		tile.field_145848_d = (int) Math.floor(entity.field_70163_u);
		tile.field_145849_e = (int) Math.floor(entity.field_70161_v);

		int trackId = ((EntityTrackPreview) entity).trackId;
		// Diagonal tracks are offset by 45 degrees before snapping to a direction
		float angle = MathHelper.func_76142_g(entity.field_70177_z - ((trackId == 4 || trackId == 5) ? 45.0F : 0));
		angle /= 360.0F;
		// Quarter turns: a wrapped angle of 90 gives 0.25*4+0.5 = 1.5, so 1. An angle of -90 gives
		// -0.5, so -1, and & 3 folds that to 3.
		int dir = (int) Math.floor((angle * 4F) + 0.5F) & 3;

		FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(HandlerTrackOverlay.texture);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y + 0.375D, z);
		GL11.glRotatef(dir * -90F, 0, 1, 0);

		if(RoWConfig.enableNoDepth) GL11.glDisable(GL11.GL_DEPTH_TEST);

		if(RoWConfig.enableTransparent) GL11.glEnable(GL11.GL_BLEND);

		GL11.glColor4d(RoWConfig.trackPreviewColour[0], RoWConfig.trackPreviewColour[1], RoWConfig.trackPreviewColour[2], RoWConfig.trackPreviewColour[3]);
		HandlerTrackOverlay.trackRenderer.renderStatic(trackId, tile);
		HandlerTrackOverlay.trackRenderer.renderDynamic(trackId, tile);

		// These are reset regardless of the config flags, so later rendering keeps its depth test
		// and is not left blending.
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_DEPTH_TEST);

		GL11.glPopMatrix();
	}

	/**
	 * Returns the location of an entity's texture. Doesn't seem to be called
	 * unless you call Render.bindEntityTexture. Doesn't currently need to
	 */
	@Override
	protected ResourceLocation func_110775_a(net.minecraft.entity.Entity entity) {
		return null;
	}
}
