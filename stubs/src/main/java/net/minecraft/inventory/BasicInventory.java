// Stand-in helper of the game's inventories: an array of stacks with the plain IInventory behaviour.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class BasicInventory implements IInventory {
	protected final ItemStack[] stacks;

	protected BasicInventory(int size) {
		stacks = new ItemStack[size];
	}

	public int func_70302_i_() {
		return stacks.length;
	}

	public ItemStack func_70301_a(int i) {
		return i >= 0 && i < stacks.length ? stacks[i] : null;
	}

	public ItemStack func_70298_a(int i, int n) {
		if (stacks[i] == null) return null;
		ItemStack s;
		if (stacks[i].field_77994_a <= n) {
			s = stacks[i];
			stacks[i] = null;
		} else {
			s = stacks[i].func_77979_a(n);
			if (stacks[i].field_77994_a == 0) stacks[i] = null;
		}
		func_70296_d();
		return s;
	}

	public ItemStack func_70304_b(int i) {
		ItemStack s = stacks[i];
		stacks[i] = null;
		return s;
	}

	public void func_70299_a(int i, ItemStack s) {
		stacks[i] = s;
		if (s != null && s.field_77994_a > func_70297_j_()) s.field_77994_a = func_70297_j_();
		func_70296_d();
	}

	public String func_145825_b() {
		// Names come from the class, as container.InventoryCrafting; the game's crafting grid uses
		// container.crafting and its result inventory Result.
		return "container." + getClass().getSimpleName();
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {
		return 64;
	}

	public void func_70296_d() {
	}

	public boolean func_70300_a(EntityPlayer p) {
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int i, ItemStack s) {
		return true;
	}
}
