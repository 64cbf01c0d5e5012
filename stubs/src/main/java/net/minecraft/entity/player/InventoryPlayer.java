// Stand-in for the game class net.minecraft.entity.player.InventoryPlayer: slots 0-8 hotbar, 9-35 main, 36-39 armour.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryPlayer implements IInventory {
	public ItemStack[] mainInventory = new ItemStack[36];
	public ItemStack[] field_70460_b = new ItemStack[4];
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack;

	public InventoryPlayer(EntityPlayer p) {
		field_70458_d = p;
	}

	public ItemStack func_70448_g() {
		return field_70461_c >= 0 && field_70461_c < 9 ? mainInventory[field_70461_c] : null;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public void setItemStack(ItemStack s) {
		itemStack = s;
	}

	/** Merges into equal stacks, then fills empty slots; lowers the stack's size; true if anything went in. */
	public boolean addItemStackToInventory(ItemStack s) {
		if (s == null || s.field_77994_a <= 0) return false;
		int before = s.field_77994_a;
		for (int i = 0; i < mainInventory.length && s.field_77994_a > 0; i++) {
			ItemStack in = mainInventory[i];
			if (in != null && in.isStackable() && in.func_77969_a(s) && ItemStack.areItemStackTagsEqual(in, s)) {
				int n = Math.min(s.field_77994_a, Math.min(in.func_77976_d(), func_70297_j_()) - in.field_77994_a);
				if (n > 0) {
					in.field_77994_a += n;
					s.field_77994_a -= n;
				}
			}
		}
		for (int i = 0; i < mainInventory.length && s.field_77994_a > 0; i++)
			if (mainInventory[i] == null) {
				mainInventory[i] = s.func_77979_a(s.field_77994_a);
			}
		// The game also reports success for a creative player whose stack found no room, setting
		// its size to 0; this stub does not.
		return s.field_77994_a < before;
	}

	public int func_70302_i_() {
		return 40;
	}

	public ItemStack func_70301_a(int i) {
		return i < 36 ? mainInventory[i] : i < 40 ? field_70460_b[i - 36] : null;
	}

	public ItemStack func_70298_a(int i, int n) {
		ItemStack s = func_70301_a(i);
		if (s == null) return null;
		if (s.field_77994_a <= n) {
			func_70299_a(i, null);
			return s;
		}
		return s.func_77979_a(n);
	}

	public ItemStack func_70304_b(int i) {
		ItemStack s = func_70301_a(i);
		func_70299_a(i, null);
		return s;
	}

	public void func_70299_a(int i, ItemStack s) {
		if (i < 36) mainInventory[i] = s;
		else field_70460_b[i - 36] = s;
	}

	public String func_145825_b() {
		return "container.inventory";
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
		return !field_70458_d.field_70128_L && p.func_70068_e(field_70458_d) <= 64.0;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	public boolean func_94041_b(int i, ItemStack s) {
		return true;
	}

	public NBTTagList writeToNBT(NBTTagList list) {
		for (int i = 0; i < func_70302_i_(); i++)
			if (func_70301_a(i) != null) {
				NBTTagCompound t = new NBTTagCompound();
				// Armour is saved as Slot 36 to 39 here; the game writes 100 to 103, so neither
				// layout reads the other's armour.
				t.func_74774_a("Slot", (byte) i);
				list.func_74742_a(func_70301_a(i).func_77955_b(t));
			}
		return list;
	}

	public void readFromNBT(NBTTagList list) {
		mainInventory = new ItemStack[36];
		field_70460_b = new ItemStack[4];
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound t = list.func_150305_b(i);
			func_70299_a(t.func_74771_c("Slot") & 255, ItemStack.func_77949_a(t));
		}
	}
}
