/*
 * Carries one entity id from client to server. The server handler finds the entity in the sending
 * player's world and writes it into a fresh NBTTagCompound. It then returns a
 * PacketSendClientNBTData with the same id, which the network wrapper sends as the reply.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Client to server: asks for the full NBT of an entity. The reply goes to the asking player only.
 */
public class PacketRequestServerNBTData implements IMessage
{
    private int id;

    public PacketRequestServerNBTData() {}

    public PacketRequestServerNBTData(int id)
    {
        this.id = id;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
    }

    public static class Handler implements IMessageHandler<PacketRequestServerNBTData, IMessage>
    {

        @Override
        public IMessage onMessage(PacketRequestServerNBTData message, MessageContext ctx)
        {
            Entity entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);

            // An unknown id returns null, so nothing is sent back for it.
            if(entity == null) return null;
            NBTTagCompound nbt = new NBTTagCompound();
            entity.func_70109_d(nbt);
            return new PacketSendClientNBTData(message.id, nbt);
        }

    }
}
