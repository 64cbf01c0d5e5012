// Stand-in for the game class net.minecraft.inventory.Container: slots, listeners, change sync, clicks and shift-click plumbing.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List field_75151_b = new ArrayList();
	protected List field_75149_d = new ArrayList();
	private final List<ItemStack> lastSent = new ArrayList<ItemStack>();
	public int windowId;

	protected Slot func_75146_a(Slot s) {
		s.slotNumber = field_75151_b.size();
		field_75151_b.add(s);
		lastSent.add(null);
		return s;
	}

	public Slot getSlot(int i) {
		return (Slot) field_75151_b.get(i);
	}

	public List<ItemStack> getInventory() {
		List<ItemStack> l = new ArrayList<ItemStack>();
		for (Object s : field_75151_b) l.add(((Slot) s).func_75211_c());
		return l;
	}

	public void func_75130_a(IInventory inv) {
		func_75142_b();
	}

	public void func_75134_a(EntityPlayer p) {
		InventoryPlayer inv = p.field_71071_by;
		if (inv.getItemStack() != null) {
			p.func_71019_a(inv.getItemStack(), false);
			inv.setItemStack(null);
		}
	}

	public abstract boolean func_75145_c(EntityPlayer p);

	public ItemStack func_82846_b(EntityPlayer p, int slot) {
		return null;
	}

	public void func_75132_a(ICrafting c) {
		if (field_75149_d.contains(c)) throw new IllegalArgumentException("Listener already listening");
		field_75149_d.add(c);
		c.sendContainerContents(this, getInventory());
		func_75142_b();
	}

	public void func_75142_b() {
		for (int i = 0; i < field_75151_b.size(); i++) {
			ItemStack now = getSlot(i).func_75211_c(), before = lastSent.get(i);
			if (!same(now, before)) {
				before = now == null ? null : now.func_77946_l();
				lastSent.set(i, before);
				for (Object c : field_75149_d) ((ICrafting) c).sendSlotContents(this, i, before);
			}
		}
	}

	private static boolean same(ItemStack a, ItemStack b) {
		return a == null ? b == null : b != null && a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && ItemStack.areItemStackTagsEqual(a, b);
	}

	public void putStackInSlot(int i, ItemStack s) {
		getSlot(i).func_75215_d(s);
	}

	public void func_75137_b(int id, int value) {
	}

	public boolean func_94530_a(ItemStack s, Slot slot) {
		return true;
	}

	/** mode 0: left (button 0) or right (1) click with the cursor stack; mode 1: shift-click. */
	public ItemStack slotClick(int index, int button, int mode, EntityPlayer p) {
		InventoryPlayer inv = p.field_71071_by;
		if (mode == 1) {
			Slot slot = getSlot(index);
			ItemStack first = slot.func_75211_c() == null ? null : slot.func_75211_c().func_77946_l(), moved;
			while ((moved = func_82846_b(p, index)) != null && slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() == moved.func_77973_b()) ;
			return first;
		}
		// Only modes 0 and 1 are handled: any other mode (hotbar swap, drop, drag, double-click)
		// acts as mode 0 here, and the game's outside-window click index -999 reaches getSlot.
		Slot slot = getSlot(index);
		ItemStack in = slot.func_75211_c(), held = inv.getItemStack();
		if (in == null) {
			if (held != null && slot.isItemValid(held)) {
				int n = Math.min(button == 0 ? held.field_77994_a : 1, slot.getSlotStackLimit());
				slot.func_75215_d(held.func_77979_a(n));
				if (held.field_77994_a == 0) inv.setItemStack(null);
			}
		} else if (held == null) {
			ItemStack taken = slot.decrStackSize(button == 0 ? in.field_77994_a : (in.field_77994_a + 1) / 2);
			inv.setItemStack(taken);
			slot.func_82870_a(p, taken);
		} else if (slot.isItemValid(held)) {
			if (held.func_77969_a(in) && ItemStack.areItemStackTagsEqual(held, in)) {
				int n = Math.min(button == 0 ? held.field_77994_a : 1, Math.min(slot.getSlotStackLimit(), in.func_77976_d()) - in.field_77994_a);
				if (n > 0) {
					held.func_77979_a(n);
					in.field_77994_a += n;
					if (held.field_77994_a == 0) inv.setItemStack(null);
					slot.func_75218_e();
				}
			} else if (held.field_77994_a <= slot.getSlotStackLimit()) {
				slot.func_75215_d(held);
				inv.setItemStack(in);
			}
		} else if (held.func_77969_a(in) && ItemStack.areItemStackTagsEqual(held, in) && held.field_77994_a + in.field_77994_a <= held.func_77976_d()) {
			held.field_77994_a += in.field_77994_a;
			slot.decrStackSize(in.field_77994_a);
			slot.func_82870_a(p, held);
		}
		return in == null ? null : in.func_77946_l();
	}

	protected boolean func_75135_a(ItemStack s, int from, int to, boolean reverse) {
		boolean moved = false;
		if (s.isStackable())
			for (int i = reverse ? to - 1 : from; s.field_77994_a > 0 && (reverse ? i >= from : i < to); i += reverse ? -1 : 1) {
				Slot slot = getSlot(i);
				ItemStack in = slot.func_75211_c();
				if (in != null && in.func_77969_a(s) && ItemStack.areItemStackTagsEqual(s, in)) {
					int n = Math.min(s.field_77994_a, s.func_77976_d() - in.field_77994_a);
					if (n > 0) {
						in.field_77994_a += n;
						s.field_77994_a -= n;
						slot.func_75218_e();
						moved = true;
					}
				}
			}
		for (int i = reverse ? to - 1 : from; s.field_77994_a > 0 && (reverse ? i >= from : i < to); i += reverse ? -1 : 1) {
			Slot slot = getSlot(i);
			if (slot.func_75211_c() == null) {
				slot.func_75215_d(s.func_77946_l());
				slot.func_75218_e();
				s.field_77994_a = 0;
				moved = true;
			}
		}
		return moved;
	}
}
