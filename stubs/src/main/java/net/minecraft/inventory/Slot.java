// Stand-in for the game class net.minecraft.inventory.Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
	public final IInventory field_75224_c;
	private final int slotIndex;
	public int slotNumber, xDisplayPosition, yDisplayPosition;

	public Slot(IInventory inv, int index, int x, int y) {
		field_75224_c = inv;
		slotIndex = index;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public int getSlotIndex() {
		return slotIndex;
	}

	public boolean func_75216_d() {
		return func_75211_c() != null;
	}

	public ItemStack func_75211_c() {
		return field_75224_c.func_70301_a(slotIndex);
	}

	public void func_75215_d(ItemStack s) {
		field_75224_c.func_70299_a(slotIndex, s);
		func_75218_e();
	}

	public void func_75218_e() {
		field_75224_c.func_70296_d();
	}

	/**
	 * Empty here; the game's version passes the count of items a shift-click moved to the slot's
	 * crafting hook.
	 */
	public void func_75220_a(ItemStack now, ItemStack before) {
	}

	public void func_82870_a(EntityPlayer p, ItemStack s) {
		func_75218_e();
	}

	public boolean isItemValid(ItemStack s) {
		return true;
	}

	public int getSlotStackLimit() {
		return field_75224_c.func_70297_j_();
	}

	public ItemStack decrStackSize(int n) {
		return field_75224_c.func_70298_a(slotIndex, n);
	}
}
