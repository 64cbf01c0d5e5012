/*
 * Keeps one EntityTrackPreview across frames in a field. The preview is spawned into the client
 * world when needed, moved each frame, and killed when the player stops aiming at a block with the
 * track item. For the overlay text, the aimed cell is mapped to its piece's master through the
 * dimension's track manager. The master's tile entity then supplies the type and the switch state.
 */
package net.garvomex.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.garvomex.RoW;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.item.ItemTrackNormal;
import net.garvomex.registry.RoWItems;
import net.garvomex.renderer.tileentity.RendererTrackNormal;
import net.garvomex.tileentity.TileEntityTrackNormal;

/**
 * Client, Forge bus. Each frame it keeps the track preview on the cell above the aimed block while
 * the player holds the track item, and names the aimed track piece in the text overlay.
 */
@SideOnly(Side.CLIENT)
public class HandlerTrackOverlay {
	public static final ResourceLocation texture = new ResourceLocation("row:textures/blocks_maps/tracks.png");
	/** Built when ProxyClient.init creates the handler, on the render thread. */
	public static final RendererTrackNormal trackRenderer = new RendererTrackNormal();
	private EntityTrackPreview preview;

	@SubscribeEvent
	public void on(final RenderGameOverlayEvent.Text e) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayer player = mc.field_71439_g;
		MovingObjectPosition aim = mc.field_71476_x;
		if (player == null || mc.field_71441_e == null) return;
		ItemStack held = player.field_71071_by.func_70448_g();
		boolean onBlock = aim != null && aim.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK;
		if (onBlock && held != null && held.func_77973_b() == RoWItems.itemRails) {
			// A new preview is spawned when there is none, when the old one is dead, or when it
			// belongs to a world other than the current client world.
			if (preview == null || preview.field_70128_L || preview.field_70170_p != mc.field_71441_e) {
				preview = new EntityTrackPreview(mc.field_71441_e);
				mc.field_71441_e.func_72838_d(preview);
			}
			// The type is recomputed every frame, so sneaking switches the preview to the
			// left-hand variant at once.
			preview.trackId = ItemTrackNormal.getPlacedType(held.func_77960_j(), player.func_70093_af());
			// Centred on the cell above the aimed block, facing the player's yaw with zero pitch.
			preview.func_70012_b(aim.field_72311_b + 0.5D, aim.field_72312_c + 1, aim.field_72309_d + 0.5D, player.field_70177_z, 0F);
		} else if (preview != null) {
			preview.func_70106_y();
			// Clearing the field makes the next valid frame spawn a fresh preview.
			preview = null;
		}
		if (onBlock && RoW.getTrackManager(mc.field_71441_e) != null) {
			// The aimed cell may be a gag cell. The lookup returns its master's position, or null
			// when the cell is not on the track map.
			int[] master = RoW.getTrackManager(mc.field_71441_e).getMasterTrackPos(new int[] { aim.field_72311_b, aim.field_72312_c, aim.field_72309_d });
			TileEntity tile = master == null ? null : mc.field_71441_e.func_147438_o(master[0], master[1], master[2]);
			if (tile instanceof TileEntityTrackNormal) {
				TileEntityTrackNormal track = (TileEntityTrackNormal) tile;
				// The piece is named through the display name of a track item stack whose damage
				// is the track type.
				e.left.add(new ItemStack(RoWItems.itemRails, 1, track.type).func_82833_r());
				if (track.isSwitch()) e.left.add(track.activated ? "Switch: branch" : "Switch: straight");
			}
		}
	}
}
