// Stand-in for the game class net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep their insertion order, so write() emits tags in that order; the game's compound
	 * holds them in a HashMap with no fixed order.
	 */
	private final Map<String, NBTBase> map = new LinkedHashMap<String, NBTBase>();

	public byte getId() {
		return 10;
	}

	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	void read(DataInput in) throws IOException {
		map.clear();
		byte id;
		while ((id = in.readByte()) != 0) {
			String k = in.readUTF();
			NBTBase t = create(id);
			t.read(in);
			map.put(k, t);
		}
	}

	public NBTBase copy() {
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : map.entrySet()) c.map.put(e.getKey(), e.getValue().copy());
		return c;
	}

	private Object get(String k) {
		NBTBase t = map.get(k);
		return t instanceof Value ? ((Value) t).v : null;
	}

	private Number num(String k) {
		Object v = get(k);
		return v instanceof Number ? (Number) v : 0;
	}

	public boolean hasKey(String k) {
		return map.containsKey(k);
	}

	public void func_74757_a(String k, boolean v) {
		func_74774_a(k, (byte) (v ? 1 : 0));
	}

	public boolean func_74767_n(String k) {
		return func_74771_c(k) != 0;
	}

	public void func_74774_a(String k, byte v) {
		map.put(k, new Value((byte) 1, v));
	}

	public byte func_74771_c(String k) {
		return num(k).byteValue();
	}

	public void setShort(String k, short v) {
		map.put(k, new Value((byte) 2, v));
	}

	public short getShort(String k) {
		return num(k).shortValue();
	}

	public void func_74768_a(String k, int v) {
		map.put(k, new Value((byte) 3, v));
	}

	public int func_74762_e(String k) {
		return num(k).intValue();
	}

	public void setLong(String k, long v) {
		map.put(k, new Value((byte) 4, v));
	}

	public long getLong(String k) {
		return num(k).longValue();
	}

	public void func_74776_a(String k, float v) {
		map.put(k, new Value((byte) 5, v));
	}

	public float func_74760_g(String k) {
		return num(k).floatValue();
	}

	public double getDouble(String k) {
		return num(k).doubleValue();
	}

	public void func_74778_a(String k, String v) {
		if (v == null) throw new IllegalArgumentException("Empty string not allowed");
		map.put(k, new Value((byte) 8, v));
	}

	public String func_74779_i(String k) {
		Object v = get(k);
		return v instanceof String ? (String) v : "";
	}

	public void func_74782_a(String k, NBTBase v) {
		map.put(k, v);
	}

	public NBTTagCompound getCompoundTag(String k) {
		NBTBase t = map.get(k);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String k, int type) {
		NBTBase t = map.get(k);
		if (t instanceof NBTTagList && (((NBTTagList) t).func_74745_c() == 0 || ((NBTTagList) t).getTagType() == type)) return (NBTTagList) t;
		return new NBTTagList();
	}

	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
	}

	public int hashCode() {
		return map.hashCode();
	}

	/**
	 * Prints in Map form, key=value joined by a comma and space, where the game's compound prints
	 * key:value pairs each followed by a comma.
	 */
	public String toString() {
		return map.toString();
	}
}
