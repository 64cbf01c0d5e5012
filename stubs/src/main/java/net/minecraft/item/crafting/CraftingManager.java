// Stand-in for the game class net.minecraft.item.crafting.CraftingManager: shaped recipes matched at any offset, also mirrored.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
	public static final int WILDCARD = 32767;
	private static final CraftingManager INSTANCE = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static CraftingManager func_77594_a() {
		return INSTANCE;
	}

	public List<IRecipe> getRecipeList() {
		return recipes;
	}

	/** Rows (strings or a String[]), then pairs of a char and an Item, Block (any damage) or ItemStack (its damage). */
	public IRecipe addRecipe(ItemStack out, Object... spec) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		if (spec[0] instanceof String[]) {
			for (String r : (String[]) spec[0]) rows.add(r);
			i = 1;
		} else while (spec[i] instanceof String) rows.add((String) spec[i++]);
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < spec.length; i += 2) {
			Object o = spec[i + 1];
			// An Item key matches any damage here, while the game turns an Item key into a stack
			// of damage 0 and gives only a Block key the wildcard.
			ItemStack s = o instanceof Item ? new ItemStack((Item) o, 1, WILDCARD) : o instanceof Block ? new ItemStack((Block) o, 1, WILDCARD) : (ItemStack) o;
			keys.put((Character) spec[i], s);
		}
		int w = 0;
		for (String r : rows) w = Math.max(w, r.length());
		ItemStack[] cells = new ItemStack[w * rows.size()];
		for (int y = 0; y < rows.size(); y++)
			for (int x = 0; x < rows.get(y).length(); x++) cells[y * w + x] = keys.get(rows.get(y).charAt(x));
		IRecipe r = new Shaped(w, rows.size(), cells, out);
		recipes.add(r);
		return r;
	}

	/**
	 * Unlike the game, this does not first check for two damaged items of one kind to repair; only
	 * the listed recipes are tried, in the order they were added.
	 */
	public ItemStack func_82787_a(InventoryCrafting grid, World w) {
		for (IRecipe r : recipes)
			if (r.matches(grid, w)) return r.getCraftingResult(grid);
		return null;
	}

	static boolean same(ItemStack want, ItemStack have) {
		if (want == null || have == null) return want == have;
		return want.func_77973_b() == have.func_77973_b() && (want.func_77960_j() == WILDCARD || want.func_77960_j() == have.func_77960_j());
	}

	static class Shaped implements IRecipe {
		final int width, height;
		final ItemStack[] cells;
		final ItemStack output;

		Shaped(int width, int height, ItemStack[] cells, ItemStack output) {
			this.width = width;
			this.height = height;
			this.cells = cells;
			this.output = output;
		}

		public boolean matches(InventoryCrafting g, World w) {
			for (int ox = 0; ox + width <= g.width; ox++)
				for (int oy = 0; oy + height <= g.height; oy++)
					if (matchAt(g, ox, oy, false) || matchAt(g, ox, oy, true)) return true;
			return false;
		}

		private boolean matchAt(InventoryCrafting g, int ox, int oy, boolean mirror) {
			for (int x = 0; x < g.width; x++)
				for (int y = 0; y < g.height; y++) {
					int rx = x - ox, ry = y - oy;
					ItemStack want = null;
					if (rx >= 0 && ry >= 0 && rx < width && ry < height) want = cells[ry * width + (mirror ? width - 1 - rx : rx)];
					if (!same(want, g.getStackInRowAndColumn(x, y))) return false;
				}
			return true;
		}

		public ItemStack getCraftingResult(InventoryCrafting g) {
			return output.func_77946_l();
		}

		public ItemStack getRecipeOutput() {
			return output;
		}
	}
}
