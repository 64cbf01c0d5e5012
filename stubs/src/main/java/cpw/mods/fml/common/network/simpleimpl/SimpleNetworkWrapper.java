// Stand-in for the loader's SimpleNetworkWrapper: real byte encoding, a handler per receiving side, synchronous delivery in one JVM.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class SimpleNetworkWrapper {
	private final Map<Integer, Class<? extends IMessage>> byId = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<? extends IMessage>, Integer> ids = new HashMap<Class<? extends IMessage>, Integer>();
	private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new HashMap<Side, Map<Class<?>, IMessageHandler>>();

	public SimpleNetworkWrapper(String name) {
		handlers.put(Side.CLIENT, new HashMap<Class<?>, IMessageHandler>());
		handlers.put(Side.SERVER, new HashMap<Class<?>, IMessageHandler>());
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
		try {
			handlers.get(side).put(message, handler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		byId.put(discriminator & 255, message);
		ids.put(message, discriminator);
	}

	/**
	 * Reaches only the integrated server's local player in this JVM and is otherwise dropped; FML
	 * sends it over the connection.
	 */
	public void sendToServer(IMessage m) {
		MinecraftServer s = MinecraftServer.getServer();
		if (s != null && s.localPlayer != null)
			deliver(m, Side.SERVER, s.localPlayer);
	}

	/**
	 * Any player but the local one gets nothing here.
	 */
	public void sendTo(IMessage m, EntityPlayerMP p) {
		MinecraftServer s = MinecraftServer.getServer();
		if (s != null && p == s.localPlayer && s.hasClient())
			deliver(m, Side.CLIENT, p);
	}

	public void sendToAll(IMessage m) {
		MinecraftServer s = MinecraftServer.getServer();
		if (s != null && s.localPlayer != null)
			sendTo(m, s.localPlayer);
	}

	/** Encodes the message, decodes it into a new instance and calls the handler of the receiving side; a reply goes back. */
	private void deliver(IMessage m, Side to, EntityPlayerMP player) {
		Integer id = ids.get(m.getClass());
		if (id == null)
			throw new IllegalArgumentException("Unregistered message " + m.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(id);
		m.toBytes(buf);
		IMessage copy;
		try {
			copy = byId.get((int)buf.readUnsignedByte()).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		copy.fromBytes(buf);
		IMessageHandler h = handlers.get(to).get(copy.getClass());
		if (h == null)
			throw new IllegalStateException("No " + to + " handler for " + copy.getClass().getName());
		IMessage reply = h.onMessage(copy, new MessageContext(to, to == Side.SERVER ? player.field_71135_a : null));
		if (reply != null)
			deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
	}
}
