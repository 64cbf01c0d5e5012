/*
 * Defines a narrow rail block, one sixteenth of a block tall, listed in the mod's creative tab,
 * carrying a TileEntityRailNarrow and drawn by the client proxy's narrow-rail renderer. It does
 * nothing on neighbour changes or placement, breaking it yields no item, and picking it gives
 * none.
 */
package net.garvomex.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.network.ProxyClient;
import net.garvomex.tileentity.TileEntityRailNarrow;

public class BlockRailNarrow extends BlockContainer {
	public BlockRailNarrow(Material material) {
		super(material);
		// Bounds height 0.0625F is 1/16 of a block
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
		
		func_149663_c("row.blockRailNarrow");
		func_149658_d("row:rails");
				
		func_149647_a(RoW.tabRoW);
						
	}
	
	@Override
	public void func_149695_a(
			World world, int x, int y,
			int z, Block neighborBlock) {
	}
	
	@Override
    public void func_149689_a(
    		World worldObj, int x, int y, int z, EntityLivingBase entityLivingBase, ItemStack itemStack){
	}
	
	@Override
	public ItemStack getPickBlock(
			MovingObjectPosition target, World world, int x, int y,
			int z) {

		return null;
	}

	@Override
	public void func_149749_a(
			World world, int x, int y, int z,
			Block block, int meta) {
		// Removes the tile entity at its own position when the block goes
		world.func_147475_p(x, y, z);
	}
	
	@Override
	public Item func_149650_a(int fortune, Random rand, int metadata) {
		return null;
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return ProxyClient.renderIDNarrowRails;
	}

	@Override
	public boolean func_149646_a(IBlockAccess blockAccess, int x, int y, int z, int side) {
		return false;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}
	
    public TileEntity func_149915_a(World world, int metadata)
    {
    	// Each placed rail gets its own new tile entity; metadata is not used
    	return new TileEntityRailNarrow();
    }

	
}
