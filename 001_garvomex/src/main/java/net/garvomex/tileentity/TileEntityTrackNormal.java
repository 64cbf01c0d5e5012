/*
 * Holds the state of a track piece's master cell: its type number, whether it is switched, the
 * blade progress, and whether stock is on it. Each tick moves progress one step toward 10 or 0,
 * and on the server it rescans the piece's box for rolling stock. The box is built once from the
 * cells TrackHelper lists for the type and facing, and is cached until the next load. type,
 * activated and progress go to NBT and into the update packet through the same write and read
 * methods; hasTrain is neither saved nor sent.
 */
package net.garvomex.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.garvomex.helpers.TrackHelper;
import net.garvomex.stock.core.RoWRollingStock;

/**
 * Master cell of a track piece. The facing is the block metadata; a switch is set to its branch
 * while activated, and progress (0 through route .. 10 branch) moves the blades toward it.
 */
public class TileEntityTrackNormal extends TileEntity {
	public int type;
	public boolean activated;
	public byte progress;
	public boolean hasTrain;
	private AxisAlignedBB box;

	public boolean isSwitch() {
		// Types 15-20 and 27-32 inclusive count as switches; every other value does not.
		return type >= 15 && type <= 20 || type >= 27 && type <= 32;
	}

	@Override
	public void func_145845_h() {
		// Runs on both sides, so client blades move as well. For example, after activation from 0,
		// progress reaches 10 in ten ticks and then holds there.
		if (activated ? progress < 10 : progress > 0) progress += activated ? 1 : -1;
		if (!func_145831_w().field_72995_K) {
			// Reset before the scan, so the flag clears on the first tick after the last stock has
			// left.
			hasTrain = false;
			for (Object e : func_145831_w().func_72839_b(null, getPieceBox()))
				if (e instanceof RoWRollingStock) hasTrain = true;
		}
	}

	/** Box around every cell of the piece, two blocks high so slopes fit. */
	private AxisAlignedBB getPieceBox() {
		if (box == null) {
			int x0 = field_145851_c, z0 = field_145849_e, x1 = x0, z1 = z0;
			// Bits 0-1 of the metadata give the facing passed to TrackHelper. Because the bounds
			// start at the master cell, the box always includes it.
			for (int[] c : TrackHelper.getTrackCells(type, func_145831_w().func_72805_g(field_145851_c, field_145848_d, field_145849_e) & 3, field_145851_c, field_145848_d, field_145849_e)) {
				x0 = Math.min(x0, c[0]);
				z0 = Math.min(z0, c[2]);
				x1 = Math.max(x1, c[0]);
				z1 = Math.max(z1, c[2]);
			}
			// The maximum sides get +1 because cell coordinates are block corners: cells at x 3..5
			// give a box from 3 to 6.
			box = AxisAlignedBB.func_72330_a(x0, field_145848_d, z0, x1 + 1, field_145848_d + 2, z1 + 1);
		}
		return box;
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("type", type);
		nbt.func_74757_a("act", activated);
		nbt.func_74774_a("prg", progress);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		type = nbt.func_74762_e("type");
		activated = nbt.func_74767_n("act");
		progress = nbt.func_74771_c("prg");
		// Dropped because a newly loaded type can list different cells, so the box is rebuilt on
		// next use.
		box = null;
	}

	@SideOnly(Side.CLIENT)
	public AxisAlignedBB getRenderBoundingBox() {
		return getPieceBox();
	}

	@SideOnly(Side.CLIENT)
	public double func_145833_n() {
		return 65536.0D;
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
		// Applies the received tag with the same reader that loads saves, so the packet and save
		// formats cannot drift apart.
		func_145839_a(packet.func_148857_g());
	}
}
