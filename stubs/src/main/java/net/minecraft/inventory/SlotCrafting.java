// Stand-in for the game class net.minecraft.inventory.SlotCrafting: the output slot; taking from it uses one of each grid stack.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotCrafting extends Slot {
	private final IInventory grid;

	public SlotCrafting(EntityPlayer p, IInventory grid, IInventory result, int index, int x, int y) {
		super(result, index, x, y);
		this.grid = grid;
	}

	public boolean isItemValid(ItemStack s) {
		return false;
	}

	public void func_82870_a(EntityPlayer p, ItemStack s) {
		for (int i = 0; i < grid.func_70302_i_(); i++)
			if (grid.func_70301_a(i) != null) grid.func_70298_a(i, 1);
		super.func_82870_a(p, s);
	}
}
