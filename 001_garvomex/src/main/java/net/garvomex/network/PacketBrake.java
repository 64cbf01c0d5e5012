/*
 * Carries one entity id that toggles the brake on a rolling stock. The server handler resolves the
 * id and accepts the message only from a player that EntityCartRider.isSeatedIn confirms. It then
 * flips isBrakeOn with a matching cue and forwards the same message to every client. Each client
 * repeats the lookup and toggle without the seat check.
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
import net.garvomex.stock.core.RoWRollingStock;

public class PacketBrake implements IMessage
{
    /**
     * Entity id, the only payload, written as one int, so the packet body is four bytes.
     */
    private int id;

    /**
     * No-arg constructor for the receiving side, which fills id in fromBytes.
     */
    public PacketBrake() {}

    public PacketBrake(int id)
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
    
    public static class Handler implements IMessageHandler<PacketBrake, IMessage>
    {

        @Override
        public IMessage onMessage(PacketBrake message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            else entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            // The server takes the brake only from a player riding this stock.
            if(ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) return null;

            if(entity instanceof RoWRollingStock)
            {
                RoWRollingStock stock = ((RoWRollingStock) entity);
                if(stock.hasBrake)
                {
                    // The cue follows the state before the flip: with isBrakeOn false the apply
                    // key is used and isBrakeOn then becomes true. Stock with hasBrake false is
                    // left unchanged, but the message is still forwarded.
                    if(!stock.isBrakeOn)
                    {
                        entity.field_70170_p.func_72956_a(entity, "row:brake_pneumatic_apply", 2.0F, 1.0F);
                    }
                    else
                    {
                        entity.field_70170_p.func_72956_a(entity, "row:brake_pneumatic_release", 2.0F, 1.0F);
                    }
                    stock.isBrakeOn = !stock.isBrakeOn;

                }
            }

            if(ctx.side.isServer()) RoW.network.sendToAll(message);

            return null;
        }

    }
}
