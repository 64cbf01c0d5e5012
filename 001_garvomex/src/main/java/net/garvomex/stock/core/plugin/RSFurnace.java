/*
 * Runs vanilla smelting rules on a three-slot inventory that belongs to a piece of rolling stock.
 * update takes fuel and input through the same decrease method the IInventory contract exposes,
 * and it fills the output slot. readFromNBT and writeToNBT store the slots and the three timers
 * under their own keys, so they can share a tag with the owning entity's data.
 */
package net.garvomex.stock.core.plugin;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityFurnace;
import net.garvomex.stock.core.RoWRollingStock;

/**
 * The furnace a stock carries: slot 0 input, 1 fuel, 2 output. The owner ticks it on the server.
 */
public class RSFurnace implements IInventory {

	/**
	 * Used only to decide whether a player may still use the inventory.
	 */
	private final RoWRollingStock owner;
	private ItemStack[] items = new ItemStack[3];
	/**
	 * furnaceBurnTime counts down the ticks left on the current fuel, currentItemBurnTime keeps
	 * that fuel's full burn length, and furnaceCookTime counts up toward 200.
	 */
	public int furnaceCookTime, furnaceBurnTime, currentItemBurnTime;

	public RSFurnace(RoWRollingStock owner) {
		this.owner = owner;
	}

	/**
	 * One tick: burns fuel while there is something to smelt, and smelts one item every 200 ticks.
	 */
	public void update() {
		if (furnaceBurnTime > 0) furnaceBurnTime--;
		// FurnaceRecipes gives the smelting result for the input, or null when the input has no
		// recipe.
		ItemStack result = items[0] == null ? null : FurnaceRecipes.func_77602_a().func_151395_a(items[0]);
		// Smelting needs an empty output slot, or the same item with room left. For example, an
		// output of 63 plus a result of 1 gives 64, which is within min(64, max stack size), so it
		// fits.
		boolean canSmelt = result != null && (items[2] == null || items[2].func_77969_a(result) && items[2].field_77994_a + result.field_77994_a <= Math.min(func_70297_j_(), items[2].func_77976_d()));
		if (furnaceBurnTime == 0 && canSmelt) {
			// New fuel is lit only when the old burn has run out and there is something to smelt.
			// An item that yields 0 burn time is left in the slot.
			currentItemBurnTime = furnaceBurnTime = TileEntityFurnace.func_145952_a(items[1]);
			if (furnaceBurnTime > 0) func_70298_a(1, 1);
		}
		if (furnaceBurnTime > 0 && canSmelt) {
			// The counter resets whenever burning or smelting stops, so partial progress is lost
			// rather than paused.
			if (++furnaceCookTime == 200) {
				furnaceCookTime = 0;
				// The result is copied so that growing the output stack later never changes the
				// recipe's own stack.
				if (items[2] == null) items[2] = result.func_77946_l();
				else items[2].field_77994_a += result.field_77994_a;
				func_70298_a(0, 1);
			}
		} else furnaceCookTime = 0;
	}

	public void readFromNBT(NBTTagCompound tag) {
		NBTTagList list = tag.func_150295_c("FurnaceItems", 10);
		// The slots are reset first, so any slot absent from the tag comes back empty.
		items = new ItemStack[3];
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound slot = list.func_150305_b(i);
			// The index is the byte that writeToNBT stored under "Slot".
			items[slot.func_74771_c("Slot")] = ItemStack.func_77949_a(slot);
		}
		furnaceBurnTime = tag.func_74762_e("BurnTime");
		furnaceCookTime = tag.func_74762_e("CookTime");
		currentItemBurnTime = tag.func_74762_e("CurrentItemBurnTime");
	}

	public void writeToNBT(NBTTagCompound tag) {
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				NBTTagCompound slot = new NBTTagCompound();
				slot.func_74774_a("Slot", (byte) i);
				items[i].func_77955_b(slot);
				list.func_74742_a(slot);
			}
		}
		tag.func_74782_a("FurnaceItems", list);
		tag.func_74768_a("BurnTime", furnaceBurnTime);
		tag.func_74768_a("CookTime", furnaceCookTime);
		tag.func_74768_a("CurrentItemBurnTime", currentItemBurnTime);
	}

	@Override
	public int func_70302_i_() {
		return items.length;
	}

	@Override
	public ItemStack func_70301_a(int i) {
		return items[i];
	}

	@Override
	public ItemStack func_70298_a(int i, int j) {
		// When the slot holds more than j, the stack is split and the remainder stays. Otherwise
		// the whole stack, or null, is returned and the slot is cleared.
		if (items[i] == null || items[i].field_77994_a > j) return items[i] == null ? null : items[i].func_77979_a(j);
		ItemStack taken = items[i];
		items[i] = null;
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int i) {
		return items[i];
	}

	@Override
	public void func_70299_a(int i, ItemStack itemstack) {
		items[i] = itemstack;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
		// Usable only while the stock is alive and within 8 blocks.
		return !owner.field_70128_L && entityplayer.func_70032_d(owner) <= 8D;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		// Slots 0 and 1 accept any item; slot 2 refuses all items.
		return i != 2;
	}

	@Override
	public String func_145825_b() {
		return "container.furnace";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}
}
