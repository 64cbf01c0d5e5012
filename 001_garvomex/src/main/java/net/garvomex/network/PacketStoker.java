/*
 * Toggles the stoker flag of a steam locomotive, with the message carrying only an entity id. A
 * client sends it to the server. The server checks that the sender is seated in that entity, flips
 * isStokerOn, then sends the same message to every client through RoW.network. Each client then
 * flips its own copy.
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
import net.garvomex.stock.core.RoWLocomotiveSteam;

public class PacketStoker implements IMessage {

    /**
     * The only payload. toBytes writes it as a four-byte int and fromBytes reads it back, so both
     * must keep the same format.
     */
    private int id;

    /**
     * The receiving side needs this empty constructor to build an instance before fromBytes fills
     * it.
     */
    public PacketStoker() {
    }

    public PacketStoker(int id) {
        this.id = id;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
    }

    public static class Handler implements IMessageHandler<PacketStoker, IMessage> {

        @Override
        public IMessage onMessage(PacketStoker message, MessageContext ctx) {
            Entity entity = null;
            if (ctx.side.isServer()) {
                entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            } else {
                entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            }
            // The server takes the stoker switch only from a player riding this locomotive.
            if (ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) {
                return null;
            }

            // An entity that is not a RoWLocomotiveSteam, or null when nothing matches the id, is
            // left alone, but the server below still resends the message.
            if (entity instanceof RoWLocomotiveSteam) {
                RoWLocomotiveSteam loco = (RoWLocomotiveSteam) entity;
                // The flag is flipped, not set, so a client stays in step only if it held the same
                // value as the server before the message arrived.
                loco.isStokerOn = !loco.isStokerOn;
            }

            // Only the server resends, so a client receiving this toggles once and stops there.
            if (ctx.side.isServer()) {
                RoW.network.sendToAll(message);
            }

            return null;
        }

    }

}
