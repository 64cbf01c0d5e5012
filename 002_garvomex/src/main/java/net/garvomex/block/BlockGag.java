package net.garvomex.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.tileentity.TileEntityGag;

/**
 * Invisible filler block whose tile entity points at a primary block. It renders nothing, drops
 * nothing and gives no pick-block item.
 */
public class BlockGag extends BlockContainer {
	public BlockGag(Material material) {
		super(material);
		func_149663_c("row.blockGag");
		func_149658_d("row:empty");
	}

	// Breaking a gag block also removes the primary block it belongs to
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		TileEntityGag tile = (TileEntityGag) world.func_147438_o(x, y, z);

		if (tile != null) {
			if (!Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d) {
				// The primary block drops its items, with its current metadata and no fortune.
				world.func_147439_a(tile.primary_x, tile.primary_y, tile.primary_z).func_149697_b(world, tile.primary_x, tile.primary_y, tile.primary_z, world.func_72805_g(tile.primary_x, tile.primary_y, tile.primary_z), 0);
			
			}
			
			// Flag 3 updates neighbours and sends the change to clients.
			world.func_147465_d(tile.primary_x, tile.primary_y, tile.primary_z, Blocks.field_150350_a, 0, 3);
			
			world.func_147475_p(tile.primary_x, tile.primary_y, tile.primary_z);
		}
		// This block's own tile entity is removed even when no gag tile was found.
		world.func_147475_p(x, y, z);
	}
	
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighborBlock) {
		TileEntityGag tileEntity = (TileEntityGag) world.func_147438_o(x, y, z);
		// Once the primary block is air, every gag around it clears itself on its next neighbour
		// update.
		if (tileEntity != null && world.func_147439_a(tileEntity.primary_x, tileEntity.primary_y, tileEntity.primary_z) == Blocks.field_150350_a) {
			world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
			world.func_147475_p(x, y, z);
		}
	}
	
    @Override
	public void func_149689_a(World worldObj, int x, int y, int z, EntityLivingBase entity, ItemStack p_149689_6_) {
		// A gag placed by an entity removes itself at once, so gags only exist when placed by
		// code.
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
	
    public TileEntity func_149915_a(World world, int metadata)
    {
    	return new TileEntityGag();
    }

	
}
