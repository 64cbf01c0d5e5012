// Stand-in for the game class net.minecraft.init.Blocks: the vanilla blocks the mod names, each with its ItemBlock.
package net.minecraft.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Blocks {
	/** Every vanilla block made here (but air), so the client can register their icons. */
	public static final List<Block> all = new ArrayList<Block>();
	public static final Block field_150350_a = new Plain("air", Material.air, 0).func_149711_c(0);
	public static final Block stone = make("stone", Material.field_151576_e, 1);
	public static final Block field_150333_U = make("stoneSlab", Material.field_151576_e, 2);
	public static final Block field_150376_bx = make("woodSlab", Material.field_151575_d, 2);
	public static final Block field_150331_J = make("pistonBase", Material.field_151576_e, 3);
	public static final Block field_150339_S = make("blockIron", Material.field_151573_f, 1);
	public static final Block field_150344_f = make("wood", Material.field_151575_d, 1);
	public static final Block field_150351_n = make("gravel", Material.sand, 1);
	public static final Block field_150364_r = make("log", Material.field_151575_d, 1);
	public static final Block field_150379_bu = make("redstoneLight", Material.glass, 1);
	public static final Block field_150381_bn = make("enchantmentTable", Material.field_151576_e, 3);
	public static final Block field_150406_ce = make("clayHardenedStained", Material.field_151576_e, 1);
	public static final Block field_150410_aZ = make("thinGlass", Material.glass, 3);
	public static final Block field_150411_aY = make("fenceIron", Material.field_151573_f, 3);
	public static final Block field_150429_aA = make("notGate", Material.field_151594_q, 0);
	public static final Block field_150442_at = make("lever", Material.field_151594_q, 0);
	public static final Block field_150451_bX = make("blockRedstone", Material.field_151573_f, 1);
	public static final Block field_150460_al = make("furnace", Material.field_151576_e, 1);
	public static final Block field_150462_ai = make("workbench", Material.field_151575_d, 1);
	public static final Block field_150478_aa = make("torch", Material.field_151594_q, 0);
	public static final Block field_150486_ae = make("chest", Material.field_151575_d, 3);

	private static Block make(String name, Material m, int shape) {
		// Every block gets hardness 1.5, the game's stone value, though the real blocks differ;
		// torches, for example, break at once.
		Block b = new Plain(name, m, shape).func_149711_c(1.5F);
		new ItemBlock(b);
		all.add(b);
		return b;
	}

	/** shape: 0 no collision (air, torches, levers), 1 full cube, 2 lower half, 3 full box but not opaque. */
	private static class Plain extends Block {
		private final int shape;

		Plain(String name, Material m, int shape) {
			super(m);
			this.shape = shape;
			func_149663_c(name);
			func_149658_d(name);
			if (shape == 2) func_149676_a(0, 0, 0, 1, 0.5F, 1);
			if (name.equals("torch") || name.equals("notGate")) func_149715_a(name.equals("torch") ? 0.9375F : 0.5F);
		}

		public boolean func_149662_c() {
			return shape == 1;
		}

		public boolean func_149686_d() {
			return shape == 1;
		}

		/**
		 * Chest, enchanting table, iron bars and glass panes get a full-size box here; the game's
		 * are smaller or thinner.
		 */
		public AxisAlignedBB func_149668_a(World w, int x, int y, int z) {
			return shape == 0 ? null : super.func_149668_a(w, x, y, z);
		}
	}
}
