/*
 * Carries a locomotive's control state (reverser, zero-reverse flag, brake, horn stage and
 * headlight) and, on the server, copies it onto the steam locomotive that the given player is
 * riding. Nothing is done on the client side.
 */
package net.garvomex.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.garvomex.stock.core.RoWLocomotiveSteam;

public class PacketLocomotive extends PacketAbstract
{
    byte reverse = 0;
    boolean zeroReverse = false;
    boolean brake = false;
    byte hornStage = 0;
    boolean light = false;

    public PacketLocomotive()
    {
    }

    public PacketLocomotive(byte rev, boolean zeroRev, boolean brake, byte hornStage, boolean headLight)
    {
        this.reverse = rev;
        this.zeroReverse = zeroRev;
        this.brake = brake;
        this.hornStage = hornStage;
        this.light = headLight;
    }

    @Override
    public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
    {
        // Writes five single-byte values in a fixed order; decodeInto must read the same types in
        // the same order or every later field is misread.
        buffer.writeByte(this.reverse);
        buffer.writeBoolean(this.zeroReverse);
        buffer.writeBoolean(this.brake);
        buffer.writeByte(this.hornStage);
        buffer.writeBoolean(this.light);
    }

    @Override
    public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
    {
        this.reverse = buffer.readByte();
        this.zeroReverse = buffer.readBoolean();
        this.brake = buffer.readBoolean();
        this.hornStage = buffer.readByte();
        this.light = buffer.readBoolean();
    }

    @Override
    public void handleClientSide(EntityPlayer player)
    {
    }

    @Override
    public void handleServerSide(EntityPlayer player)
    {
        // Acts only on a world that is not remote, and only when the player is riding a
        // RoWLocomotiveSteam; any other mount, or none, leaves the packet without effect.
        if (!player.field_70170_p.field_72995_K)
        {
            if (player.field_70154_o != null)
            {
                if (player.field_70154_o instanceof RoWLocomotiveSteam)
                {
                    RoWLocomotiveSteam loco = (RoWLocomotiveSteam) player.field_70154_o;
                    // All five received values replace the locomotive's current ones together.
                    loco.reverse = this.reverse;
                    loco.zeroReverse = this.zeroReverse;
                    loco.brake = this.brake;
                    loco.hornStage = this.hornStage;
                    loco.isHeadLightOn = this.light;
                }
            }
        }
    }

}
