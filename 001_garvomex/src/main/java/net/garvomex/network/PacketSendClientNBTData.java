/*
 * The reply to PacketRequestServerNBTData: an entity id plus the NBT the server wrote for that
 * entity, the tag sent through ByteBufUtils. The client handler finds the entity by id in its own
 * world and reads the NBT into it, replacing the fields the tag holds.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Server to client: the full NBT of an entity, loaded into its client copy.
 */
public class PacketSendClientNBTData implements IMessage
{
    private int id;
    private NBTTagCompound nbt;

    public PacketSendClientNBTData() {}

    public PacketSendClientNBTData(int id, NBTTagCompound nbt)
    {
        this.id = id;
        this.nbt = nbt;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        // The tag follows the int id, and fromBytes must read them in that same order.
        ByteBufUtils.writeTag(buf, nbt);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.nbt = ByteBufUtils.readTag(buf);
    }

    public static class Handler implements IMessageHandler<PacketSendClientNBTData, IMessage>
    {

        @Override
        public IMessage onMessage(PacketSendClientNBTData message, MessageContext ctx)
        {
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);

            // If the entity has left the client world before the reply arrives, the data is
            // dropped.
            if(entity != null) entity.func_70020_e(message.nbt);

            return null;
        }

    }
}
