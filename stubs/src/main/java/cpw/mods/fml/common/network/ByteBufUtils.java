// Stand-in for the loader's ByteBufUtils: NBT compounds in a ByteBuf.
package cpw.mods.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf buf, NBTTagCompound tag) {
		// Null is marked by a boolean here; FML writes a short length, -1 for null.
		buf.writeBoolean(tag != null);
		try {
			if (tag != null)
				CompressedStreamTools.write(tag, new ByteBufOutputStream(buf));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf buf) {
		try {
			return buf.readBoolean() ? CompressedStreamTools.read(new ByteBufInputStream(buf)) : null;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
