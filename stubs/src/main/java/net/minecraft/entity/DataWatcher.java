// Stand-in for the game class net.minecraft.entity.DataWatcher: watched values by id, with dirty marks for the tracker.
package net.minecraft.entity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.ItemStack;

public class DataWatcher {
	private final Map<Integer, Object> values = new TreeMap<Integer, Object>();
	private final Map<Integer, Boolean> dirty = new TreeMap<Integer, Boolean>();

	public DataWatcher(Entity owner) {
	}

	public void func_75682_a(int id, Object value) {
		if (id < 0 || id > 31) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
		if (values.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
		values.put(id, value);
		dirty.put(id, false);
	}

	public void func_75692_b(int id, Object value) {
		if (!values.containsKey(id)) throw new IllegalArgumentException("No watched value with id " + id);
		Object old = values.get(id);
		if (old == null ? value != null : !old.equals(value)) {
			values.put(id, value);
			dirty.put(id, true);
		}
	}

	public void markDirty(int id) {
		dirty.put(id, true);
	}

	public Object get(int id) {
		return values.get(id);
	}

	public byte func_75683_a(int id) {
		return (Byte) values.get(id);
	}

	public ItemStack getWatchableObjectItemStack(int id) {
		return (ItemStack) values.get(id);
	}

	/** Copies every value (all) or only the changed ones to another watcher (a client copy's) and clears the marks. */
	public void copyTo(DataWatcher other, boolean all) {
		for (Map.Entry<Integer, Object> e : values.entrySet()) {
			if (!all && !dirty.get(e.getKey())) continue;
			Object v = e.getValue() instanceof ItemStack ? ((ItemStack) e.getValue()).func_77946_l() : e.getValue();
			if (other.values.containsKey(e.getKey())) other.values.put(e.getKey(), v);
			dirty.put(e.getKey(), false);
		}
	}
}
