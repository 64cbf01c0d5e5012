// Stand-in for the game class net.minecraft.item.ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int field_77994_a;
	private Item item;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item i) {
		this(i, 1, 0);
	}

	public ItemStack(Item i, int size) {
		this(i, size, 0);
	}

	public ItemStack(Item i, int size, int damage) {
		item = i;
		field_77994_a = size;
		itemDamage = damage < 0 ? 0 : damage;
	}

	public ItemStack(Block b) {
		this(b, 1, 0);
	}

	public ItemStack(Block b, int size) {
		this(b, size, 0);
	}

	public ItemStack(Block b, int size, int damage) {
		this(Item.getItemFromBlock(b), size, damage);
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return itemDamage;
	}

	public int func_77976_d() {
		return item.getItemStackLimit();
	}

	public boolean isStackable() {
		return func_77976_d() > 1;
	}

	public ItemStack func_77946_l() {
		ItemStack s = new ItemStack(item, field_77994_a, itemDamage);
		if (stackTagCompound != null) s.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
		return s;
	}

	public ItemStack func_77979_a(int n) {
		ItemStack s = new ItemStack(item, n, itemDamage);
		if (stackTagCompound != null) s.stackTagCompound = (NBTTagCompound) stackTagCompound.copy();
		field_77994_a -= n;
		return s;
	}

	public NBTTagCompound getTagCompound() {
		return stackTagCompound;
	}

	public String func_82833_r() {
		if (stackTagCompound != null && stackTagCompound.getCompoundTag("display").hasKey("Name"))
			return stackTagCompound.getCompoundTag("display").func_74779_i("Name");
		return item.getItemStackDisplayName(this);
	}

	public ItemStack setStackDisplayName(String name) {
		if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.hasKey("display")) stackTagCompound.func_74782_a("display", new NBTTagCompound());
		stackTagCompound.getCompoundTag("display").func_74778_a("Name", name);
		return this;
	}

	public EnumAction func_77975_n() {
		return item.getItemUseAction(this);
	}

	public boolean func_77969_a(ItemStack o) {
		return o != null && o.item == item && o.itemDamage == itemDamage;
	}

	/**
	 * One null stack and one stack without a tag count as equal here, while the game returns false
	 * whenever exactly one of the two stacks is null.
	 */
	public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
		NBTTagCompound x = a == null ? null : a.stackTagCompound, y = b == null ? null : b.stackTagCompound;
		return x == null ? y == null : x.equals(y);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound t) {
		t.setShort("id", (short) Item.getIdFromItem(item));
		t.func_74774_a("Count", (byte) field_77994_a);
		t.setShort("Damage", (short) itemDamage);
		if (stackTagCompound != null) t.func_74782_a("tag", stackTagCompound.copy());
		return t;
	}

	public static ItemStack func_77949_a(NBTTagCompound t) {
		Item i = t.hasKey("id") ? Item.getItemById(t.getShort("id")) : null;
		if (i == null) return null;
		ItemStack s = new ItemStack(i, t.func_74771_c("Count"), t.getShort("Damage"));
		if (t.hasKey("tag")) s.stackTagCompound = (NBTTagCompound) t.getCompoundTag("tag").copy();
		return s;
	}

	/**
	 * The game prints the item's unlocalized name here; this stub prints the item object's own
	 * string form.
	 */
	public String toString() {
		return field_77994_a + "x" + item + "@" + itemDamage;
	}
}
