package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.stock.core.RoWRollingStock;

/**
 * Toggles the lights of a stock that has them. The server passes the toggle on to every client.
 */
public class PacketLight implements IMessage
{
    private int id;

    public PacketLight() {}

    public PacketLight(int id)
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

    public static class Handler implements IMessageHandler<PacketLight, IMessage>
    {

        @Override
        public IMessage onMessage(PacketLight message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            else entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            // The server takes the light switch only from a player riding this stock.
            if(ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) return null;

            if(entity instanceof RoWRollingStock)
            {
                RoWRollingStock stock = ((RoWRollingStock) entity);
                if(stock.hasLight)
                {
                    stock.isLightOn = !stock.isLightOn;
                    // A stock that dies lit may be gone before its next tick, so its light is
                    // cleared here.
                    if(!ctx.side.isServer() && !stock.isLightOn) stock.burnLight();
                }
            }

            if(ctx.side.isServer()) RoW.network.sendToAll(message);

            return null;
        }

    }
}
