// Stand-in for the game class net.minecraft.nbt.CompressedStreamTools: binary (and gzip) form of a compound.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
	public static void write(NBTTagCompound t, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		t.write(out);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a compound");
		in.readUTF();
		NBTTagCompound t = new NBTTagCompound();
		t.read(in);
		return t;
	}

	public static void writeCompressed(NBTTagCompound t, OutputStream os) throws IOException {
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)));
		try {
			write(t, out);
		} finally {
			out.close();
		}
	}

	public static NBTTagCompound readCompressed(InputStream is) throws IOException {
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)));
		try {
			return read(in);
		} finally {
			in.close();
		}
	}
}
