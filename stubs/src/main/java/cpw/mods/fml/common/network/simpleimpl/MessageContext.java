// Stand-in for the loader's MessageContext.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Has no getClientHandler, unlike the loader's class.
 */
public class MessageContext {
	public final Side side;
	private final NetHandlerPlayServer server;

	public MessageContext(Side side, NetHandlerPlayServer server) {
		this.side = side;
		this.server = server;
	}

	public NetHandlerPlayServer getServerHandler() {
		return server;
	}
}
