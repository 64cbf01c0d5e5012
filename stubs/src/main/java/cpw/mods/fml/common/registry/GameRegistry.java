// Stand-in for the loader's GameRegistry: blocks (each with its ItemBlock), items, tile ids and shaped recipes.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	/**
	 * Blocks and items go into these maps only, not into the game's registries, so they get no
	 * numeric ids here.
	 */
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();

	public static Block registerBlock(Block b, String name) {
		String key = Loader.activeModId + ":" + name;
		if (blocks.containsKey(key) || items.containsKey(key))
			throw new IllegalArgumentException("Duplicate block name " + key);
		blocks.put(key, b);
		items.put(key, new ItemBlock(b));
		return b;
	}

	public static void registerItem(Item i, String name) {
		String key = Loader.activeModId + ":" + name;
		if (items.containsKey(key))
			throw new IllegalArgumentException("Duplicate item name " + key);
		items.put(key, i);
	}

	public static void registerTileEntity(Class<? extends TileEntity> c, String id) {
		TileEntity.addMapping(c, id);
	}

	public static void addRecipe(ItemStack out, Object... spec) {
		addShapedRecipe(out, spec);
	}

	public static IRecipe addShapedRecipe(ItemStack out, Object... spec) {
		return CraftingManager.func_77594_a().addRecipe(out, spec);
	}
}
