/*
 * A normal rail block whose tile entity holds a numeric type that decides its bounds and the item
 * it gives back. When a player removes it, the rails item drops unless the player is in creative
 * mode. Each server-side break also tells the dimension's track helper to drop the track, which
 * gags rely on to find their master. The usual drop path returns no item, so the item comes only
 * from player removal.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.registry.RoWItems;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class BlockTrackNormal extends BlockContainer {

	/** Block handler id (RendererTrack), set on the client in ProxyClient.initISBRH. */
	public static int renderType;
	/**
	 * Static, so the icon registered by any instance is shared by all of them.
	 */
	private static IIcon renderIcon;

	public BlockTrackNormal() {

		super(Material.field_151573_f);

		this.func_149676_a(0.0f, 0.0f, 0.0F, 1F, 3F / 16F, 1.0F);

		this.func_149663_c("row.blockRailNormal");
		this.func_149658_d("row:rails");
		this.func_149711_c(2.5F);
		this.func_149752_b(5.0F);

	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {

		TileEntityTrackNormal tile = (TileEntityTrackNormal) world.func_147438_o(x, y, z);

		// Type 3 gets a 1.5-block-tall box. Every other type, or a cell without its tile, uses the
		// 3/16-high rail box.
		if (tile != null && tile.type == 3) this.func_149676_a(0.0F, 0.0F, 0.0F, 1F, 1.5F, 1.0F);
		else this.func_149676_a(0.0f, 0.0f, 0.0F, 1F, 3F / 16F, 1.0F);

	}

	@Override
	public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z) {

		if (!world.field_72995_K && !player.field_71075_bZ.field_75098_d) {

			TileEntityTrackNormal tile = (TileEntityTrackNormal) world.func_147438_o(x, y, z);

			if (tile != null) {

				// Even types from 10 to 32 give the item of the type one below, so both types of a
				// pair return the same item: 16 gives 15, while 15 and 9 stay as they are.
				int type = ((tile.type >= 9) && (tile.type <= 32) && ((tile.type & 1) == 0)) ? tile.type - 1 : tile.type;
				func_149642_a(world, x, y, z, new ItemStack(RoWItems.itemRails, 1, type));

			}

		}

		// The cell is set to air after any drop, whether or not a tile was found, and that call's
		// result is returned.
		return world.func_147468_f(x, y, z);

	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

		super.func_149749_a(world, x, y, z, block, meta);

		// Runs after the superclass has handled the removal, and only on the server, where the
		// helper keeps its track records.
		if (!world.field_72995_K)
			RoW.trackHelper.get(world.field_73011_w.field_76574_g).removeTrack(world, new int[] { x, y, z });

	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {

		TileEntityTrackNormal tile = (TileEntityTrackNormal) world.func_147438_o(x, y, z);

		if (tile != null) {

			// Uses the same pairing as the drop, so picking either type of a pair gives the same
			// item.
			int type = ((tile.type >= 9) && (tile.type <= 32) && ((tile.type & 1) == 0)) ? tile.type - 1 : tile.type;
			return new ItemStack(RoWItems.itemRails, 1, type);

		}

		// Returns null when the cell has no tile.
		return null;

	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return null;
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityTrackNormal();
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return renderType;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register) {
		field_149761_L = register.func_94245_a(this.func_149641_N());
		renderIcon = register.func_94245_a("row:tracks_map");
	}

	/** The block-atlas map the track_isbrh models are drawn with. */
	public static IIcon getRenderIcon() {
		return renderIcon;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

}
