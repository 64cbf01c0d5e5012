/*
 * Carries an entity id and two floats that either place a rider inside a cart seat or aim a gun.
 * The server accepts it only when the entity's field_70153_n is the sender. It writes relX and
 * relZ into the seat's riderPos or the gun's angles, then forwards the message to all clients,
 * which apply the same values without the sender check.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.entity.GunHowitzerLight;
import net.garvomex.entity.GunMachinegun50cal;

public class PacketMovement implements IMessage
{
    /**
     * Wire layout is the int id, then relX and relZ as floats, twelve bytes in all, read back in
     * the same order in fromBytes.
     */
    private int id;
    private float relX;
    private float relZ;

    public PacketMovement() {}

    public PacketMovement(int id, float relX, float relZ)
    {
        this.id = id;
        this.relX = relX;
        this.relZ = relZ;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeFloat(relX);
        buf.writeFloat(relZ);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.relX = buf.readFloat();
        this.relZ = buf.readFloat();
    }
    
    public static class Handler implements IMessageHandler<PacketMovement, IMessage>
    {

        @Override
        public IMessage onMessage(PacketMovement message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            else entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            // The server moves only the seat or gun that the sender itself rides.
            if(ctx.side.isServer() && entity != null && entity.field_70153_n != ctx.getServerHandler().field_147369_b) return null;

            if(entity != null)
            {
                if(entity instanceof EntityCartRider)
                {
                    // An empty seat keeps its riderPos, but the message is still forwarded below.
                    if(entity.field_70153_n != null)
                    {
                        ((EntityCartRider) entity).riderPos.setRelX(message.relX);
                        ((EntityCartRider) entity).riderPos.setRelZ(message.relZ);
                    }
                }
                else if(entity instanceof GunHowitzerLight || entity instanceof GunMachinegun50cal)
                {
                    // for the gun, relX carries the yaw and relZ the pitch
                    if(entity.field_70153_n instanceof EntityLivingBase)
                    {
                        // The rider's field_70177_z is shifted by the gun's change before the gun
                        // itself is updated, so their offset is kept: gun 10, rider 15 and relX 30
                        // give rider 35. Swapping this with the next line would make the shift
                        // zero.
                        entity.field_70153_n.field_70177_z += message.relX - entity.field_70177_z;
                        entity.field_70177_z = message.relX;
                        entity.field_70125_A = message.relZ;
                    }
                }

                // Forwarding stays inside the null check, so an id that resolves to nothing is
                // dropped on the server.
                if(ctx.side.isServer()) RoW.network.sendToAll(message);
            }

            return null;
        }

    }
}
