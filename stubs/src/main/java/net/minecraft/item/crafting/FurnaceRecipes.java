// Stand-in for the game class net.minecraft.item.crafting.FurnaceRecipes: a small smelting table.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smelting = new LinkedHashMap<ItemStack, ItemStack>();

	/**
	 * Only one smelting entry is registered here, unlike the game's full table.
	 */
	private FurnaceRecipes() {
		addSmelting(new ItemStack(Blocks.field_150364_r, 1, CraftingManager.WILDCARD), new ItemStack(Items.field_151044_h, 1, 1));
	}

	public static FurnaceRecipes func_77602_a() {
		return INSTANCE;
	}

	public void addSmelting(ItemStack in, ItemStack out) {
		smelting.put(in, out);
	}

	public ItemStack func_151395_a(ItemStack in) {
		for (Map.Entry<ItemStack, ItemStack> e : smelting.entrySet())
			if (CraftingManager.same(e.getKey(), in)) return e.getValue();
		return null;
	}
}
