// Stand-in for the game class net.minecraft.nbt.NBTBase: a tag with its binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	abstract void read(DataInput in) throws IOException;

	public abstract NBTBase copy();

	/**
	 * Unlike the game, which makes an end tag for id 0 and returns null for an unknown id, this
	 * throws for both.
	 */
	static NBTBase create(byte id) {
		if (id == 10) return new NBTTagCompound();
		if (id == 9) return new NBTTagList();
		if (id > 0 && id <= 11) return new Value(id, null);
		throw new IllegalArgumentException("Unknown tag type " + id);
	}

	/** A tag holding one plain value: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 7 byte[], 8 string, 11 int[]. */
	static final class Value extends NBTBase {
		final byte id;
		Object v;

		Value(byte id, Object v) {
			this.id = id;
			this.v = v;
		}

		public byte getId() {
			return id;
		}

		void write(DataOutput out) throws IOException {
			switch (id) {
			case 1: out.writeByte((Byte) v); break;
			case 2: out.writeShort((Short) v); break;
			case 3: out.writeInt((Integer) v); break;
			case 4: out.writeLong((Long) v); break;
			case 5: out.writeFloat((Float) v); break;
			case 6: out.writeDouble((Double) v); break;
			case 7: out.writeInt(((byte[]) v).length); out.write((byte[]) v); break;
			case 8: out.writeUTF((String) v); break;
			default: int[] a = (int[]) v; out.writeInt(a.length); for (int i : a) out.writeInt(i);
			}
		}

		void read(DataInput in) throws IOException {
			switch (id) {
			case 1: v = in.readByte(); break;
			case 2: v = in.readShort(); break;
			case 3: v = in.readInt(); break;
			case 4: v = in.readLong(); break;
			case 5: v = in.readFloat(); break;
			case 6: v = in.readDouble(); break;
			case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); v = b; break;
			case 8: v = in.readUTF(); break;
			default: int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); v = a;
			}
		}

		public NBTBase copy() {
			return new Value(id, v instanceof byte[] ? ((byte[]) v).clone() : v instanceof int[] ? ((int[]) v).clone() : v);
		}

		public boolean equals(Object o) {
			return o instanceof Value && ((Value) o).id == id && java.util.Objects.deepEquals(((Value) o).v, v);
		}

		public int hashCode() {
			return id;
		}

		public String toString() {
			return String.valueOf(v);
		}
	}
}
