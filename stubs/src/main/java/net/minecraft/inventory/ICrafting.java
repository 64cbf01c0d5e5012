// Stand-in for the game interface net.minecraft.inventory.ICrafting: a listener of an open container (the server player).
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ICrafting {
	void sendContainerContents(Container c, List<ItemStack> contents);

	void sendSlotContents(Container c, int slot, ItemStack s);

	void func_71112_a(Container c, int id, int value);
}
