package net.garvomex.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.TrackHelper;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWConfig;
import net.garvomex.tileentity.TileEntityTrackNormal;

/**
 * Track wand: repairs the track map and the gag cells within RoWConfig.trackRepairRange blocks of
 * the player.
 */
public class ItemWandTrackFixer extends Item {

	public ItemWandTrackFixer() {
		super();
		this.field_77777_bU = 1;
		this.func_77655_b("row.trackWand");
		this.field_111218_cA = "row:wand_track";
	}

	/**
	 * Server only. Pieces whose master is gone are forgotten and their gags cleared; every master
	 * in range gets its map entries and missing gag cells back from its type and facing; gag cells
	 * no piece owns are cleared.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		if (world.field_72995_K) return stack;
		TrackHelper helper = RoW.getTrackManager(world);
		int r = RoWConfig.trackRepairRange;
		int px = MathHelper.func_76128_c(player.field_70165_t), py = MathHelper.func_76128_c(player.field_70163_u), pz = MathHelper.func_76128_c(player.field_70161_v);
		for (int[] pos : helper.getAllTrackPos()) {
			int[] m = helper.getMasterTrackPos(pos);
			if (m != null && Math.abs(m[0] - px) <= r && Math.abs(m[1] - py) <= r && Math.abs(m[2] - pz) <= r && world.func_147439_a(m[0], m[1], m[2]) != RoWBlocks.trackNormal)
				helper.removeTrack(world, m);
		}
		for (int x = px - r; x <= px + r; x++) {
			for (int y = Math.max(0, py - r); y <= Math.min(255, py + r); y++) {
				for (int z = pz - r; z <= pz + r; z++) {
					Block block = world.func_147439_a(x, y, z);
					if (block == RoWBlocks.trackNormal) {
						TileEntityTrackNormal tile = (TileEntityTrackNormal) world.func_147438_o(x, y, z);
						helper.forget(new int[] { x, y, z });
						List<int[]> piece = new ArrayList<>();
						for (int[] c : TrackHelper.getTrackCells(tile.type, world.func_72805_g(x, y, z) & 3, x, y, z)) {
							Block cell = world.func_147439_a(c[0], c[1], c[2]);
							if (piece.isEmpty() || cell == RoWBlocks.trackGag) piece.add(c);
							else if (cell.isReplaceable(world, c[0], c[1], c[2])) {
								world.func_147465_d(c[0], c[1], c[2], RoWBlocks.trackGag, 0, 3);
								piece.add(c);
							}
						}
						helper.addTrack(piece);
					} else if (block == RoWBlocks.trackGag && helper.getMasterTrackPos(new int[] { x, y, z }) == null) {
						world.func_147468_f(x, y, z);
					}
				}
			}
		}
		helper.sendTracksetToClients(world);
		return stack;
	}
}
