/*
 * Fills the extra cells of a multi-cell track as placeholders that point back to one master track,
 * whose position the per-dimension track helper looks up from the gag's coordinates. Breaking,
 * removing or picking a gag is sent on to that master, so the whole track acts as one piece, while
 * the gag drops no item and has no render type of its own.
 */
package net.garvomex.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.registry.RoWBlocks;

public class BlockGagRail extends Block {

	public BlockGagRail() {

		super(Material.field_151573_f);

		this.func_149676_a(0.0f, 0.0f, 0.0F, 1F, 3F / 16F, 1.0F);

		this.func_149663_c("row.blockRailGag");
		this.func_149658_d("row:rails");
		this.func_149711_c(2.5F);
		this.func_149752_b(5.0F);

	}

	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {

		// Only the server resolves the master; on the client the method returns false and the
		// block stays.
		if (!world.field_72995_K) {

			int[] masterPos = RoW.trackHelper.get(world.field_73011_w.field_76574_g).getMasterTrackPos(new int[] { x, y, z });

			if ((masterPos != null) && !world.func_147437_c(masterPos[0], masterPos[1], masterPos[2])) {

				Block block = world.func_147439_a(masterPos[0], masterPos[1], masterPos[2]);

				// Handing off to the normal track removes the master, and that method does the
				// item drop and the creative-mode check.
				if ((block != null) && (block instanceof BlockTrackNormal)) return RoWBlocks.trackNormal.removedByPlayer(world, player, masterPos[0], masterPos[1], masterPos[2]);

			}

			// Without a normal master track the gag goes alone.
			return super.removedByPlayer(world, player, x, y, z);

		}

		return false;

	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

		super.func_149749_a(world, x, y, z, block, meta);

		if (!world.field_72995_K) {

			int[] masterPos = RoW.trackHelper.get(world.field_73011_w.field_76574_g).getMasterTrackPos(new int[] { x, y, z });

			// Once the gag itself is broken, the master cell is set to air, but only if the helper
			// knows a master and that cell is not already empty.
			if ((masterPos != null) && !world.func_147437_c(masterPos[0], masterPos[1], masterPos[2])) {

				world.func_147468_f(masterPos[0], masterPos[1], masterPos[2]);

			}

		}

	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {

		// When the helper returns no master position, the index access throws, and the catch turns
		// that into no pick result.
		try {

			int[] trackPos = RoW.trackHelper.get(world.field_73011_w.field_76574_g).getMasterTrackPos(new int[] { x, y, z });

			return RoWBlocks.trackNormal.getPickBlock(target, world, trackPos[0], trackPos[1], trackPos[2], player);

		} catch (NullPointerException e) {

			return null;

		}

	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return null;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

}
