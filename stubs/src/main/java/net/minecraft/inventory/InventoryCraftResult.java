// Stand-in for the game class net.minecraft.inventory.InventoryCraftResult: one output slot.
package net.minecraft.inventory;

public class InventoryCraftResult extends BasicInventory {
	public InventoryCraftResult() {
		super(1);
	}
}
