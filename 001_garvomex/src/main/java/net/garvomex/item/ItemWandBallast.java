/*
 * The clicked cell is looked up in the track map to find its piece's master. All recorded cells
 * are then scanned, and the block under each cell that shares that master is replaced with gravel.
 */
package net.garvomex.item;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.TrackHelper;

/**
 * Ballast wand: used on a track piece, it lays a gravel bed under every cell of the piece.
 */
public class ItemWandBallast extends Item {

	public ItemWandBallast() {
		super();
		this.field_77777_bU = 1;
		this.func_77655_b("row.gravelWand");
		this.field_111218_cA = "row:wand_ballast";
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (world.field_72995_K) return false;
		TrackHelper helper = RoW.getTrackManager(world);
		int[] master = helper.getMasterTrackPos(new int[] { x, y, z });
		// The clicked block must be a master or gag cell on the map. Otherwise nothing is laid and
		// false is returned.
		if (master == null) return false;
		// The scan covers every track cell in the dimension, not just this piece. Whatever block
		// lies under a matching cell is overwritten, with flag 3.
		for (int[] pos : helper.getAllTrackPos())
			if (Arrays.equals(helper.getMasterTrackPos(pos), master)) world.func_147465_d(pos[0], pos[1] - 1, pos[2], Blocks.field_150351_n, 0, 3);
		return true;
	}
}
