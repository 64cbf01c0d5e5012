/*
 * A mountable machine-gun entity: right-clicking mounts a player, and right-clicking again as the
 * rider arms a single shot when the config allows blank or service fire. Each update runs a short
 * firing cycle driven by shouldShoot and shootingStage, which spawns smoke on the client and a
 * sound plus a BulletShot2 projectile on the server. It then lets the rider's strafe and forward
 * input turn and tilt the gun. The client sends the new yaw and pitch to the server through
 * PacketMovement, and the two RotativePoints are refreshed to place the rider and the muzzle. A
 * sneaking player's attack removes it.
 */
package net.garvomex.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.network.PacketMovement;
import net.garvomex.registry.RoWConfig;

public class GunMachinegun50cal extends Entity {

    /**
     * Built from offset (0, 1.625, -1.2) relative to this entity; it is refreshed with onUpdate
     * before the rider is moved onto it.
     */
    public final RotativePoint riderPos;
    /**
     * Built from offset (0, 0, 1.5) with setFollowZenith(true); the projectile's direction is
     * taken from this point's distance to the entity's position.
     */
    public final RotativePoint muzzlePos;
    /**
     * Set by a rider's interaction and cleared by the update once the firing cycle ends, so each
     * setting yields one shot.
     */
    public boolean shouldShoot;
    /**
     * Counts from 0 up to 5 during a firing cycle; a shot is fired only while it is 0 and
     * shouldShoot is set.
     */
    public byte shootingStage;

    public GunMachinegun50cal(World world) {
        super(world);
        this.func_70105_a(0.5f, 1.0f);
        this.field_70144_Y = 1.0f;
        this.func_70105_a(1.0f, 2.0f);

        this.riderPos = new RotativePoint(this, 0.0f, 1.625f, -1.2f);
        this.muzzlePos = new RotativePoint(this, 0.0f, 0.0f, 1.5f);
        this.muzzlePos.setFollowZenith(true);
        this.shouldShoot = false;
        this.shootingStage = 0;
    }
    
    /**
     * No data-watcher entries are registered, so shouldShoot and shootingStage are not
     * synchronised this way; each side sets them through its own interaction and update calls.
     */
    @Override
    public void func_70088_a() {
    }
    
    /**
     * Nothing is read or written, so the firing state restarts from constructor values whenever
     * the entity is loaded.
     */
    protected void func_70037_a(NBTTagCompound tag) {
    }

    protected void func_70014_b(NBTTagCompound tag) {
    }

