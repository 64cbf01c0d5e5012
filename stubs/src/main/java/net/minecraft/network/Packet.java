// Stand-in for the game class net.minecraft.network.Packet.
package net.minecraft.network;

public abstract class Packet {
}
