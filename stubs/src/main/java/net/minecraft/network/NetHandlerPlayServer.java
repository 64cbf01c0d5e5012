// Stand-in for the game class net.minecraft.network.NetHandlerPlayServer: the server end of one player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
	public final NetworkManager netManager;
	public EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(NetworkManager net, EntityPlayerMP player) {
		netManager = net;
		field_147369_b = player;
		player.field_71135_a = this;
	}
}