    /**
     * All damage is ignored and returns false, except a hit from a sneaking player on the server,
     * which removes the gun and reports the hit as handled.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!this.field_70170_p.field_72995_K && source.func_76346_g() instanceof EntityPlayer) {
            final EntityPlayer player = (EntityPlayer)source.func_76346_g();
            if (player.func_70093_af()) {
                this.func_70106_y();
                return true;
            }
        }
        return false;
    }
    
    /**
     * On the server, a player who is not the current rider is mounted. The rider, on either side,
     * instead arms shouldShoot when either shooting option is enabled. A non-rider on the client,
     * or a rider with both options off, gets false.
     */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        super.func_130002_c(player);
        if (!player.equals(this.field_70153_n)) {
            if (!this.field_70170_p.field_72995_K) {
                player.func_70078_a(this);
                return true;
            }
        } else if (RoWConfig.allowBlankShooting || RoWConfig.allowServiceShooting) {
            this.shouldShoot = true;
            return true;
        }
        return false;
    }
    
    /**
     * Order per update: fire if a cycle is starting, then advance the stage counter, then steer
     * and reposition the rider.
     */
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (this.shootingStage == 0 && this.shouldShoot) {
            if (this.field_70170_p.field_72995_K) {
                // Client side, blank fire only: 23 smoke particles at the muzzle, raised by 1.375
                // to match the projectile's spawn height.
                if (RoWConfig.allowBlankShooting)
                    for (byte particle = 0; particle < 23; ++particle)
                        this.field_70170_p.func_72869_a("explode", this.muzzlePos.getX(), this.muzzlePos.getY() + 1.375f, this.muzzlePos.getZ(), 0.0, 0.0, 0.0);
            }
            else {
                if (RoWConfig.allowBlankShooting)
                    this.field_70170_p.func_72956_a(this, "row:shot_mg", 1.0f, 1.0f);
                // Service fire spawns a real projectile; blank fire on the server only plays the
                // sound.
                if (RoWConfig.allowServiceShooting) {
                    final BulletShot2 shot = new BulletShot2(this.field_70170_p, 0.5f, false, true);
                    final float speed = 4.0f;
                    // Velocity on each axis is 4 times the muzzle's offset from the entity divided
                    // by 1.5, plus jitter in [-0.05, 0.05); with the muzzle 1.5 straight ahead on
                    // z, z gets 4 * 1.5 / 1.5 = 4 and x and y get only jitter.
                    shot.func_70024_g(speed * (this.muzzlePos.getX() - this.field_70165_t) / 1.5 + Math.random() * 0.10000000149011612 - 0.05000000074505806, speed * (this.muzzlePos.getY() - this.field_70163_u) / 1.5 + Math.random() * 0.10000000149011612 - 0.05000000074505806, speed * (this.muzzlePos.getZ() - this.field_70161_v) / 1.5 + Math.random() * 0.10000000149011612 - 0.05000000074505806);
                    // Spawned at the muzzle, raised 1.375 like the client smoke, with zero yaw and
                    // pitch; its direction comes from the velocity alone.
                    shot.func_70012_b(this.muzzlePos.getX(), this.muzzlePos.getY() + 1.375f, this.muzzlePos.getZ(), 0.0f, 0.0f);
                    this.field_70170_p.func_72838_d(shot);
                }
            }
        }
        // After a shot at stage 0, the counter goes 1, 2, 3, 4, 5 over the next updates; at 5 it
        // resets to 0 and clears shouldShoot, so one interaction gives one shot and a cycle spans
        // six updates.
        if (this.shouldShoot) {
            if (this.shootingStage <= 4)
                ++this.shootingStage;
            else {
                this.shootingStage = 0;
                this.shouldShoot = false;
            }
        }
        else if (this.shootingStage > 0)
            --this.shootingStage;
        // Only a living rider steers; the rotation is computed on the client from the rider's
        // movement input and pushed to the server, so the server's angles follow the controlling
        // client.
        if (this.field_70153_n instanceof EntityLivingBase) {
            if (this.field_70170_p.field_72995_K) {
                // Yaw drops by the strafe input and is wrapped with %, which keeps the sign: yaw 5
                // with strafe 15 gives -10, and yaw 370 with strafe 5 gives 5.
                float newYaw = (this.field_70177_z - ((EntityLivingBase)this.field_70153_n).field_70702_br) % 360.0f;
                float newPitch = this.field_70125_A - ((EntityLivingBase)this.field_70153_n).field_70701_bs * (RoWConfig.invertCannonYAxis ? -1.0f : 1.0f);
                // Pitch moves by the forward input, with the sign flipped when invertCannonYAxis
                // is set, and is held in [-45, 50]: pitch 48 with forward -5 gives 53, which is
                // clamped to 50.
                newPitch = Math.max(Math.min(newPitch, 50.0f), -45.0f);
                RoW.network.sendToServer(new PacketMovement(this.func_145782_y(), newYaw, newPitch));
                final Entity riddenByEntity = this.field_70153_n;
                // Turns the rider by the same yaw change so their view stays with the barrel; this
                // must run before the gun's yaw is overwritten, because it uses the old value.
                riddenByEntity.field_70177_z += newYaw - this.field_70177_z;
                this.field_70177_z = newYaw;
                this.field_70125_A = newPitch;
            }
            // Both sides refresh the points and move the rider, so positions follow the angles
            // each side currently holds.
            this.muzzlePos.onUpdate();
            this.riderPos.onUpdate();
            this.field_70153_n.func_70107_b(this.riderPos.getX(), this.riderPos.getY(), this.riderPos.getZ());
        }
    }
    
    /**
     * Keeps the rider on the seat point whenever the rider's position is updated, with the same
     * refresh the update step uses.
     */
    @Override
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.riderPos.onUpdate();
            this.field_70153_n.func_70107_b(this.riderPos.getX(), this.riderPos.getY(), this.riderPos.getZ());
        }
    }

    /**
     * The rider stands rather than sits, and the mount offset is zero because the position comes
     * from riderPos.
     */
    @Override
    public boolean shouldRiderSit() {
        return false;
    }
    
    @Override
    public double func_70042_X() {
        return 0.0;
    }
    
    /**
     * Allowing the rider to interact is what lets a mounted player reach the firing branch of the
     * interaction method.
     */
    @Override
    public boolean canRiderInteract() {
        return true;
    }
    
    /**
     * Collidable, so it can be targeted, hit and right-clicked.
     */
    @Override
    public boolean func_70067_L() {
        return true;
    }
}
