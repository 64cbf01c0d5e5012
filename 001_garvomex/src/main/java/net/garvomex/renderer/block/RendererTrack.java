/*
 * Draws track blocks into the shared Tessellator as part of world rendering, and draws nothing
 * here when RoWConfig.useTESR is set. renderWorldBlock reads the tile entity's type and the block
 * metadata, moves the Tessellator origin to the block's horizontal center, and sets the color and
 * brightness. It then calls renderStatic and moves the origin back. renderStatic maps the type id
 * to one of the OBJ models loaded when the renderer is built, and passes it to
 * RenderHelperRoW.renderRT rotated by 90 degrees per metadata step. Six switch types also add
 * extra straight pieces through renderAfterStraight.
 */
package net.garvomex.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.block.BlockTrackNormal;
import net.garvomex.helpers.RenderHelperRoW;
import net.garvomex.registry.RoWConfig;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class RendererTrack implements ISimpleBlockRenderingHandler {		
	/**
	 * Every model is loaded once, when an instance is created, and each cast assumes the loader
	 * returns a WavefrontObject for these .obj paths. renderStatic picks among these fields by
	 * type id.
	 */
	protected final WavefrontObject
			cross = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/crossing.obj")),
			single = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/single.obj")),
			dead = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/dead.obj")),
			diagonal = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/diagonal.obj")),
			road = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/road.obj")),
			slope12 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/emb_slope_12.obj")),
			slope25 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/emb_slope_25.obj")),
			slope50 = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/emb_slope_50.obj")),
			
			rad30l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad30l.obj")),
			rad30r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad30r.obj")),
			rad60l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad60l.obj")),
			rad60r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad60r.obj")),
			rad90l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad90l.obj")),
			rad90r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rad90r.obj")),
			
			par1l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par1l.obj")),
			par1r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par1r.obj")),
			par2l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par2l.obj")),
			par2r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par2r.obj")),
			par3l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par3l.obj")),
			par3r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/par3r.obj")),
			
			rsw30r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw30r.obj")),
			rsw30l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw30l.obj")),
			rsw60r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw60r.obj")),
			rsw60l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw60l.obj")),
			rsw90r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw90r.obj")),
			rsw90l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/rsw90l.obj")),
			
			psw1l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw1l.obj")),
			psw1r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw1r.obj")),
			psw2l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw2l.obj")),
			psw2r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw2r.obj")),
			psw3l = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw3l.obj")),
			psw3r = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/track_isbrh/psw3r.obj"));
	
	/**
	 * Both paths return true, whether the geometry is drawn here or left out because of the config
	 * flag.
	 */
	@Override public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		if(RoWConfig.useTESR){
			return true;
		}
		// The cast and the later tile.type read assume the tile entity at this position exists and
		// is a TileEntityTrackNormal.
		TileEntityTrackNormal tile = (TileEntityTrackNormal) world.func_147438_o(x, y, z);
		// Metadata is the direction and is multiplied by 90 later, so 0, 1, 2 and 3 give rotations
		// of 0, 90, 180 and 270 degrees.
		int dir = world.func_72805_g(x, y, z);
		// Vertices are emitted in opaque white, so model colors come from the icon and brightness
		// alone.
		Tessellator.field_78398_a.func_78376_a(255, 255, 255);
		// Translation is relative to the block's bottom face center, with x and z shifted by half
		// a block and y left at the floor.
		Tessellator.field_78398_a.func_78372_c(x + 0.5f, y, z + 0.5f);
        // Uses the block's mixed brightness at this position so the track is lit like its
        // surroundings.
        Tessellator.field_78398_a.func_78380_c(block.func_149677_c(world, x, y, z));
		renderStatic(tile.type, dir, tile);
		// Undoes the shift from the first translation exactly, because the Tessellator is shared
		// and a leftover offset would misplace later blocks in the same batch.
		Tessellator.field_78398_a.func_78372_c(-x - 0.5f, -y, -z - 0.5f);
		return true;
	}
	
	/**
	 * Ids outside 0 to 33 fall through every branch and draw nothing, as do ids 6 to 8.
	 */
	public void renderStatic(int id, int dir, TileEntity te){
		if(id == 0 || id == 1) {
			// Id 0 draws one straight piece and id 1 draws sixteen, with the loop index 0 to 15
			// passed as the last argument of renderRT.
			byte ln = (byte) (id == 0 ? 1 : 16);
			for(byte e = 0; e < ln; e++){
				RenderHelperRoW.renderRT(single, 90 * dir, 0, 0, e, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
			}
		}

		else if(id == 2) {
			RenderHelperRoW.renderRT(cross, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
		}

		else if(id == 3) {
			RenderHelperRoW.renderRT(dead, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
		}

		else if(id == 4 || id == 5) {
			byte ln = (byte) (id == 4 ? 1 : 16);
			for(byte e = 0; e < ln; e++){
				// The extra 45 degrees turns the piece diagonally, and the spacing factor 1.3748 ×
				// 1.0285 is about 1.414, so for id 5 the last index, 15, gives about 21.21.
				RenderHelperRoW.renderRT(diagonal, 90 * dir + 45, 0, 0, e * 1.3748f * 1.0285f, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
			}
		}
		else if(id == 6 || id == 7 || id == 8){
			// nothing is rendered for these types
		}
		else if(id >= 9 && id <= 32) {
			// Throughout this switch, odd ids use the model whose field name ends in r and the
			// next even id uses the matching l model.
			switch(id){
			case 9:   RenderHelperRoW.renderRT(rad30r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 10:  RenderHelperRoW.renderRT(rad30l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 11:  RenderHelperRoW.renderRT(rad60r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 12:  RenderHelperRoW.renderRT(rad60l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 13:  RenderHelperRoW.renderRT(rad90r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 14:  RenderHelperRoW.renderRT(rad90l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			// After the switch model, straight pieces are drawn at offsets 13, 14 and 15 for ids
			// 15 and 16. The same call gives offsets 18 and 19 for ids 17 and 18, and offsets 22,
			// 23 and 24 for ids 19 and 20.
			case 15:  RenderHelperRoW.renderRT(rsw30r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(13, 3, dir); break;
			case 16:  RenderHelperRoW.renderRT(rsw30l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(13, 3, dir); break;
			case 17:  RenderHelperRoW.renderRT(rsw60r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(18, 2, dir); break;
			case 18:  RenderHelperRoW.renderRT(rsw60l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(18, 2, dir); break;
			case 19:  RenderHelperRoW.renderRT(rsw90r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(22, 3, dir); break;
			case 20:  RenderHelperRoW.renderRT(rsw90l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); renderAfterStraight(22, 3, dir); break;
			// Ids 21 to 32 draw only their single model, with no straight pieces added.
			case 21:  RenderHelperRoW.renderRT(par1r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 22:  RenderHelperRoW.renderRT(par1l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 23:  RenderHelperRoW.renderRT(par2r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 24:  RenderHelperRoW.renderRT(par2l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 25:  RenderHelperRoW.renderRT(par3r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 26:  RenderHelperRoW.renderRT(par3l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 27:  RenderHelperRoW.renderRT(psw1r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 28:  RenderHelperRoW.renderRT(psw1l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 29:  RenderHelperRoW.renderRT(psw2r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 30:  RenderHelperRoW.renderRT(psw2l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 31:  RenderHelperRoW.renderRT(psw3r, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			case 32:  RenderHelperRoW.renderRT(psw3l, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a); break;
			}
		}
		else if(id == 33) {
			// Id 33 uses the road model with the same rotation rule as the other types.
			RenderHelperRoW.renderRT(road, 90 * dir, 0, 0, 0, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
		}
	}

	/**
	 * Draws count straight segments at offsets start through start + count - 1, so count of zero
	 * or less draws nothing.
	 */
	public void renderAfterStraight(int start, int count, int dir) {
		// The offset is passed straight to renderRT as its last argument, the same slot the
		// straight loops in renderStatic use for their index.
		for(int i = start; i < start + count; i++){
			RenderHelperRoW.renderRT(single, 90 * dir, 0, 0, i, BlockTrackNormal.getRenderIcon(), Tessellator.field_78398_a);
		}
	}

	/**
	 * The inventory call draws nothing.
	 */
	@Override public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {

	}

	/**
	 * Returns false for every model id, so the 3D inventory path, whose handler here is empty, is
	 * not requested.
	 */
	@Override public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}

	/**
	 * The id comes from BlockTrackNormal.renderType, so this handler is used for blocks that
	 * report that same render type.
	 */
	@Override public int getRenderId() {
		return BlockTrackNormal.renderType;
	}

}
