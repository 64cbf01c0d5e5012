// Stand-in for the game class net.minecraft.entity.item.EntityItem: a dropped stack that falls, ages out and is picked up.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	public int field_70292_b;
	public int lifespan = 6000;
	public int delayBeforeCanPickup;

	public EntityItem(World w) {
		super(w);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World w, double x, double y, double z, ItemStack s) {
		this(w);
		func_70107_b(x, y, z);
		field_70177_z = (float) (Math.random() * 360.0);
		func_92058_a(s);
	}

	protected void func_70088_a() {
		field_70180_af.func_75682_a(10, null);
	}

	public void func_92058_a(ItemStack s) {
		field_70180_af.func_75692_b(10, s);
	}

	public ItemStack func_92059_d() {
		return field_70180_af.getWatchableObjectItemStack(10);
	}

	public void func_70071_h_() {
		super.func_70071_h_();
		if (delayBeforeCanPickup > 0) --delayBeforeCanPickup;
		field_70181_x -= 0.04;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		// The game scales ground friction by the block's slipperiness and merges nearby equal
		// stacks; this stub uses a fixed 0.5 and never merges.
		float friction = field_70122_E ? 0.5F : 0.98F;
		field_70159_w *= friction;
		field_70181_x *= 0.98;
		field_70179_y *= friction;
		++field_70292_b;
		if (!field_70170_p.field_72995_K && (field_70292_b >= lifespan || func_92059_d() == null || func_92059_d().field_77994_a <= 0)) func_70106_y();
	}

	public void func_70100_b_(EntityPlayer p) {
		ItemStack s = func_92059_d();
		if (field_70170_p.field_72995_K || delayBeforeCanPickup > 0 || s == null) return;
		// No pickup event, sound or pickup animation is fired here, unlike the game.
		if (p.field_71071_by.addItemStackToInventory(s) && s.field_77994_a <= 0) func_70106_y();
		field_70180_af.markDirty(10);
	}

	public void func_70037_a(NBTTagCompound t) {
		field_70292_b = t.getShort("Age");
		if (t.hasKey("Lifespan")) lifespan = t.func_74762_e("Lifespan");
		func_92058_a(ItemStack.func_77949_a(t.getCompoundTag("Item")));
		if (func_92059_d() == null) func_70106_y();
	}

	public void func_70014_b(NBTTagCompound t) {
		t.setShort("Age", (short) field_70292_b);
		t.func_74768_a("Lifespan", lifespan);
		if (func_92059_d() != null) t.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
	}
}
