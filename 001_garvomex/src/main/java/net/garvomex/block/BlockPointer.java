/*
 * A half-cell block placed beside a switch track that lets a player toggle the switch by hand. On
 * placement it stores its facing in the tile entity and sets inverted when a matching track sits
 * on the side reached with offset 2. Activation then looks on that side: two cells across, and one
 * or two along. The facing and the inverted flag also pick which half of the cell the bounds
 * cover.
 */
package net.garvomex.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.garvomex.RoW;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class BlockPointer extends BlockContainer {

	/**
	 * mod selects the light-emitting variant, whose unlocalized name contains "Mod"; placement
	 * stores this as metadata 1.
	 */
	public BlockPointer(boolean mod) {

		super(Material.field_151573_f);

		this.func_149647_a(RoW.tabRoWEquip);
		this.func_149711_c(1.0F);
		this.func_149752_b(3.0F);

		if (mod) {

			this.func_149715_a(0.7F);
			this.func_149663_c("row.blockPointerMod");
			this.field_149768_d = "row:pointer_mod";

		} else {

			this.func_149663_c("row.blockPointer");
			this.field_149768_d = "row:pointer";

		}

	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {

		TileEntityPointer tile = (TileEntityPointer) world.func_147438_o(x, y, z);

		int dir = tile.dir;
		boolean inverted = tile.inverted;

		// Each facing and inverted pair keeps one half of the cell, 13/16 high. For example, dir 0
		// uninverted spans x 0.5 to 1, and either inverting it or turning it to dir 2 moves it to
		// x 0 to 0.5.
		if ((dir == 0) && !inverted || (dir == 2) && inverted) this.func_149676_a(0.5F, 0.0F, 0.0F, 1.0F, 13F / 16F, 1.0F);
		else if ((dir == 0) && inverted || (dir == 2) && !inverted) this.func_149676_a(0.0F, 0.0F, 0.0F, 0.5F, 13F / 16F, 1.0F);
		else if ((dir == 1) && !inverted || (dir == 3) && inverted) this.func_149676_a(0.0F, 0.0F, 0.5F, 1.0F, 13F / 16F, 1.0F);
		else if ((dir == 1) && inverted || (dir == 3) && !inverted) this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 13F / 16F, 0.5F);

	}

	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB bb, List list, Entity ent) {

		// Rolling stock gets no collision box and passes through; every other entity collides with
		// the half-cell box.
		if (!(ent instanceof RoWRollingStock)) {

			AxisAlignedBB collisionBox = this.func_149668_a(world, x, y, z);

			if ((collisionBox != null) && bb.func_72326_a(collisionBox))
				list.add(collisionBox);

		}

	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// The client only reports the click as handled; the toggle itself happens on the server.
		if (world.field_72995_K) return true;

		TileEntityPointer tile = (TileEntityPointer) world.func_147438_o(x, y, z);

		// s is two across and one along, s2 two across and two along, both rotated by the stored
		// facing; inverted picks the across side.
		int[] s = RotationHelper.rotateXZByDir(tile.inverted ? 2 : -2, -1, tile.dir);
		int[] s2 = RotationHelper.rotateXZByDir(tile.inverted ? 2 : -2, -2, tile.dir);

		// s2 is probed only when the s cell holds no normal track at all, whatever that track's
		// type.
		if (world.func_147439_a(x + s[0], y, z + s[1]) == RoWBlocks.trackNormal) {

			TileEntityTrackNormal track = (TileEntityTrackNormal) world.func_147438_o(x + s[0], y, z + s[1]);

			if ((track != null) && (track.type >= 15) && (track.type <= 16)) {

				track.activated = !track.activated;

				// Marking the track cell for update sends its new activated state to clients.
				world.func_147471_g(x + s[0], y, z + s[1]);

			}

		} else if (world.func_147439_a(x + s2[0], y, z + s2[1]) == RoWBlocks.trackNormal) {

			TileEntityTrackNormal track = (TileEntityTrackNormal) world.func_147438_o(x + s2[0], y, z + s2[1]);

			if ((track != null) && ((track.type >= 17) && (track.type <= 20) || (track.type >= 27) && (track.type <= 32))) {

				track.activated = !track.activated;

				world.func_147471_g(x + s2[0], y, z + s2[1]);

			}

		}

		return true;

	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemstack) {

		if (world.field_72995_K) return;

		world.func_72921_c(x, y, z, this.func_149739_a().contains("Mod") ? 1 : 0, 3);

		// Converts yaw to quarter turns, rounds to the nearest and wraps into 0..3. Yaw 100 gives
		// floor(1.61) = 1, and yaw -90 gives floor(-0.5) = -1, which &3 turns into 3.
		int dir = MathHelper.func_76128_c(entity.field_70177_z * 4 / 360 + 0.5D) & 3;

		// Placement probes only the +2 side; a match there sets inverted, so activation looks on
		// that same side, otherwise on the -2 side.
		int[] s = RotationHelper.rotateXZByDir(2, -1, dir);
		int[] s2 = RotationHelper.rotateXZByDir(2, -2, dir);

		TileEntityPointer tile = (TileEntityPointer) world.func_147438_o(x, y, z);

		tile.dir = dir;

		if (world.func_147439_a(x + s[0], y, z + s[1]) == RoWBlocks.trackNormal) {

			TileEntityTrackNormal track = (TileEntityTrackNormal) world.func_147438_o(x + s[0], y, z + s[1]);

			if ((track != null) && (track.type >= 15) && (track.type <= 16))
				tile.inverted = true;

		} else if (world.func_147439_a(x + s2[0], y, z + s2[1]) == RoWBlocks.trackNormal) {

			TileEntityTrackNormal track = (TileEntityTrackNormal) world.func_147438_o(x + s2[0], y, z + s2[1]);

			if ((track != null) && ((track.type >= 17) && (track.type <= 20) || (track.type >= 27) && (track.type <= 32))) {
				tile.inverted = true;
			}

		}

	}

	@Override
	public boolean func_149742_c(World world, int x, int y, int z) {

		Block block = world.func_147439_a(x, y, z);

		// Needs a replaceable cell with a solid top face directly below.
		return ((block == null) || block.isReplaceable(world, x, y, z)) && world.isSideSolid(x, y - 1, z, ForgeDirection.UP);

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

	@Override
	public TileEntity func_149915_a(World world, int metadata) {
		return new TileEntityPointer();
	}

}
