package net.garvomex.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.garvomex.RoW;
import net.garvomex.helpers.TrackHelper;

/**
 * The whole track set of one dimension, in TrackHelper's save form, sent to clients.
 */
public class PacketSendTrackData implements IMessage
{
    private int dimension;
    private NBTTagCompound trackset;

    public PacketSendTrackData() {}

    public PacketSendTrackData(int dimension, NBTTagCompound trackset)
    {
        this.dimension = dimension;
        this.trackset = trackset;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(dimension);
        ByteBufUtils.writeTag(buf, trackset);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.dimension = buf.readInt();
        this.trackset = ByteBufUtils.readTag(buf);
    }

    public static class Handler implements IMessageHandler<PacketSendTrackData, IMessage>
    {

        @Override
        public IMessage onMessage(PacketSendTrackData message, MessageContext ctx)
        {
            TrackHelper helper = RoW.trackHelper.get(message.dimension);
            if(helper == null)
            {
                helper = new TrackHelper(TrackHelper.NAME);
                helper.remote = true;
                RoW.trackHelper.put(message.dimension, helper);
            }
            // In single player the integrated server's own map sits in the shared static map; it
            // is already current and is left alone.
            if(helper.remote) helper.func_76184_a(message.trackset);
            return null;
        }

    }
}
