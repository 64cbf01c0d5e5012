// Stand-in for the game class net.minecraft.nbt.NBTTagList.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> list = new ArrayList<NBTBase>();

	public byte getId() {
		return 9;
	}

	public int getTagType() {
		return list.isEmpty() ? 0 : list.get(0).getId();
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(getTagType());
		out.writeInt(list.size());
		for (NBTBase t : list) t.write(out);
	}

	void read(DataInput in) throws IOException {
		list.clear();
		byte id = in.readByte();
		int n = in.readInt();
		for (int i = 0; i < n; i++) {
			NBTBase t = create(id);
			t.read(in);
			list.add(t);
		}
	}

	public NBTBase copy() {
		NBTTagList l = new NBTTagList();
		for (NBTBase t : list) l.list.add(t.copy());
		return l;
	}

	/**
	 * On a mismatched type, this throws, while the game logs a warning and leaves the list
	 * unchanged.
	 */
	public void func_74742_a(NBTBase t) {
		if (!list.isEmpty() && t.getId() != getTagType()) throw new IllegalArgumentException("Mixed tag types in a list");
		list.add(t);
	}

	public int func_74745_c() {
		return list.size();
	}

	public NBTTagCompound func_150305_b(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof NBTTagCompound ? (NBTTagCompound) list.get(i) : new NBTTagCompound();
	}

	public void appendDouble(double v) {
		func_74742_a(new Value((byte) 6, v));
	}

	public void appendFloat(float v) {
		func_74742_a(new Value((byte) 5, v));
	}

	/**
	 * A float tag yields its value and a negative index throws here, while the game gives 0 for
	 * anything other than a double tag at an index in range.
	 */
	public double getDouble(int i) {
		return i < list.size() && list.get(i) instanceof Value ? ((Number) ((Value) list.get(i)).v).doubleValue() : 0;
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list);
	}

	public int hashCode() {
		return list.hashCode();
	}

	public String toString() {
		return list.toString();
	}
}
