/*
 * Carries one stock's entity id and fuel amount as two ints from server to client. The client
 * handler looks the id up in its own world and, when the entity there is a RoWRollingStock,
 * overwrites its fuel field with the sent value.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.garvomex.stock.core.RoWRollingStock;

/**
 * Server to clients: the stock's fuel after a change.
 */
public class PacketFuel implements IMessage
{
    private int id;
    private int fuel;

    public PacketFuel() {}

    public PacketFuel(int id, int fuel)
    {
        this.id = id;
        this.fuel = fuel;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // The write order, id then fuel, must match the read order in fromBytes.
        buf.writeInt(id);
        buf.writeInt(fuel);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.fuel = buf.readInt();
    }

    public static class Handler implements IMessageHandler<PacketFuel, IMessage>
    {

        @Override
        public IMessage onMessage(PacketFuel message, MessageContext ctx)
        {
            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);

            // An id with no entity, or with an entity that is not rolling stock, is dropped
            // without effect.
            if(entity instanceof RoWRollingStock) ((RoWRollingStock) entity).fuel = message.fuel;

            return null;
        }

    }
}
