/*
 * Carries an entity id and a furnace-or-workbench flag from client to server. The server handler
 * checks that the id names a CartCaboose in the sending player's world and that the player is
 * seated in it. Only then does it open the GUI, passing the entity id as the GUI id.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.stock.cart.CartCaboose;

/**
 * Asks the server to open the caboose's furnace (true) or workbench (false) screen.
 */
public class PacketInventory implements IMessage
{
    private int id;
    private boolean furnace;

    public PacketInventory() {}

    public PacketInventory(int id, boolean furnace)
    {
        this.id = id;
        this.furnace = furnace;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        // Written as an int then a boolean; fromBytes reads them back in the same order.
        buf.writeInt(id);
        buf.writeBoolean(furnace);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.furnace = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<PacketInventory, IMessage>
    {

        @Override
        public IMessage onMessage(PacketInventory message, MessageContext ctx)
        {
            // HandlerGUI reads y: -1 opens the furnace, -2 the workbench. Only a player riding the
            // caboose opens it.
            EntityPlayer player = ctx.getServerHandler().field_147369_b;
            // The entity is looked up twice by the same id. An unknown id gives null, which fails
            // instanceof, so && stops before isSeatedIn is ever called.
            if(player.field_70170_p.func_73045_a(message.id) instanceof CartCaboose && EntityCartRider.isSeatedIn(player, player.field_70170_p.func_73045_a(message.id)))
            {
                // The x and z slots of openGui are fixed at 0.
                player.openGui(RoW.instance, message.id, player.field_70170_p, 0, message.furnace ? -1 : -2, 0);
            }
            return null;
        }

    }
}
