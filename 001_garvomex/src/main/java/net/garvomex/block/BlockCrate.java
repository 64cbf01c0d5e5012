/*
 * Defines a crate block whose metadata 0 or 1 picks one or two stacked crates. The bounding box
 * follows the metadata, right-clicking a single crate with a crate item raises it to 1, and
 * breaking it drops metadata + 1 crates. Each position gets a TileEntityCrate, and render type -1
 * keeps the standard block renderer from drawing it.
 */
package net.garvomex.block;

import java.util.ArrayList;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.tileentity.TileEntityCrate;

/**
 * Metadata 0 is one crate, half a block tall, and 1 is two stacked crates. A crate used on a
 * single crate stacks onto it, as a slab does.
 */
public class BlockCrate extends BlockContainer {

	public BlockCrate() {

		super(Material.field_151575_d);

		this.func_149711_c(1.0F);
		this.func_149752_b(2.0F);
		this.func_149663_c("row.blockCrate");
		this.func_149658_d("row:crate");
		this.func_149676_a(0F, 0F, 0F, 1F, 0.5F, 1F);

	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {
		// Metadata 1 gives a full-height box and any other value gives the half-height one.
		this.func_149676_a(0F, 0F, 0F, 1F, world.func_72805_g(x, y, z) == 1 ? 1F : 0.5F, 1F);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		ItemStack stack = player.field_71071_by.func_70448_g();
		// Returning false for a double crate or any other held item leaves the click unhandled.
		if (world.func_72805_g(x, y, z) != 0 || stack == null || !(stack.func_77973_b() instanceof ItemBlock) || ((ItemBlock) stack.func_77973_b()).field_150939_a != this) return false;

		// Flag 2 sends the new metadata to clients.
		world.func_72921_c(x, y, z, 1, 2);
		if (!player.field_71075_bZ.field_75098_d) stack.field_77994_a--;
		return true;

	}

	// A double crate gives both crates back.
	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		// Metadata 0 drops one crate and metadata 1 drops two.
		drops.add(new ItemStack(this, metadata + 1));
		return drops;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityCrate();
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
	public boolean func_149662_c() {
		return false;
	}

}
