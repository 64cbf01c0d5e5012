// Stand-in for the game class net.minecraft.tileentity.TileEntityFurnace: its fuel table.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity {
	/**
	 * Lava buckets, saplings, wooden tools and mod fuels give 0 here, unlike the game.
	 */
	public static int func_145952_a(ItemStack s) {
		if (s == null) return 0;
		Item i = s.func_77973_b();
		if (i instanceof ItemBlock) {
			Block b = ((ItemBlock) i).field_150939_a;
			if (b == Blocks.field_150376_bx) return 150;
			if (b.blockMaterial == Material.field_151575_d) return 300;
		}
		if (i == Items.field_151055_y) return 100;
		if (i == Items.field_151044_h) return 1600;
		if (i == Items.field_151072_bj) return 2400;
		return 0;
	}

	public static boolean func_145954_b(ItemStack s) {
		return func_145952_a(s) > 0;
	}
}
