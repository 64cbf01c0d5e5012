/*
 * Defines a full-brightness lantern block drawn by the client proxy's lantern renderer, neither
 * opaque nor rendered as a normal cube, that drops and picks as the lantern item.
 */
package net.garvomex.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.network.ProxyClient;
import net.garvomex.registry.RoWItems;

public class BlockLantern extends Block {
	public BlockLantern(Material material) {
		super(material);

		func_149663_c("row.blockLantern.kerosene");
		func_149658_d("row:lantern_kerosene");
		// 1.0F is the maximum light value, so the lantern emits full light
		func_149715_a(1.0F);
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// Clears any tile entity left at its own position
		world.func_147475_p(x, y, z);
	}

	@Override
	public ItemStack getPickBlock(
			MovingObjectPosition target, World world, int x, int y,
			int z) {
		// Pick-block gives one lantern item with damage 0, matching the item dropped on breaking
		return new ItemStack(RoWItems.itemLantern, 1, 0);
	}

	@Override
	public Item func_149650_a(int fortune, Random rand, int metadata)
	{
		return RoWItems.itemLantern;
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return ProxyClient.renderIDLantern;
	}

	@Override
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y,
			int z, int side) {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
}
