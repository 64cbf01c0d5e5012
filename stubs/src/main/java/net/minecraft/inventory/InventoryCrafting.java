// Stand-in for the game class net.minecraft.inventory.InventoryCrafting: a w x h grid that tells its container of every change.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends BasicInventory {
	private final Container container;
	public final int width, height;

	public InventoryCrafting(Container c, int w, int h) {
		super(w * h);
		container = c;
		width = w;
		height = h;
	}

	public ItemStack getStackInRowAndColumn(int x, int y) {
		return x >= 0 && x < width && y >= 0 && y < height ? func_70301_a(x + y * width) : null;
	}

	public void func_70296_d() {
		container.func_75130_a(this);
	}
}
