/*
 * Carries the id of an EntityCartRider seat and takes its rider off. On the server the handler
 * accepts it only when the seat's field_70153_n is the sending player. It clears that player's
 * link through func_70078_a(null) and field_70154_o, moves the player to the parent stock's
 * dismountPos, and forwards the message to all clients. Each client repeats the same steps on its
 * own copy.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.stock.core.RoWRollingStock;

public class PacketDismount implements IMessage
{
    private int id;

    public PacketDismount() {}

    public PacketDismount(int id)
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
    
    public static class Handler implements IMessageHandler<PacketDismount, IMessage>
    {

        @Override
        public IMessage onMessage(PacketDismount message, MessageContext ctx)
        {
            Entity entity;

            if(ctx.side.isServer()) { entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id); System.out.println("SERV");}
            else { entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id); System.out.println("CLIENT"); }

            // The server dismounts only the sender itself.
            if(ctx.side.isServer() && entity != null && entity.field_70153_n != ctx.getServerHandler().field_147369_b) return null;

            // A null or non-seat entity fails this test and nothing changes, though the server
            // still forwards the message.
            if(entity instanceof EntityCartRider)
            {
                EntityCartRider rider = ((EntityCartRider)entity);
                RoWRollingStock stock = rider.parent;
                // Only a player rider is moved; any other rider leaves the seat untouched.
                EntityPlayer player = rider.field_70153_n instanceof EntityPlayer ? (EntityPlayer)rider.field_70153_n : null;
                if(player != null)
                {
                    player.func_70078_a(null);
                    player.field_70154_o = null;
                    // Placement comes after the links are cleared, using the three coordinates of
                    // dismountPos on rider.parent.
                    player.func_70107_b(stock.dismountPos.getX(), stock.dismountPos.getY(), stock.dismountPos.getZ());
                }
            }

            if(ctx.side.isServer()) RoW.network.sendToAll(message);

            return null;
        }

    }
}
