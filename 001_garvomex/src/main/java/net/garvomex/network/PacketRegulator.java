/*
 * Carries a locomotive id and a signed step code that moves its regulator. The server accepts it
 * only from a player that EntityCartRider.isSeatedIn confirms. It applies the step to whichever of
 * the RegulatorD5 and RegulatorA forms the locomotive has, then forwards it to all clients, which
 * apply it again. The two forms sit in separate ifs, so a locomotive with both moves both.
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
import net.garvomex.stock.core.plugin.RegulatorA;
import net.garvomex.stock.core.plugin.RegulatorD5;
import net.garvomex.stock.core.plugin.ReverseD3;

public class PacketRegulator implements IMessage
{
    private int id;
    /**
     * 1 steps up, -1 steps down, and 0 zeroes a RegulatorA; any other value changes nothing but is
     * still forwarded. readByte is signed, so -1 comes back as -1.
     */
    private byte regulatorCode;

    public PacketRegulator() {}

    public PacketRegulator(int id, byte regulatorCode)
    {
        this.id = id;
        this.regulatorCode = regulatorCode;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(id);
        buf.writeByte(regulatorCode);
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.id = buf.readInt();
        this.regulatorCode = buf.readByte();
    }
    
    public static class Handler implements IMessageHandler<PacketRegulator, IMessage>
    {

        @Override
        public IMessage onMessage(PacketRegulator message, MessageContext ctx)
        {

            Entity entity;

            if(ctx.side.isServer()) entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
            else entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
            // The server takes the controls only from a player riding this locomotive.
            if(ctx.side.isServer() && !EntityCartRider.isSeatedIn(ctx.getServerHandler().field_147369_b, entity)) return null;

            if(entity instanceof RoWLocomotive) {
                RoWLocomotive loco = ((RoWLocomotive) entity);
                if (loco instanceof RegulatorD5) {
                    RegulatorD5 regulator = ((RegulatorD5) loco);

                    // With a ReverseD3 reverser, the regulator is locked while the reverser is
                    // NEUTRAL: only the locked_control key is sent and the regulator stays put.
                    if (loco instanceof  ReverseD3){

                        if(((ReverseD3) loco).getReverse() == ReverseD3.EnumReserveP3.NEUTRAL){
                            entity.field_70170_p.func_72956_a(entity, "row:locked_control", 1.0F, 1.0F);
                        }
                        else {
                            if (message.regulatorCode == 1) {
                                // The click needs canGoUp, yet setRegulator gets goUp() either
                                // way, so what happens at the top step rests on goUp. The downward
                                // branch mirrors this with canGoDown and goDown.
                                if (regulator.getRegulator().canGoUp())
                                    entity.field_70170_p.func_72956_a(entity, "row:regulator_positional_click", 1.0F, 1.0F);
                                regulator.setRegulator(regulator.getRegulator().goUp());

                            } else if (message.regulatorCode == -1) {
                                if (regulator.getRegulator().canGoDown())
                                    entity.field_70170_p.func_72956_a(entity, "row:regulator_positional_click", 1.0F, 1.0F);
                                regulator.setRegulator(regulator.getRegulator().goDown());
                            }
                        }
                    }
                    else
                    {
                        // Without a ReverseD3 the same up and down steps run with no lock.
                        if (message.regulatorCode == 1) {
                            if (regulator.getRegulator().canGoUp())
                                entity.field_70170_p.func_72956_a(entity, "row:regulator_positional_click", 1.0F, 1.0F);
                            regulator.setRegulator(regulator.getRegulator().goUp());

                        } else if (message.regulatorCode == -1) {
                            if (regulator.getRegulator().canGoDown())
                                entity.field_70170_p.func_72956_a(entity, "row:regulator_positional_click", 1.0F, 1.0F);
                            regulator.setRegulator(regulator.getRegulator().goDown());
                        }
                    }
                }
                /**
                 * Регулятор
                 */
                if (loco instanceof RegulatorA){
                    // RegulatorA moves by one unit per message through regulatorGoUp and
                    // regulatorGoDown, and code 0 calls setIsRegulatorZeroed(true) instead of
                    // setting a position.
                    RegulatorA regulator = ((RegulatorA) loco);
                    if (message.regulatorCode == 1){
                        regulator.regulatorGoUp(1);
                    }
                    else if(message.regulatorCode == -1){
                        regulator.regulatorGoDown(1);
                    }
                    else if (message.regulatorCode == 0){
                        regulator.setIsRegulatorZeroed(true);
                    }
                }
            }
            // Forwarding runs for any seated sender, even when no regulator branch matched.
            if(ctx.side.isServer()) RoW.network.sendToAll(message);

            return null;
        }

    }
}
