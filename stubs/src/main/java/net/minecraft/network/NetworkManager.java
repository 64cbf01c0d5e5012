// Stand-in for the game class net.minecraft.network.NetworkManager: the one in-JVM connection between client and integrated server.
package net.minecraft.network;

public class NetworkManager {
	public static final NetworkManager LOCAL = new NetworkManager();
}
