/*
 * Builds a four-block lamp post from one base block with a tile entity and three gag blocks above
 * it, whose metadata holds their height offset of 1 to 3. Two instances exist, lit and unlit, and
 * redstone swaps them: a power change schedules a tick, and the tick tears the post down and
 * rebuilds it as the variant that matches the current power.
 */
package net.garvomex.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.tileentity.TileEntityLampPole;

public class BlockLampPole extends BlockContainer {

	/**
	 * Picks the light level and the creative tab; only the unlit variant is listed in the tab.
	 */
	private boolean lit;

	public BlockLampPole(boolean lit) {

		super(Material.field_151573_f);

		this.func_149676_a(0, 0, 0, 1.0f, 4f, 1.0f);

		this.func_149711_c(1.0F);
		this.func_149752_b(2.0F);
		this.func_149658_d("row:lamp_pole");

		this.lit = lit;

		if (lit) {

			this.func_149663_c("row.blockLampPole_lit");
			this.func_149715_a(1.0f);

		} else {

			this.func_149647_a(RoW.tabRoWEquip);
			this.func_149663_c("row.blockLampPole");
			this.func_149715_a(0.0f);

		}

	}
	
	@Override
	public void func_149726_b(World world, int x, int y, int z) {

		// If powered while unlit, schedule an update to switch to the lit variant.
		if (world.func_72864_z(x, y, z) && !this.lit) { world.func_147464_a(x, y, z, this, 4); }
		
		// Fill the space above with gag blocks, their metadata being the height offset.
		for (byte j = 1; j <= 3; j++) {
			// Flag 2 sends the change to clients without notifying neighbours, and each gag gets
			// its offset j as metadata, so the top one gets 3.
			world.func_147465_d(x, y + j, z, RoWBlocks.gag, j, 2);
		}

	}
	
	@Override
	public boolean func_149742_c(World world, int x, int y, int z) {

		for (byte j = 1; j <= 3; j++) {
			// Only the three cells above the base are tested, because the gags will be written
			// into them.
			if (!world.func_147439_a(x, y + j, z).isReplaceable(world, x, y + j, z)) return false;
		}

		return true;

	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {

		super.func_149749_a(world, x, y, z, block, meta);

		world.func_147468_f(x, y, z);

		for (byte j = 1; j <= 3; j++) {
			// Only cells that still hold a gag are cleared, so a block that has taken a gag's
			// place is kept.
			if (world.func_147439_a(x, y + j, z).equals(RoWBlocks.gag)) world.func_147468_f(x, y + j, z);
		}

	}
	
	@Override
	public int func_149738_a(World world) { return 30; }

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149734_b(World world, int x, int y, int z, Random r) {

		// Spawn particles, while taking a slab underneath into account.
		if ((world.func_147439_a(x, y - 1, z) == Blocks.field_150333_U) || (world.func_147439_a(x, y - 1, z) == Blocks.field_150376_bx)) {
			// With a slab below, the smoke and flame sit half a block lower, 2.85 rather than 3.35
			// above the base.
			world.func_72869_a("smoke", x + 0.5f, y + 2.85f, z + 0.5f, 0, 0, 0);
			world.func_72869_a("flame", x + 0.5f, y + 2.85f, z + 0.5f, 0, 0, 0);
		} else {
			world.func_72869_a("smoke", x + 0.5f, y + 3.35f, z + 0.5f, 0, 0, 0);
			world.func_72869_a("flame", x + 0.5f, y + 3.35f, z + 0.5f, 0, 0, 0);
		}

	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block) {

		// Every neighbour change, powered or not, waits 4 ticks and then lets the tick pick the
		// variant that belongs here.
		world.func_147464_a(x, y, z, this, 4);

	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random random) {

		// Removes the pole and its gag blocks, then places the variant matching the redstone state.
		this.func_149749_a(world, x, y, z, this, 0);
		// Placing the block runs its added hook again, which puts back the three gags that were
		// cleared just before.
		world.func_147465_d(x, y, z, world.func_72864_z(x, y, z) ? RoWBlocks.lampPole_lit : RoWBlocks.lampPole, 0, 2);

	}

	@Override
	public TileEntity func_149915_a(World world, int metadata) { return new TileEntityLampPole(); }

	@Override
	public boolean func_149686_d() { return false; }

	@Override
	public int func_149645_b() { return -1; }

	@Override
	public boolean func_149662_c() { return false; }

}
