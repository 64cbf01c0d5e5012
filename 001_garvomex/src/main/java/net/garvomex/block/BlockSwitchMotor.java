/*
 * Drives a switch track from redstone. The motor stores its facing as metadata when placed and
 * answers neighbour changes with a delayed tick. On that tick it finds the gag rail at a fixed
 * rotated offset, resolves the master track, and sets the switch's activated flag to whether the
 * motor is powered.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class BlockSwitchMotor extends Block {

	public static int renderType;
	private IIcon renderIcon;

	public BlockSwitchMotor() {

		super(Material.field_151573_f);

		this.func_149647_a(RoW.tabRoWEquip);
		this.func_149711_c(1.0F);
		this.func_149752_b(3.0F);
		this.func_149663_c("row.blockSwitchMotor");
		this.field_149768_d = "row:pointer_mod";

	}

	/**
	 * Determine direction, set motor metadata based on that.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase player, ItemStack item) {

		// Adds 360 to a negative remainder so yaw lies in 0 up to 360.
		float yaw = (player.field_70177_z % 360) + ((player.field_70177_z % 360) < 0 ? 360 : 0);
		// Rounds yaw to the nearest quarter turn, wrapped into 0..3: yaw 350 gives round(3.89) =
		// 4, so 0, and yaw 100 gives round(1.11) = 1.
		int direction = Math.round((yaw / 360) * 4) & 3;

		world.func_72921_c(x, y, z, direction, 2);

	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {

		world.func_147464_a(x, y, z, this, 4);

	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {

		// Does nothing on the client, or when this dimension has no track helper.
		if (world.field_72995_K || (RoW.trackHelper.get(world.field_73011_w.field_76574_g) == null)) return;

		int direction = world.func_72805_g(x, y, z);
		// The facing from placement rotates an offset of two cells, so the motor acts only on a
		// gag rail two cells away in that direction.
		int[] s = RotationHelper.rotateXZByDir(0, 2, direction);

		if (world.func_147439_a(x + s[0], y, z + s[1]) instanceof BlockGagRail) {

			int[] trackPos = RoW.trackHelper.get(world.field_73011_w.field_76574_g).getMasterTrackPos(new int[] { x + s[0], y, z + s[1] });

			if (trackPos == null) return;

			TileEntityTrackNormal track = (TileEntityTrackNormal) world.func_147438_o(trackPos[0], trackPos[1], trackPos[2]);

			if ((track != null) && track.isSwitch()) {

				// activated is set rather than toggled, so the switch follows the power both on
				// and off.
				track.activated = world.func_72864_z(x, y, z);

				world.func_147471_g(trackPos[0], trackPos[1], trackPos[2]);

			}

		}

	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register) {

		this.field_149761_L = register.func_94245_a(this.func_149641_N());
		this.renderIcon = register.func_94245_a("row:tracks_map");

	}

	public IIcon getRenderIcon() {
		return this.renderIcon;
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@Override
	public int func_149645_b() {
		return renderType;
	}

}
