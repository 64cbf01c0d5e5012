/*
 * Carries a locomotive id and sounds its horn. The server accepts it only from a player that
 * EntityCartRider.isSeatedIn confirms, applies it, and then forwards it to all clients, which
 * apply it again on their own copy of the locomotive.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.stock.core.RoWLocomotive;

public class PacketHorn implements IMessage
{
    private int id;

    public PacketHorn() {}

    public PacketHorn(int id)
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
    
    public static class Handler implements IMessageHandler<PacketHorn, IMessage>
    {

        @Override
        public IMessage onMessage(PacketHorn message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            else entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            // The server takes the horn only from a player riding this stock.
            if(ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) return null;

            if(entity instanceof RoWLocomotive)
            {
                ((RoWLocomotive)entity).hornStage = 50;
                // hornStage is set to 50 even when fuel is zero or below; only this cue needs fuel
                // > 0, and its key is "row:" followed by the locomotive's hornSound.
                if(((RoWLocomotive)entity).fuel > 0) entity.field_70170_p.func_72956_a(entity, "row:" + ((RoWLocomotive)entity).hornSound, 3.0F, 1.0F);
            }

            // Forwarding happens for any seated sender, even when the id does not resolve to a
            // locomotive.
            if(ctx.side.isServer()) RoW.network.sendToAll(message);

            return null;
        }

    }
}
