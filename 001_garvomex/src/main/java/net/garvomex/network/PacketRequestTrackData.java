/*
 * An empty request. toBytes and fromBytes write and read nothing, because the server takes the
 * world from the sending player in the message context.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.World;
import net.garvomex.RoW;

/**
 * A client asks the server for the track set of its world's dimension.
 */
public class PacketRequestTrackData implements IMessage
{
    public PacketRequestTrackData() {}

    @Override
    public void toBytes(ByteBuf buf) {}

    @Override
    public void fromBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketRequestTrackData, IMessage>
    {

        @Override
        public IMessage onMessage(PacketRequestTrackData message, MessageContext ctx)
        {
            World world = ctx.getServerHandler().field_147369_b.field_70170_p;
            // Returns null rather than a reply; the track set goes out through
            // sendTracksetToClients, which decides the recipients.
            RoW.getTrackManager(world).sendTracksetToClients(world);
            return null;
        }

    }
}
