/*
 * A wagon with 96 cargo slots and animated doors, whose load GUI opens only through fully open
 * doors and only when modified is 0. Sneak-clicking while the doors rest toggles doorsOpened.
 * func_70030_z moves doorsStage one step per call toward 30 or 0, and Door turns that stage into a
 * 0..1 fraction for rendering. The inventory methods work on cargo directly, func_70305_f derives
 * workingMass from the load, and the NBT methods save and rebuild cargo by slot number.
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
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWRollingStock;

public class CartNTV extends RoWRollingStock implements IInventory {

	/**
	 * The target door state, which doorsStage follows.
	 */
	public boolean doorsOpened;
	/**
	 * Runs from 0, fully closed, to 30, fully open.
	 */
	public byte doorsStage;
	public final Door RSDoor = new Door();
	private ItemStack[] cargo = new ItemStack[96];

	public CartNTV(World world) {
		super(world);
		func_70105_a(2.875F, 3.75F);
		bareMass = 8F;
		hasBrake = true;
		riderPos = new RotativePoint(this, 7F / 8F, 1.75F, 0);
		couplerFrontPos = new RotativePoint(this, 0, 1.0625F, 3.9375F);
		couplerRearPos = new RotativePoint(this, 0, 1.0625F, -3.9375F);
		walkableMinX = -8F / 8F;
		walkableMinZ = -2.5F;
		walkableMaxX = 8F / 8F;
		walkableMaxZ = 2.5F;
		wheelRadius = new float[]{4F / 8F};
		wheelAngle = new float[]{0F};
		axleShifts = new float[]{30F / 8F};
		couplerFrontType = CouplerType.BnC_RUSS;
		couplerRearType = CouplerType.BnC_RUSS;
	}

	@Override
	public boolean func_130002_c(EntityPlayer entityplayer) {
		// Toggling works only when the doors are at rest at either end. A sneak-click mid-swing
		// falls through both branches and returns false.
		if (entityplayer.func_70093_af() && (doorsStage == 0 || doorsStage == 30)) {
			doorsOpened = !doorsOpened;
			return true;
		} else if (doorsOpened && doorsStage == 30) {
			boolean used = super.func_130002_c(entityplayer);
			// The goods wagon is not ridden: a click the server uses for nothing else opens its load.
			if (!used && modified == 0 && !field_70170_p.field_72995_K) entityplayer.openGui(RoW.instance, func_145782_y(), entityplayer.field_70170_p, 0, 0, 0);
			// Reports the click as handled if the base class used it, or whenever modified is 0.
			return used || modified == 0;
		}
		else return false;
	}

	@Override
	public boolean canBeRidden() {
		// Only the beds variant carries riders.
		return modified == 1;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		// One step per call, so a full swing takes 30 calls, and reversing mid-swing heads back
		// from the current stage.
		if (doorsOpened && doorsStage < 30) doorsStage++;
		else if (!doorsOpened && doorsStage > 0) doorsStage--;
	}

	@Override
	public ItemStack getDrops() {
		return new ItemStack(RoWItems.itemStock, 1, 12 + modified);
	}

	/**
	 * The door stage for the renderer: 0 closed, 1 open, moving on between ticks.
	 */
	public class Door {
		/**
		 * Adds the partial tick only while the doors are moving. Opening at stage 15 with
		 * partialTicks 0.5 gives 15.5 / 30 ≈ 0.517, closing from stage 10 gives 9.5 / 30, and
		 * resting at stage 30 gives exactly 1.
		 */
		public float getStageRelative(float partialTicks) {
			return (doorsStage + (doorsOpened ? (doorsStage < 30 ? partialTicks : 0) : (doorsStage > 0 ? -partialTicks : 0))) / 30F;
		}

		public boolean isFullyClosed() {
			return doorsStage == 0;
		}
	}

	@Override
	public boolean func_70097_a(DamageSource damagesource, float damage) {
		// When the base class accepts the damage, every occupied slot is spilled at the cart's
		// position and the method returns true.
		if (!super.func_70097_a(damagesource, damage)) return false;
		for (int i = 0; i < cargo.length; i++) {
			if (cargo[i] != null) field_70170_p.func_72838_d(new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, cargo[i]));
		}
		return true;
	}

	@Override
	public int func_70302_i_() {
		return 96;
	}

	@Override
	public ItemStack func_70301_a(int i) {
		return cargo[i];
	}

	@Override
	public ItemStack func_70298_a(int i, int j) {
		// Splits j items off when the stack holds more than j; otherwise it takes the whole stack
		// and empties the slot. With 20 items, j 5 leaves 15, and j 20 or more empties the slot.
		// An empty slot gives null.
		if (cargo[i] == null || cargo[i].field_77994_a > j) return cargo[i] == null ? null : cargo[i].func_77979_a(j);
		ItemStack itemstack = cargo[i];
		cargo[i] = null;
		return itemstack;
	}

	@Override
	public ItemStack func_70304_b(int i) {
		return cargo[i];
	}

	@Override
	public void func_70299_a(int i, ItemStack itemstack) {
		// The stack is stored as given, with no size limit applied.
		cargo[i] = itemstack;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
		return !field_70128_L && entityplayer.func_70032_d(this) <= 8D;
	}

	@Override
	public void func_70295_k_() {}

	@Override
	public void func_70305_f() {
		// As in the tub, each full stack adds a quarter to the base mass.
		workingMass = bareMass;
		for (ItemStack itemstack : cargo) {
			// A full load gives 8 + 96 * (64 / 64 / 4) = 32.
			if (itemstack != null) workingMass += (float) itemstack.field_77994_a / func_70297_j_() / 4.0F;
		}
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) {
		// Any item is accepted in any slot.
		return true;
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbttagcompound) {
		NBTTagList nbttaglist = nbttagcompound.func_150295_c("Items", 10);
		// A fresh 96-slot array replaces any earlier cargo, and slots absent from the list stay
		// empty. The slot byte is read unsigned.
		cargo = new ItemStack[96];
		for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
			NBTTagCompound slotTag = nbttaglist.func_150305_b(i);
			cargo[slotTag.func_74771_c("Slot") & 255] = ItemStack.func_77949_a(slotTag);
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbttagcompound) {
		NBTTagList nbttaglist = new NBTTagList();
		for (int i = 0; i < cargo.length; i++) {
			if (cargo[i] != null) {
				NBTTagCompound slotTag = new NBTTagCompound();
				// Slot indexes 0..95 fit in a byte without wrapping.
				slotTag.func_74774_a("Slot", (byte) i);
				cargo[i].func_77955_b(slotTag);
				nbttaglist.func_74742_a(slotTag);
			}
		}
		nbttagcompound.func_74782_a("Items", nbttaglist);
	}

	@Override
	public String func_145825_b() {
		return "NTV";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}
}
