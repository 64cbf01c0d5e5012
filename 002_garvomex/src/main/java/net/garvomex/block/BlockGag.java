/*
 * Gag blocks locate their primary block by subtracting their metadata from y. Breaking any gag
 * sets that primary to air and removes its tile entity. A gag whose primary has become air removes
 * itself on the next neighbour update. Removal by a non-creative player drops the primary's items
 * first.
 */
package net.garvomex.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Invisible filler block whose metadata is the distance down to its primary block. It renders
 * nothing, drops nothing and gives no pick-block item.
 */
public class BlockGag extends Block {
	public BlockGag() {
		super(Material.field_151573_f);
		func_149663_c("row.blockGag");
		func_149658_d("row:empty");
	}

	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {
		// Primary's y: a gag at y 70 with metadata 2 belongs to the block at y 68
		int py = y - world.func_72805_g(x, y, z);
		if (!player.field_71075_bZ.field_75098_d) {
			// Must run before the super call, which sets the gag to air and so triggers
			// func_149749_a clearing the primary; fortune is 0
			world.func_147439_a(x, py, z).func_149697_b(world, x, py, z, world.func_72805_g(x, py, z), 0);
		}
		return super.removedByPlayer(world, player, x, y, z);
	}

	// Breaking a gag block also removes the primary block it belongs to
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		world.func_147465_d(x, y - meta, z, Blocks.field_150350_a, 0, 3);

		world.func_147475_p(x, y - meta, z);
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighborBlock) {
		// Setting the primary to air notifies its neighbours, so gags stacked above it clear
		// themselves one after another
		if (world.func_147439_a(x, y - world.func_72805_g(x, y, z), z) == Blocks.field_150350_a) {
			world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
		}
	}
	
    @Override
	public void func_149689_a(World worldObj, int x, int y, int z, EntityLivingBase entity, ItemStack p_149689_6_) {
		// A gag placed by an entity is replaced by air at once
		worldObj.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}
    
    @Override
	public ItemStack getPickBlock(
			MovingObjectPosition target, World world, int x, int y,
			int z) {

		return null;
	}

	@Override
	public Item func_149650_a(int fortune, Random rand, int metadata)
	{
		return null;
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return -1;
	}

	@Override	
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
	
}
