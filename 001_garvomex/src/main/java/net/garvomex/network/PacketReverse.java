/*
 * Carries a locomotive id and a signed step code that moves its reverser. The server accepts it
 * only from a player that EntityCartRider.isSeatedIn confirms, applies it, and forwards it to all
 * clients, which apply it again without that check. A ReverseD3 locomotive steps an enum position
 * and is locked while a RegulatorD5 regulator is off STOP. Any other locomotive moves the int
 * reverse field within plus or minus maxReverse.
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
import net.garvomex.stock.core.plugin.RegulatorD5;
import net.garvomex.stock.core.plugin.ReverseD3;

public class PacketReverse implements IMessage
{
    private int id;
    /**
     * 1 steps forward, -1 steps back, and 0 sets zeroReverse on the int path; other values do
     * nothing yet are still forwarded.
     */
    private byte reverseCode;

    public PacketReverse() {}

    public PacketReverse(int id, byte reverseCode)
    {
        this.id = id;
        this.reverseCode = reverseCode;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeByte(reverseCode);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.reverseCode = buf.readByte();
    }
    
    public static class Handler implements IMessageHandler<PacketReverse, IMessage>
    {

        @Override
        public IMessage onMessage(PacketReverse message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) {
                entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            }
            else{
                entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            }
            // The server takes the controls only from a player riding this locomotive.
            if(ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) return null;
            if(entity instanceof RoWLocomotive) {
                RoWLocomotive loco = ((RoWLocomotive) entity);

                /**
                 * РЕВЕРС
                 */
                if (loco instanceof ReverseD3) {
                    // A ReverseD3 without RegulatorD5 falls to the else branch and is never locked
                    // here.
                    if(loco instanceof RegulatorD5 && ((RegulatorD5) loco).getRegulator() != RegulatorD5.EnumRegulatorP5.STOP){
                        if (((RegulatorD5) loco).getRegulator() != RegulatorD5.EnumRegulatorP5.STOP) {
                            entity.field_70170_p.func_72956_a(entity, "row:locked_control", 1.0F, 1.0F);
                        }
                    }
                    else {
                        ReverseD3 reverser = ((ReverseD3) loco);


                        if (message.reverseCode == 1) {

                            // The click needs canGoUp, but setReverse gets goUp() regardless, so
                            // the end stop rests on goUp; the downward branch mirrors this.
                            if (reverser.getReverse().canGoUp())
                                // (entity, path, volume, pitch)
                                entity.field_70170_p.func_72956_a(entity, "row:reverser_positional_click", 1.0F, 1.0F);
                            reverser.setReverse(reverser.getReverse().goUp());

                        } else if (message.reverseCode == -1) {
                            if (reverser.getReverse().canGoDown())
                                entity.field_70170_p.func_72956_a(entity, "row:reverser_positional_click", 1.0F, 1.0F);
                            reverser.setReverse(reverser.getReverse().goDown());
                        }
                    }
                }
                else{
                    // Code 0 only raises zeroReverse and leaves reverse as it is; a later step
                    // that stays within bounds clears the flag.
                    if (message.reverseCode == 0){
                        loco.zeroReverse = true;
                    }
                    else if (message.reverseCode == 1){
                        // Steps stop at the bounds. With reverse at maxReverse, code 1 leaves both
                        // reverse and zeroReverse unchanged. From 0, code -1 gives -1 and clears
                        // zeroReverse.
                        if (loco.reverse < RoWLocomotive.maxReverse){
                            loco.reverse += 1;
                            loco.zeroReverse = false;
                        }
                    }
                    else if (message.reverseCode == -1){
                        if (loco.reverse > -RoWLocomotive.maxReverse){
                            loco.reverse -= 1;
                            loco.zeroReverse = false;
                        }
                    }
                }
            }
            // The server forwards even when the reverser was locked, so each client runs the same
            // lock check on its own copy.
            if(ctx.side.isServer()) RoW.network.sendToAll(message);
            return null;
        }

    }
}
