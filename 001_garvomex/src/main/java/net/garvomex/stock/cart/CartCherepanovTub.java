/*
 * A 16-slot storage cart on CHER couplers that opens a GUI when clicked and refuses riders. Its
 * items live in tubItems: the inventory methods index the array directly, and func_70296_d shifts
 * items between its rows. The NBT methods save and rebuild it by slot number. func_70305_f
 * recomputes workingMass from stack sizes, and the contents are spilled into the world when the
 * base class accepts damage.
 */
package net.garvomex.stock.cart;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.stock.core.RoWRollingStock;

public class CartCherepanovTub extends RoWRollingStock implements IInventory {

	/**
	 * Inventory slots 0 to 15; null means empty.
	 */
	private ItemStack[] tubItems = new ItemStack[16];

	public CartCherepanovTub(World world) {
		super(world);
		func_70105_a(2, 2);
		bareMass = 5;
		// The couplers sit 15/8 blocks ahead of and behind the centre, on the cart's axis.
		couplerFrontPos = new RotativePoint(this, 0, 0, 15F / 8F);
		couplerRearPos = new RotativePoint(this, 0, 0, -15F / 8F);
		wheelRadius = new float[] {4F / 8F};
		wheelAngle = new float[] {0F};
		couplerFrontType = CouplerType.CHER;
		couplerRearType = CouplerType.CHER;
	}
	
	@Override
	public boolean func_70097_a(DamageSource damagesource, float damage) {
		// When the base class accepts the damage, every occupied slot is spilled as an item entity
		// at the cart's position. The method returns false in both cases.
		if (super.func_70097_a(damagesource, damage)) {
			for (int i = 0; i < tubItems.length; i++){
				if(func_70304_b(i) != null) field_70170_p.func_72838_d(new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, func_70304_b(i)));
			}
		}
		return false;
	}

	@Override
	public boolean canBeRidden() {
		return false;
	}

	@Override
	public boolean func_130002_c(EntityPlayer entityplayer) {
		super.func_130002_c(entityplayer);
		// Passes the cart's entity id as the GUI id, with zero coordinates; the method returns
		// false whatever happened.
		entityplayer.openGui(RoW.instance, func_145782_y(), entityplayer.field_70170_p, 0, 0, 0);
		return false;
	}
	
	@Override
	public int func_70302_i_() {
		return 16;
	}

	@Override
	public ItemStack func_70301_a(int i) {
		return tubItems[i];
	}

	@Override
	public ItemStack func_70298_a(int i, int j) {
		// Removes up to j items. A stack of 10 with j 12 is taken whole and the slot emptied. With
		// j 4, a split of 4 is returned and 6 stay in the slot. An empty slot returns null.
		if (tubItems[i] != null) {
			if (tubItems[i].field_77994_a <= j) {
				ItemStack itemstack = tubItems[i];
				tubItems[i] = null;
				return itemstack;
			}
			ItemStack split = tubItems[i].func_77979_a(j);
			if (tubItems[i].field_77994_a == 0) {
				tubItems[i] = null;
			}
			return split;
		}
		return null;
	}

	@Override
	public ItemStack func_70304_b(int i) {
		return tubItems[i];
	}

	@Override
	public void func_70299_a(int i, ItemStack itemstack) {
		tubItems[i] = itemstack;

		// The stored stack itself is clamped, so a 70-item stack is cut to 64 in place.
		if (itemstack != null && itemstack.field_77994_a > func_70297_j_()) {
			itemstack.field_77994_a = func_70297_j_();
		}
	}
	
	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {
		// Moves items down one row of four. Each occupied slot 0-3 drops into the slot four higher
		// if that slot is empty, and slots 8-11 likewise drop into 12-15; for example, slot 2
		// moves into 6. Each call moves an item at most once, and slots 4-7 never pass on to 8-11.
		if (tubItems != null) {
			for (byte i = 0; i < 4; i++) {
				if (tubItems[i] != null) {
					if (tubItems[i + 4] == null) {
						tubItems[i + 4] = tubItems[i];
						tubItems[i] = null;
					}
				}
				if (tubItems[i + 8] != null) {
					if (tubItems[i + 12] == null) {
						tubItems[i + 12] = tubItems[i + 8];
						tubItems[i + 8] = null;
					}
				}
			}
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
		// The inventory is usable while the cart is alive and the player is within 8 blocks.
		return !field_70128_L && entityplayer.func_70032_d(this) <= 8D;
	}
	
	@Override
	public void func_70295_k_(){}

	@Override
	public void func_70305_f(){
		// each full stack adds a quarter to the base mass
		workingMass = 5.0F;
		for (byte i = 0; i < tubItems.length; i++) {
			// For example, two stacks of 32 give 5 + 2 * (32 / 64 / 4) = 5.25.
			workingMass += tubItems[i] != null ? (float) tubItems[i].field_77994_a / func_70297_j_() / 4.0F : 0.0F;
		}
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		// Every slot refuses every item.
		return false;
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound) {
		super.func_70037_a(nbttagcompound);
		// The mass is read back as it was saved, not recomputed from the items.
		workingMass = nbttagcompound.func_74760_g("cartMass");
		NBTTagList nbttaglist = nbttagcompound.func_150295_c("Items", 10);
		// A fresh array discards anything held before loading; slots absent from the list stay
		// empty.
		tubItems = new ItemStack[func_70302_i_()];
		for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
			NBTTagCompound slotTag = nbttaglist.func_150305_b(i);
			// The slot byte is read unsigned, so -1 becomes 255 and the range check skips it.
			int slot = slotTag.func_74771_c("Slot") & 255;
			if (slot >= 0 && slot < tubItems.length) {
				tubItems[slot] = ItemStack.func_77949_a(slotTag);
			}
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound) {
		super.func_70014_b(nbttagcompound);
		nbttagcompound.func_74776_a("cartMass", workingMass);
		NBTTagList nbttaglist = new NBTTagList();
		for (int i = 0; i < tubItems.length; i++){
			if (tubItems[i] != null) {
				NBTTagCompound slotTag = new NBTTagCompound();
				// Slot indexes 0..15 fit in a byte without wrapping.
				slotTag.func_74774_a("Slot", (byte) i);
				tubItems[i].func_77955_b(slotTag);
				nbttaglist.func_74742_a(slotTag);
			}
		}
		nbttagcompound.func_74782_a("Items", nbttaglist);
	}

	@Override
	public String func_145825_b() {
		return "Tub";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}
}
