/*
 * Corrects an entity's position and motion on the client toward values in the message. The message
 * carries an entity id, three position floats, three motion floats and a forceSync flag. On the
 * client, Handler measures the gap between the message and the local entity. If forceSync is set,
 * or the squared gap exceeds errorSQPos for position or errorSQMotion for motion, doSync moves the
 * entity part of the way toward those values. The server side does nothing with this message.
 */
package net.garvomex.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class PacketSync implements IMessage {

    /**
     * Wire layout is one int, six floats and one boolean, 29 bytes in all, and toBytes and
     * fromBytes must keep this exact order.
     */
    private int id;
    /**
     * Position and motion travel as floats, so the double fields they are compared with on the
     * client differ by float rounding even when nothing has moved.
     */
    private float x, y, z;
    private float mx, my, mz;
    private boolean forceSync;

    public PacketSync() {
    }

    public PacketSync(int id, float x, float y, float z, float mx, float my, float mz, boolean forceSync) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
        this.mx = mx;
        this.my = my;
        this.mz = mz;
        this.forceSync = forceSync;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(id);
        buf.writeFloat(x);
        buf.writeFloat(y);
        buf.writeFloat(z);
        buf.writeFloat(mx);
        buf.writeFloat(my);
        buf.writeFloat(mz);
        buf.writeBoolean(forceSync);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        id = buf.readInt();
        x = buf.readFloat();
        y = buf.readFloat();
        z = buf.readFloat();
        mx = buf.readFloat();
        my = buf.readFloat();
        mz = buf.readFloat();
        forceSync = buf.readBoolean();
    }

    public static class Handler implements IMessageHandler<PacketSync, IMessage> {

        /**
         * These hold the gaps from the latest message. Each call overwrites all six before reading
         * them.
         */
        float dx;
        float dy;
        float dz;
        float dmx;
        float dmy;
        float dmz;
        /**
         * Both limits are compared with squared lengths. Position is corrected once its gap
         * exceeds 2 (the root of 4), and motion once its gap exceeds about 1.73 (the root of 3).
         */
        final float errorSQPos = 4;
        final float errorSQMotion = 3;

        @Override
        public IMessage onMessage(PacketSync message, MessageContext ctx) {
            // A message handled on the server, or on a client with no world yet, falls straight
            // through to return null.
            if (ctx.side.isClient() && Minecraft.func_71410_x().field_71441_e != null) {
                Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);

                // An id with no matching entity on this client is ignored.
                if (entity != null) {
                    this.dx = (float) (message.x - entity.field_70165_t);
                    this.dy = (float) (message.y - entity.field_70163_u);
                    this.dz = (float) (message.z - entity.field_70161_v);
                    this.dmx = (float) (message.mx - entity.field_70159_w);
                    this.dmy = (float) (message.my - entity.field_70181_x);
                    this.dmz = (float) (message.mz - entity.field_70179_y);

                    if (message.forceSync) {
                        // A forced sync skips the thresholds but still uses the same partial
                        // blend, so the entity is not snapped fully onto the sent values.
                        doSync(entity, dx, dy, dz, dmx, dmy, dmz, 0.25F, 0.80F);
                    } else {
                        // For example, dx=1.5, dy=0, dz=1.5 gives 4.5, which is over 4, so a
                        // correction happens even if motion matches. With dx=dz=1.4 the sum is
                        // 3.92, which is skipped unless the motion gap squared exceeds 3.
                        if (this.dx * this.dx + this.dy * this.dy + this.dz * this.dz > errorSQPos || this.dmx * this.dmx + this.dmy * this.dmy + this.dmz * this.dmz > errorSQMotion) {
                            doSync(entity, dx, dy, dz, dmx, dmy, dmz, 0.25F, 0.80F);
                        }
                    }
                }
            }
            return null;
        }

    }

    /**
     * Moves the entity by fraction p of each position gap and sets motion to its current value
     * plus pm of each motion gap. With p=0.25 and dx=4, x moves by 1, and later messages close the
     * remaining 3.
     */
    public static void doSync(Entity entity, float dx, float dy, float dz, float dmx, float dmy, float dmz, float p, float pm) {
        entity.func_70107_b(
                entity.field_70165_t + p * dx, entity.field_70163_u + p * dy, entity.field_70161_v + p * dz);
        entity.func_70016_h(
                entity.field_70159_w + pm * dmx,
                entity.field_70181_x + pm * dmy,
                entity.field_70179_y + pm * dmz);
    }

}
