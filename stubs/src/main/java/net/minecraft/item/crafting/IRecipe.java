// Stand-in for the game interface net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Has no getRecipeSize, which the game's interface declares.
 */
public interface IRecipe {
	boolean matches(InventoryCrafting grid, World w);

	ItemStack getCraftingResult(InventoryCrafting grid);

	ItemStack getRecipeOutput();
}
