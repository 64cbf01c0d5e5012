// Stand-in for the game class net.minecraft.inventory.SlotFurnace: an output-only slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class SlotFurnace extends Slot {
	public SlotFurnace(EntityPlayer p, IInventory inv, int index, int x, int y) {
		super(inv, index, x, y);
	}

	public boolean isItemValid(ItemStack s) {
		return false;
	}
}
