package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.TrackHelper;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityTrackNormal;

/**
 * The track item; its damage is the track type (0..9, the odd types 11..31 and 33).
 */
public class ItemTrackNormal extends Item {
	@SideOnly(Side.CLIENT)
	private IIcon[] icons;

	public ItemTrackNormal() {
		super();
		this.func_77627_a(true);
		this.func_77656_e(0);
		this.func_77655_b("row.track");
	}

	/** Type placed by a stack: a sneaking player lays the left-hand variant (type + 1) of 9..31. */
	public static int getPlacedType(int damage, boolean sneaking) {
		return sneaking && damage >= 9 && damage <= 31 && (damage & 1) == 1 ? damage + 1 : damage;
	}

	/** Facing from the player's yaw, turned back 45 degrees for diagonals as the preview does. */
	public static int getDir(int type, float yaw) {
		return MathHelper.func_76128_c((yaw - (type == 4 || type == 5 ? 45F : 0F)) * 4F / 360F + 0.5D) & 3;
	}

	private static boolean isItemType(int type) {
		return type <= 9 || type == 33 || (type & 1) == 1 && type <= 31;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return super.func_77658_a() + "." + stack.func_77960_j();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		for (int type = 0; type <= 33; type++)
			if (isItemType(type)) list.add(new ItemStack(item, 1, type));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister register) {
		icons = new IIcon[34];
		for (int type = 0; type <= 33; type++)
			if (isItemType(type)) icons[type] = register.func_94245_a("row:track_" + type);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_77617_a(int damage) {
		return icons[isItemType(damage) ? damage : 0];
	}

	/**
	 * Server only: lays the master on the cell above the clicked block and a gag on every other
	 * cell of the piece, unless one of those cells is taken (a cell above the world's top counts
	 * as taken).
	 */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (world.field_72995_K) return false;
		int type = getPlacedType(stack.func_77960_j(), player.func_70093_af());
		int dir = getDir(type, player.field_70177_z);
		List<int[]> cells = TrackHelper.getTrackCells(type, dir, x, y + 1, z);
		for (int[] c : cells)
			if (c[1] >= 256 || !world.func_147439_a(c[0], c[1], c[2]).isReplaceable(world, c[0], c[1], c[2])) return false;
		for (int[] c : cells)
			world.func_147465_d(c[0], c[1], c[2], c == cells.get(0) ? RoWBlocks.trackNormal : RoWBlocks.trackGag, c == cells.get(0) ? dir : 0, 3);
		((TileEntityTrackNormal) world.func_147438_o(x, y + 1, z)).type = type;
		world.func_147471_g(x, y + 1, z);
		RoW.getTrackManager(world).addTrack(cells);
		RoW.getTrackManager(world).sendTracksetToClients(world);
		if (!player.field_71075_bZ.field_75098_d) stack.field_77994_a--;
		return true;
	}
}
