/*
 * Simulates one piece of rail rolling stock as a world entity that follows custom track, couples
 * to neighbours and persists its state. Each tick, func_70030_z saves the previous pose and
 * updates heading, speed and the attached RotativePoints. It then applies coupling spring forces
 * and brakes, and finds the master track tile under the cart. setVectors and getTangent snap
 * position and velocity onto that track before the move, followed by wheel knocks, collisions,
 * lighting, fuel and mass. Couplings live as UUID strings that updateCouplings resolves into
 * couplerFrontCart/couplerRearCart; getStockInTrain walks those links for brakes. Player edits and
 * damage change fields, then push the whole NBT written by func_70109_d through
 * sendUpdateToClient.
 */
package net.garvomex.stock.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.block.BlockGagRail;
import net.garvomex.block.BlockTrackNormal;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.helpers.GeomHelper;
import net.garvomex.helpers.RotationHelper;
import net.garvomex.helpers.RotativePoint;
import net.garvomex.item.ItemRollingStock;
import net.garvomex.network.PacketFuel;
import net.garvomex.network.PacketLight;
import net.garvomex.network.PacketRequestServerNBTData;
import net.garvomex.network.PacketRequestTrackData;
import net.garvomex.network.PacketSendClientNBTData;
import net.garvomex.network.PacketSync;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.plugin.Compressor;
import net.garvomex.stock.core.plugin.RegulatorA;
import net.garvomex.stock.core.plugin.RegulatorD5;
import net.garvomex.stock.core.plugin.ReverseD3;
import net.garvomex.stock.loco.LocoSSW;
import net.garvomex.tileentity.TileEntityTrackNormal;

public abstract class RoWRollingStock extends Entity {

    /**
     * needsFirstUpdate is cleared on the first tick; hasLight gates all burnLight calls; isLightOn
     * is persisted and read by burnLight.
     */
    public boolean needsFirstUpdate, hasLight, isLightOn;
    public boolean hasBrake, isBrakeOn;
    public boolean wasLightOnLastTick;
    public boolean onActiveSwitch;

    /**
     * brakeStage moves by one per tick between 0 and brakeStageMax in updateBrakes, so a full
     * application or release takes 30 ticks.
     */
    public byte brakeStage;
    public byte brakeStageMax = 30;

    public byte modified;
    /**
     * maxLabelSize caps the name-tag label length; dataCooldown counts down ticks between
     * PacketRequestTrackData requests in getMasterTrackCoords.
     */
    public byte maxLabelSize, dataCooldown;
    public int colourPrimary, colourSecondary;
    /**
     * Block where burnLight last put light; reset to 0,0,0 once the light has been switched off
     * and cleared.
     */
    public int lastLightPosX, lastLightPosY, lastLightPosZ;
    /**
     * func_70030_z clamps fuel into 0..fuelCap every tick, after any interaction has added to it.
     */
    public int fuel, fuelCap;
    /**
     * Without an inventory, workingMass is bareMass plus fuel/1000 in integer division, so fuel
     * 2500 adds 2 and fuel 999 adds 0.
     */
    public float bareMass, workingMass;
    /**
     * Distances between successive wheel knocks inside one railLength period, consumed in order by
     * checkKnock; the default one-entry array gives knock pairs.
     */
    protected float[] axleShifts;
    /**
     * axleSelector indexes axleShifts, and nextKnockDistance is the walked distance at which
     * checkKnock plays the next knock.
     */
    private byte axleSelector;
    private float nextKnockDistance;
    /**
     * Period of the knock cycle in checkKnock, and the run per block of rise for track type 6 in
     * getTangent (gradient 1/12).
     */
    private static final float railLength = 12f;

    public float health;
    /**
     * Velocity component along the heading plus vertical motion times the track slope; positive
     * means moving along the cart's own forward direction.
     */
    public float projectedSpeed;
    /**
     * Horizontal unit heading from the yaw: x = -sin(yaw), z = cos(yaw); yaw 0 gives (0, 1).
     */
    public float rotationCos, rotationSin;
    public float walkableMinX, walkableMinZ, walkableMaxX, walkableMaxZ;
    /**
     * Track direction as {x, z, slope}; the slope slot pairs with vertical motion in setVectors
     * and updateProjectedSpeed.
     */
    public float[] tangent = new float[3];
    /**
     * These arrays are not assigned here, yet func_70030_z reads wheelAngle.length and
     * wheelRadius[w] each tick, so both must be set with matching lengths before the first tick.
     */
    public float[] wheelRadius, wheelAngle;

    /**
     * Points offset from the cart and refreshed each tick by updateRotatives; coupler getRelZ
     * values fix the ideal coupling distance, and lightsPos picks the lit block.
     */
    public RotativePoint riderPos, lightsPos, couplerFrontPos, couplerRearPos, mountPos, dismountPos;
    public Entity rider;
    public EntityCartRider seat;
    public Map<RoWRollingStock, Integer> trainData;

    public String label = "", placer = "unknown", brakeSound = "row:brake_cart";
    /**
     * UUID is this cart's identity as seen by neighbours; frontCartUUID and rearCartUUID hold the
     * coupled carts' UUIDs, with "" meaning nothing is coupled there.
     */
    public String UUID, frontCartUUID = "", rearCartUUID = "";

    public TileEntityTrackNormal railTile;
    /**
     * Live references rebuilt from the UUID strings by updateCouplings; they may be null for a
     * tick or more until the neighbour is found.
     */
    public RoWRollingStock couplerFrontCart, couplerRearCart;
    public CouplerType couplerFrontType = CouplerType.NONE, couplerRearType = CouplerType.NONE;

    /**
     * Sixteen colour values, indexed by the held item's func_77960_j value when a player applies
     * the item in func_130002_c.
     */
    public static final int[] colours = new int[]{3158064, 16711680, 3887386, 5320730, 2437522, 8073150, 2651799, 10526880, 6316128, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 16777215};

    /**
     * brakeConst scales the braking term in updateBrakes; speeds within ±brakeError are treated as
     * zero.
     */
    public static final float brakeConst = 50f, brakeError = 0.001f;

    /**
     * Coupling spring constants: rigidity converts stretch into motion, damping scales relative
     * speed when compressed, and freeDistance is the slack within which stretch counts as zero.
     */
    private static final float rigidity = 0.005f;
    private static final float damping = 0.08f;
    private static final float freeDistance = 0.25f;

    /**
     * Each coupler kind carries a fixed maximum distance in blocks, exposed through maxDist and
     * getMaxDist.
     */
    public enum CouplerType {
        NONE(0.0F), CHER(0.0625F), BnC_RUSS(0.09375F), LT_Ov(0.09375F);
        public final float maxDist;
        CouplerType(float d) {
            maxDist = d;
        }
        public final float getMaxDist() {
            return maxDist;
        }
    }

    /**
     * Every RotativePoint starts at zero offset except mountPos and dismountPos; subclasses move
     * them. UUID comes from func_110124_au as a string, and the default axleShifts is {2}.
     */
    public RoWRollingStock(World world) {
        super(world);

        field_70158_ak = RoWConfig.ignoreFrustrum;
        maxLabelSize = 32;
        needsFirstUpdate = true;

        riderPos = new RotativePoint(this, 0F, 0F, 0F );
        lightsPos = new RotativePoint(this, 0F, 0F, 0F );
        couplerFrontPos = new RotativePoint(this, 0F, 0F, 0F );
        couplerRearPos = new RotativePoint(this, 0F, 0F, 0F );
        mountPos = new RotativePoint(this, -1.5F, 0F, 0F );
        dismountPos = new RotativePoint(this, -2F, 0F, 0F );

        UUID = String.valueOf(func_110124_au());
        health = 20F;

        axleShifts = new float[] { 2f };
    }

    /**
     * Starts the rolling and skirr loop sounds only when field_72995_K is set on the world.
     */
    @Override
    public void func_70088_a() {
        if(field_70170_p.field_72995_K){
            addLoopingSounds();
        }
    }

    public void addLoopingSounds() {
        RoW.proxy.playSoundRoll(this);
        RoW.proxy.playSoundSkirr(this);
    }

/*********************************************************************************************************************
 *   Player Interaction Functions
 ********************************************************************************************************************/

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // Only runs when field_72995_K is false. Checks the held item in a fixed order: pry bar,
        // colour item, name item, coal for steam stock or tenders, then battery for LocoSSW. Every
        // successful branch returns true after syncing; everything else, including fuel offered to
        // a nearly full tank, falls through to interactMount.
        super.func_130002_c(player);
        if(!field_70170_p.field_72995_K) {
            ItemStack item = player.field_71071_by.func_70448_g();
            if(item != null) {
                if(item.func_77973_b() == RoWItems.itemPryBar){
                    // The pry bar only rebroadcasts the full NBT, for stock whose clients have
                    // drifted.
                    sendUpdateToClient();
                    player.func_146105_b(new ChatComponentText("Synchronizing the stock"));
                    return true;
                }
                if(item.func_77973_b() == Items.field_151100_aR){
                    // When func_70093_af is true, the held colour goes to colourSecondary,
                    // otherwise to colourPrimary.
                    if(player.func_70093_af()){ colourSecondary = colours[item.func_77960_j()]; }
                    else{ colourPrimary = colours[item.func_77960_j()]; }
                    // One item is used up unless field_75098_d is set; the slot is emptied once
                    // the stack reaches zero.
                    if(!player.field_71075_bZ.field_75098_d) {
                        if (item.field_77994_a > 0) {
                            --item.field_77994_a;
                            if (item.field_77994_a == 0) {
                                player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                            }
                        }
                    }
                    sendUpdateToClient();
                    return true;
                }
                if(item.func_77973_b() == Items.field_151057_cb) {
                    // Example: a 40-character display name keeps only its first 32 characters.
                    if(item.func_82833_r().length() > maxLabelSize) {
                        label = item.func_82833_r().substring(0, maxLabelSize);
                    } else {
                        label = item.func_82833_r();
                    }
                    sendUpdateToClient();
                    return true;
                }
                if(item.func_77973_b().equals(Items.field_151044_h) && (this instanceof RoWLocomotiveSteam || this instanceof RoWTender)){
                    if(player.field_71075_bZ.field_75098_d) {
                        fuel = fuelCap + 200;
                        RoW.network.sendToAll(new PacketFuel(func_145782_y(), fuelCap));
                        return true;
                    }
                    else if(fuel + RoWConfig.coalFuelValue < fuelCap){
                        // Whole stack fits, so the slot is emptied.
                        if(fuel + item.field_77994_a * RoWConfig.coalFuelValue < fuelCap){
                            fuel += item.field_77994_a * RoWConfig.coalFuelValue;
                            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                        } else {
                            // Partial fill, for example with fuelCap 1000, fuel 700, value 100 and
                            // a stack of 5: 700 + 500 is not below 1000, so canFuel = min(300/100,
                            // 5) = 3, fuel becomes 1000 and 2 items remain.
                            int canFuel=Math.min((fuelCap-fuel)/RoWConfig.coalFuelValue,item.field_77994_a);
                            fuel += canFuel*RoWConfig.coalFuelValue;
                            item.field_77994_a -= canFuel;
                            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c,item.field_77994_a==0?null:item);
                        }
                        RoW.network.sendToAll(new PacketFuel(func_145782_y(), fuel));
                        return true;
                    }
                }
                else if(item.func_77973_b().equals(RoWItems.itemBattery) && this instanceof LocoSSW){
                    if(player.field_71075_bZ.field_75098_d) {
                        fuel = fuelCap;
                        RoW.network.sendToAll(new PacketFuel(func_145782_y(), fuelCap));
                        return true;
                    }
                    else if(fuel + RoWConfig.batteryFuelValue < fuelCap){
                        if(fuel + item.field_77994_a * RoWConfig.batteryFuelValue < fuelCap){
                            fuel += item.field_77994_a * RoWConfig.batteryFuelValue;
                            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                        } else {
                            int canFuel=Math.min((fuelCap-fuel)/RoWConfig.batteryFuelValue,item.field_77994_a);
                            fuel += canFuel*RoWConfig.batteryFuelValue;
                            item.field_77994_a -= canFuel;
                            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c,item.field_77994_a==0?null:item);
                        }
                        RoW.network.sendToAll(new PacketFuel(func_145782_y(), fuel));
                        return true;
                    }
                }
            }
            // Nothing matched, or no fuel was taken, so the click tries to seat the player.
            return interactMount(player);
        }
        return false;
    }

    public boolean interactMount(EntityPlayer player) {
        // Each successful call spawns a fresh EntityCartRider and mounts the player on it; seat
        // keeps only the latest one.
        if(canBeRidden()) {
            seat = new EntityCartRider(this);
            field_70170_p.func_72838_d(seat);
            player.func_70078_a(seat);
            return true;
        }
        return false;
    }

    public void func_70100_b_(EntityPlayer player) { }

    @Override
    public boolean func_70097_a(DamageSource damageSource, float damage) {
        // Runs only when field_72995_K is false, and returns true only when the stock is
        // destroyed. A player hit counts only with func_70093_af: field_75098_d zeroes health
        // without a drop, and the name stored in placer zeroes health and drops the item. Other
        // damage reduces health only when func_94541_c is true.
        super.func_70097_a(damageSource, damage);
        if(!field_70170_p.field_72995_K) {
            if (damageSource.func_76346_g() instanceof EntityPlayer) {
                EntityPlayer attacker = (EntityPlayer) damageSource.func_76346_g();

                if(attacker.func_70093_af()) {
                    if(attacker.field_71075_bZ.field_75098_d) {
                        health = 0;
                    } else if (attacker.func_70005_c_().equals(placer)) {
                        health = 0;
                        if(getDrops() == null) {
                            // Without getDrops, the drop is the itemStock metadata whose RSEnum
                            // entry names this exact class; no match means no drop.
                            for(int i=0; i<ItemRollingStock.RSEnum.values().length; i++)
                                if(this.getClass().getName().equals(ItemRollingStock.RSEnum.values()[i].RSClass))
                                    field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(RoWItems.itemStock, 1, i)));
                        } else {
                            field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, getDrops()));
                        }
                    }
                }
            } else if(damageSource.func_94541_c()) {
                health -= damage;
                field_70170_p.func_72956_a(this, "random.break", 1.0f, 0.5f);
            }

            if(health <= 0) {
                // Before the stock is gone, each neighbour clears whichever UUID field points back
                // here, so its updateCouplings drops the reference, and the change is sent to
                // clients.
                func_70106_y();
                if (couplerFrontCart != null) {
                    // The neighbour may face either way, so its rear reference is checked to
                    // decide which of its two UUID fields names this cart.
                    if (this.equals(couplerFrontCart.couplerRearCart)) {
                        couplerFrontCart.rearCartUUID = "";
                    } else {
                        couplerFrontCart.frontCartUUID = "";
                    }
                    couplerFrontCart.sendUpdateToClient();
                }
                if (couplerRearCart != null) {
                    if (this.equals(couplerRearCart.couplerFrontCart)) {
                        couplerRearCart.frontCartUUID = "";
                    } else {
                        couplerRearCart.rearCartUUID = "";
                    }
                    couplerRearCart.sendUpdateToClient();
                }
                // A lit lamp is announced as toggled and then switched off through burnLight, so
                // the light placed in the world is cleared.
                if (RoWConfig.enableDynamicLighting) {
                    if (hasLight) {
                        if (isLightOn) { RoW.network.sendToAll(new PacketLight(func_145782_y())); }
                        isLightOn = false;
                        burnLight();
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Called for each overlapping entity from func_70030_z. field_70144_Y is set to 0 only against
     * other rolling stock and to 1 for anything else, before the superclass applies the push.
     */
    @Override
    public void func_70108_f(Entity entity) {

        if (entity instanceof EntityLivingBase) {
            // Living entities not sitting in an EntityCartRider take the speed * 50 damage above
            // speed 0.2, either way. Example: 0.4 or -0.4 gives 20.
            if(!(entity.field_70154_o instanceof EntityCartRider) && Math.abs(projectedSpeed) > 0.2){
                ((EntityLivingBase) entity).func_70097_a(DamageSource.field_76377_j, Math.abs(projectedSpeed) * 50);
            }
            field_70144_Y = 1.0F;
        } else if (entity instanceof RoWRollingStock) {
            field_70144_Y = 0.0F;
        } else {
            field_70144_Y = 1.0F;
        }
        super.func_70108_f(entity);
    }

/*********************************************************************************************************************
 *   Update Rolling Stock Position
 ********************************************************************************************************************/

    @Override
    public void func_70030_z() {
        // The order of the steps matters: the previous pose is saved first, speed and heading are
        // updated before couplings and brakes use them, and position is snapped to the track
        // before the move.
        super.func_70030_z();

        // Only on the first tick, and only when field_72995_K is set, the entity asks the server
        // for its full NBT.
        if(needsFirstUpdate){
            needsFirstUpdate = false;
            if(field_70170_p.field_72995_K){
                RoW.network.sendToServer(new PacketRequestServerNBTData(func_145782_y()));
            }
        }
        // When field_72995_K is false, position and motion are broadcast whenever world time is a
        // multiple of 1200, and the full NBT when it is a multiple of 1800.
        if(!field_70170_p.field_72995_K && field_70170_p.func_72820_D() % 1200 == 0){
            RoW.network.sendToAll(new PacketSync(func_145782_y(), (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, (float) field_70159_w, (float) field_70181_x, (float) field_70179_y, false));
        }
        if(!field_70170_p.field_72995_K && field_70170_p.func_72820_D() % 1800 == 0){
            sendUpdateToClient();
        }


        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70127_C = field_70125_A;
        field_70126_B = field_70177_z;

        updateProjectedSpeed();
        updateRotatives();
        updateCouplings();
        updateBrakes();

        int[] currentTrackCoords;
        int[] masterTrackCoords;
        // Adding 0.3 before flooring finds the track block: a cart at rail y 64 sits at 64.375,
        // and 64.675 floors to 64.
        currentTrackCoords = new int[] { MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.3F), MathHelper.func_76128_c(field_70161_v)};
        masterTrackCoords = getMasterTrackCoords(currentTrackCoords);
        setVectors(masterTrackCoords, currentTrackCoords);

        // Moves using the motion that setVectors has just redirected along the track.
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);

        checkKnock();

        // erzatz for addCollisionBoxesToList (doesn't get called for Entities - only Blocks)
        for(Object collidingEntity : field_70170_p.func_72839_b(this, field_70121_D)) {
            // Any entity equal to field_70153_n is skipped, so the rider is not collided with.
            if (collidingEntity != field_70153_n) {
                func_70108_f((Entity) collidingEntity);
            }
        }

        // Wheel Rotations
        for( byte w = 0; w < wheelAngle.length; w++ ) { wheelAngle[w] = (float)MathHelper.func_76138_g(wheelAngle[w] - Math.toDegrees( projectedSpeed / wheelRadius[w])); }

        if(RoWConfig.enableDynamicLighting) {
            // Lighting runs only when field_72995_K is set, once per tick.
            if(hasLight && field_70170_p.field_72995_K) { burnLight(); }
        }

        // Fuel
        if(fuel > fuelCap) { fuel = fuelCap; }
        if(fuel < 0) { fuel = 0; }

        // Stock Mass; a cart with an inventory (tub, NTV) counts its load there
        if(this instanceof IInventory) { ((IInventory) this).func_70305_f(); } else { workingMass = bareMass + (fuel/1000); }
    }

    /**
     * Recomputes the heading first, so the result matches the current yaw. Example: yaw 0 gives
     * heading (0, 1), so the speed is motionZ plus motionY times the slope.
     */
    public void updateProjectedSpeed() {
        updateUnits();
        projectedSpeed = (float)(field_70159_w * rotationCos + field_70179_y * rotationSin + field_70181_x * tangent[2]);
    }

    public void updateUnits() {

        rotationCos =	(float)-Math.sin(Math.toRadians(field_70177_z));
        rotationSin =	(float)Math.cos(Math.toRadians(field_70177_z));

    }

    public void updateRotatives() {

        riderPos.onUpdate();
        lightsPos.onUpdate();
        couplerFrontPos.onUpdate();
        couplerRearPos.onUpdate();
        mountPos.onUpdate();
        dismountPos.onUpdate();
    }

    /**
     * Each braking cart sums working mass over the whole train and pushes every car against the
     * motion. The push is scaled by that car's +1/-1 direction from getStockInTrain, so reversed
     * cars get a push along their own heading. Example: speed 0.2 and mass 10 give
     * min(1/(50·0.2·10), 0.2) = 0.01, so motion = -0.01.
     */
    public void updateBrakes() {

        if(isBrakeOn) {
            Map<RoWRollingStock, Integer> trainData = getStockInTrain();
            float trainMass=0;
            for(RoWRollingStock stock : trainData.keySet()) {
                trainMass+= stock.workingMass;
            }
            updateProjectedSpeed();
            float motion = 0;
            // speeds within brakeError are treated as standing still to prevent flip flop
            if(projectedSpeed>brakeError) {
                motion = -Math.min(1f/(brakeConst*projectedSpeed*trainMass),projectedSpeed);
            } else if(projectedSpeed<-brakeError) {
                motion = -Math.max(1f/(brakeConst*projectedSpeed*trainMass),projectedSpeed);
            }
            for(RoWRollingStock stock : trainData.keySet()) {
                stock.applyForwardMotion(motion*trainData.get(stock));
            }

        }
        // The check comes before the animation step, so bleed runs only on the first tick after
        // release, while brakeStage still equals brakeStageMax.
        if(!isBrakeOn && brakeStage==brakeStageMax && this instanceof Compressor) { ((Compressor) this).bleed(30f); }

        // Brake Animation
        if(isBrakeOn && brakeStage <brakeStageMax) {
            ++brakeStage;
        } else if(!isBrakeOn && brakeStage >0) {
            --brakeStage;
        }
    }

    /**
     * When a UUID is set but its reference is missing, every entity in field_72996_f is scanned
     * for a matching UUID; otherwise references with an empty UUID are cleared. Then each resolved
     * neighbour adds a spring force along the heading.
     */
    public void updateCouplings() {
        // couplings
        if ((couplerFrontCart == null && !frontCartUUID.equals("")) || (couplerRearCart == null && !rearCartUUID.equals(""))) {
            for (int i = 0; i < field_70170_p.field_72996_f.size(); i++) {
                Entity entity = (Entity) field_70170_p.field_72996_f.get(i);
                if (entity instanceof RoWRollingStock) {
                    if (((RoWRollingStock) entity).UUID.equals(frontCartUUID)) {
                        couplerFrontCart = (RoWRollingStock) entity;
                    } else if (((RoWRollingStock) entity).UUID.equals(rearCartUUID)) {
                        couplerRearCart = (RoWRollingStock) entity;
                    }
                }
            }
        } else {
            if (frontCartUUID.equals("")) { couplerFrontCart = null; }
            if (rearCartUUID.equals("")) { couplerRearCart = null; }
        }
        {
            // Stretch is the horizontal distance minus the ideal gap from both coupler offsets.
            // Example: offsets 2 and -2 give an ideal gap of 4, so a distance of 4.5 stretches by
            // 0.5 and pulls by 0.0025. At 4.1 the stretch falls inside the slack and zeroes; at
            // 3.9 only the damper acts.
            float currentDistance=0f;
            float idealDistance=0f;
            float stretch=0f;
            float damper=0f;
            if(couplerFrontPos != null) {
                if(couplerFrontCart != null) {
                    currentDistance = (float)Math.hypot(field_70165_t - couplerFrontCart.field_70165_t, field_70161_v - couplerFrontCart.field_70161_v);
                    if (this.equals(couplerFrontCart.couplerRearCart)) {
                        idealDistance = couplerFrontPos.getRelZ() + -couplerFrontCart.couplerRearPos.getRelZ();
                        stretch = currentDistance - idealDistance;
                        // Damping works only under compression, on the closing speed between the
                        // two carts.
                        damper = stretch > 0 ? 0 : (projectedSpeed - couplerFrontCart.projectedSpeed) * damping;
                        if (Math.abs(stretch) < freeDistance) { stretch = 0f; }
                    } else if (this.equals(couplerFrontCart.couplerFrontCart)) {
                        idealDistance = couplerFrontPos.getRelZ() + couplerFrontCart.couplerFrontPos.getRelZ();
                        stretch = currentDistance - idealDistance;
                        // A neighbour coupled front to front measures speed along the opposite
                        // axis, so the speeds are added instead of subtracted.
                        damper = stretch > 0 ? 0 : (projectedSpeed + couplerFrontCart.projectedSpeed) * damping;
                        if (Math.abs(stretch) < freeDistance) { stretch = 0f; }
                    }
                    float motion = rigidity * stretch - damper;
                    applyForwardMotion(motion);
                }
            }
            if(couplerRearPos != null) {
                if (couplerRearCart != null) {
                    currentDistance = (float)Math.hypot(field_70165_t - couplerRearCart.field_70165_t, field_70161_v - couplerRearCart.field_70161_v);
                    if (this.equals(couplerRearCart.couplerRearCart)) {
                        idealDistance = -couplerRearPos.getRelZ() + -couplerRearCart.couplerRearPos.getRelZ();
                        stretch = currentDistance - idealDistance;
                        damper = stretch > 0 ? 0 : (projectedSpeed + couplerRearCart.projectedSpeed) * damping;
                        if (Math.abs(stretch) < freeDistance) { stretch = 0f; }
                    } else if (this.equals(couplerRearCart.couplerFrontCart)) {
                        idealDistance = -couplerRearPos.getRelZ() + couplerRearCart.couplerFrontPos.getRelZ();
                        stretch = currentDistance - idealDistance;
                        damper = stretch > 0 ? 0 : (projectedSpeed - couplerRearCart.projectedSpeed) * damping;
                        if (Math.abs(stretch) < freeDistance) { stretch = 0f; }
                    }
                    float motion = rigidity * stretch + damper;
                    // The rear side is mirrored: positive stretch pulls this cart backwards, hence
                    // the negated motion.
                    applyForwardMotion(-motion);
                }
            }
        }
    }

    /**
     * Looks for track at the floored position or one block below. If either is there, it asks the
     * per-dimension helper in RoW.trackHelper for the master tile, preferring the level block.
     * Returns null when off track or when no master is known.
     */
    public int[] getMasterTrackCoords(int[] currentTrackCoords) {
        int[] masterTrackCoords = null;
        Block blockLevel = field_70170_p.func_147439_a(currentTrackCoords[0], currentTrackCoords[1], currentTrackCoords[2]);
        Block blockBottom = field_70170_p.func_147439_a(currentTrackCoords[0], currentTrackCoords[1] - 1, currentTrackCoords[2]);
        if(blockLevel instanceof BlockGagRail || blockLevel instanceof BlockTrackNormal || blockBottom instanceof BlockGagRail || blockBottom instanceof BlockTrackNormal) {
            if(RoW.trackHelper.get(field_70170_p.field_73011_w.field_76574_g) != null) {
                int[] posLevel = RoW.trackHelper.get(field_70170_p.field_73011_w.field_76574_g).getMasterTrackPos(new int[]{currentTrackCoords[0], currentTrackCoords[1], currentTrackCoords[2]});
                int[] posBottom = RoW.trackHelper.get(field_70170_p.field_73011_w.field_76574_g).getMasterTrackPos(new int[]{currentTrackCoords[0], currentTrackCoords[1] - 1, currentTrackCoords[2]});
                if (posLevel != null) {
                    masterTrackCoords = posLevel;
                } else if (posBottom != null) {
                    masterTrackCoords = posBottom;
                } else if (field_70170_p.field_72995_K) {
                    if (dataCooldown == 0) {
                        dataCooldown = 20;
                        RoW.network.sendToServer(new PacketRequestTrackData());
                    } else {
                        dataCooldown--;
                    }
                }
            }
        } else {
            // Off the track blocks: a cart still holding a curve tile, or a switch tile while
            // onActiveSwitch is true, searches the 3×3 blocks around it at the same height. The
            // first master of the same type is returned, so it keeps following that piece.
            if (railTile != null) {
                // on a curve or active switch, look around for the neighbouring piece of the same track
                if (
                        (railTile.type >=  9 && railTile.type <= 14)
                     || (railTile.type >= 21 && railTile.type <= 26)
                     || (
                       ( onActiveSwitch && railTile.type >= 15 && railTile.type <= 20)
                    || (onActiveSwitch && railTile.type >= 27 && railTile.type <= 32)
                  )) {
                    for (byte i = -1; i <= 1; i++) {
                        for (byte j = -1; j <= 1; j++) {
                            blockLevel = field_70170_p.func_147439_a(currentTrackCoords[0] + i, currentTrackCoords[1], currentTrackCoords[2] + j);
                            if ((blockLevel instanceof BlockGagRail || blockLevel instanceof BlockTrackNormal) && RoW.trackHelper.get(field_70170_p.field_73011_w.field_76574_g) != null) {
                                int[] trackPos = RoW.trackHelper.get(field_70170_p.field_73011_w.field_76574_g).getMasterTrackPos(new int[]{currentTrackCoords[0] + i, currentTrackCoords[1], currentTrackCoords[2] + j});
                                TileEntityTrackNormal tile = trackPos == null ? null : (TileEntityTrackNormal) field_70170_p.func_147438_o(trackPos[0], trackPos[1], trackPos[2]);
                                if (tile != null && tile.type == railTile.type) {
                                    return trackPos;
                                }
                            }
                        }
                    }
                }
                // No matching neighbour, so the cart forgets its tile and falls: horizontal motion
                // keeps 15% and vertical motion loses 0.01 per tick.
                railTile = null;
            }
            field_70159_w *= 0.15;
            field_70179_y *= 0.15;
            field_70181_x -= 0.01;
        }

        return masterTrackCoords;

    }

    public void setVectors(int[] masterTrackCoords, int[] currentTrackCoords) {

        // Does nothing with a null master, so a cart that is off track keeps the motion set in
        // getMasterTrackCoords.
        if (masterTrackCoords != null && currentTrackCoords != null) {
            railTile = (TileEntityTrackNormal) field_70170_p.func_147438_o(masterTrackCoords[0], masterTrackCoords[1], masterTrackCoords[2]);
            if(railTile != null) {
                tangent = getTangent(railTile, masterTrackCoords, currentTrackCoords);
                // Set projected motion vector to conserve speed
                float s = (float) (field_70159_w * tangent[0] + field_70179_y * tangent[1] + field_70181_x * tangent[2]);
                field_70159_w = tangent[0] * s * 0.995;
                field_70179_y = tangent[1] * s * 0.995;
                field_70181_x = tangent[2] * s * 0.995;

                float pitchAngle = (float)MathHelper.func_76138_g(Math.toDegrees(Math.atan(tangent[2])));
                // A tangent of (0, 1) gives atan2 = 90 degrees, so the track yaw is 0.
                float trackAngle = (float)MathHelper.func_76138_g(Math.toDegrees(Math.atan2(tangent[1], tangent[0])) - 90.0D);
                float deltaAngle = (float)MathHelper.func_76138_g(field_70177_z - trackAngle);
                // The yaw takes whichever of the two track directions lies within 90 degrees of
                // the current facing, so the cart never flips end for end; pitch is negated when
                // it faces backwards.
                if(Math.abs(deltaAngle) > 90.0F) {
                    func_70101_b((float)MathHelper.func_76138_g(trackAngle - 180.0F), -pitchAngle);
                } else {
                    func_70101_b(trackAngle, pitchAngle);
                }

                // Prevents from spinning 180 when changing diagonal directions
                if(field_70177_z > 90.0F && field_70126_B < -90.0F) {
                    field_70126_B += 360.0F;
                } else if(field_70177_z < -90.0F && field_70126_B > 90.0F) {
                    field_70126_B -=  360.0F;
                }


            }
        }

    }

    /**
     * Returns the track direction at the cart and snaps the cart's position onto the rail line for
     * the tile's type, with height set to the tile y plus 0.375. direction is the low two bits of
     * func_72805_g at the tile.
     */
    public float[] getTangent(TileEntityTrackNormal railTile, int[] masterTrackCoords, int[] currentTrackCoords) {

        int[] tg;

        if((railTile.type >= 15 && railTile.type <= 20) || (railTile.type >= 27 && railTile.type <= 32)) {
            // Outside the master block of a switch: onMainLine means sharing the master's x or z.
            // Example: an offset of dx 3, dz 8 gives |3 + 8| = 11 ≥ 10, which counts as the far
            // side.
            if(!Arrays.equals(currentTrackCoords, masterTrackCoords)) {
                boolean onFarSide = Math.abs(currentTrackCoords[0] - masterTrackCoords[0] + currentTrackCoords[2] - masterTrackCoords[2]) >= 10;
                boolean onMainLine = currentTrackCoords[0] == masterTrackCoords[0] || currentTrackCoords[2] == masterTrackCoords[2];
                if(onFarSide) {
                    onActiveSwitch = !onMainLine;
                } else {
                    // On the near side, the tile's activated flag and onActiveSwitch are both set
                    // from the cart's position, but only when they disagree.
                    if(railTile.activated != onActiveSwitch) {
                        railTile.activated = onActiveSwitch = !onMainLine;
                    }
                }
            } else {
                // Inside the master block, the cart takes the switch's current setting.
                onActiveSwitch = railTile.activated;
            }
        }

        func_70107_b(field_70165_t, railTile.field_145848_d + 0.375F, field_70161_v);
        int direction = field_70170_p.func_72805_g(railTile.field_145851_c, railTile.field_145848_d, railTile.field_145849_e) & 3;

        // Straight track, the road crossing, or a switch not set to its branch: a fixed tangent
        // and a snap to the block's centre line across the direction of travel.
        if (railTile.type == 0 || railTile.type == 1 || railTile.type == 33 || (!onActiveSwitch && ((railTile.type >= 15 && railTile.type <= 20) || (railTile.type >= 27 && railTile.type <= 32)))) {
            // The tangent is the unit vector (0, 1) turned by direction, and the cart is centred
            // on the tile's x for directions 0 and 2, or on its z otherwise.
            tg = RotationHelper.rotateXZByDir(0, 1, direction);

            if(direction == 0 || direction == 2) {
                func_70107_b(railTile.field_145851_c + 0.5f, field_70163_u, field_70161_v);
            } else {
                func_70107_b(field_70165_t, field_70163_u, railTile.field_145849_e + 0.5f);
            }

            return new float[] { (float) tg[0], (float) tg[1], 0 };

        } else if (railTile.type == 2) {
            // Type 2 returns the cart's own heading and does not move it.
            return new float[] {rotationCos, rotationSin, 0};
        } else if (railTile.type == 4 || railTile.type == 5) { // diagonals
            // The line angle is direction·90 − 45 degrees; direction 1 gives 45 degrees and a
            // tangent of about (0.707, 0.707).
            float angle = (float) Math.toRadians((field_70170_p.func_72805_g(railTile.field_145851_c, railTile.field_145848_d, railTile.field_145849_e) & 3) * 90f - 45f);
            float[] centre = {(float) railTile.field_145851_c + 0.5f, (float) railTile.field_145849_e + 0.5f};
            float[] project = GeomHelper.projectD2L(centre[0], centre[1], (float) Math.tan(angle), (float) field_70165_t, (float) field_70161_v);

            func_70107_b(project[0], field_70163_u, project[1]);

            return new float[] { (float) Math.cos(angle), (float) Math.sin(angle), 0 };

            } else if (railTile.type >= 6 && railTile.type <= 8) { // gradients, sloped rail
            // Rise per block: 1/12 for type 6, 1/25 for type 7 and 1/50 for type 8.
            float gradient=1/(railTile.type == 6 ? railLength : 25f*(railTile.type-6));
            int[] tangent = RotationHelper.rotateXZByDir(0, 1, direction);
            float[] vec;
            vec = RotationHelper.rotateXZByDir(0, -0.5f, direction);

            // find nearest edge
            vec[0] += railTile.field_145851_c+0.5f - field_70165_t;
            vec[1] += railTile.field_145849_e+0.5f - field_70161_v;

            // dist is the horizontal distance from the cart to the midpoint half a block behind
            // the tile centre along the track; with type 7 and dist 0.5 the height is 0.02 + 0.375
            // = 0.395.
            float dist = (float)Math.sqrt(vec[0]*vec[0] + vec[1]*vec[1]);

            float elevation = dist*gradient + 0.375f;

            if(direction == 0 || direction == 2) {
                func_70107_b(railTile.field_145851_c + 0.5f, railTile.field_145848_d + elevation, field_70161_v);
            } else {
                func_70107_b(field_70165_t, railTile.field_145848_d + elevation, railTile.field_145849_e + 0.5f);
            }

            return new float[] { (float)tangent[0], (float)tangent[1], gradient };

        } else if (
               (railTile.type >=  9 && railTile.type <= 14)
            || (railTile.type >= 21 && railTile.type <= 26)
            || ( onActiveSwitch && railTile.type >= 15 && railTile.type <= 20)
            || (onActiveSwitch && railTile.type >= 27 && railTile.type <= 32)
        ) {

            // curve centre
            float mirror = (railTile.type & 1) == 0? 1: -1;
            float curveRadius = 31.695f;
            if(railTile.type == 11 || railTile.type == 12 || railTile.type == 17 || railTile.type == 18) curveRadius = 63.080f;
            if(railTile.type == 13 || railTile.type == 14 || railTile.type == 19 || railTile.type == 20) curveRadius = 89.6375f;
            if(railTile.type == 21 || railTile.type == 22 || railTile.type == 27 || railTile.type == 28) curveRadius = 62.0352f;
            if(railTile.type == 23 || railTile.type == 24 || railTile.type == 29 || railTile.type == 30) curveRadius = 59.9031f;
            if(railTile.type == 25 || railTile.type == 26 || railTile.type == 31 || railTile.type == 32) curveRadius = 62.4609f;
            float dOffsetZ = -0.15F;
            float dOffsetX = mirror * curveRadius;
            float[] vector = RotationHelper.rotateXZByDir(dOffsetX, dOffsetZ, direction);

            vector[0] += railTile.field_145851_c + 0.5f;
            vector[1] += railTile.field_145849_e + 0.5f;

            float radiusAngle = (float) Math.atan2(vector[1] - field_70161_v, vector[0] - field_70165_t);

            // centreOffset is the cart's coordinate along the track direction measured from the
            // curve centre, with its sign chosen per direction.
            float centreOffset = (float)(field_70161_v - vector[1]);
            switch (direction) {
                case 0:
                    break;
                case 1:
                    centreOffset = -(float)(field_70165_t - vector[0]);
                    break;
                case 2:
                    centreOffset = -(float)(field_70161_v - vector[1]);
                    break;
                case 3:
                    centreOffset = (float)(field_70165_t - vector[0]);
                    break;
            }
            // On the positive side the cart is placed on the circle and its tangent is
            // perpendicular to the radius; otherwise the tangent from the previous tick is
            // returned and the position is left alone.
            if (centreOffset > 0) {
                func_70107_b(vector[0] + Math.cos(radiusAngle) * -curveRadius, field_70163_u, vector[1] + Math.sin(radiusAngle) * -curveRadius);
                return new float[]{(float) -Math.sin(radiusAngle), (float) Math.cos(radiusAngle), 0};
            } else {
                return tangent;
            }

        }


        return tangent;
    }

    /**
     * While on, light level 15 is put at the block holding lightsPos. The work is done only when
     * that block changes, with func_147463_c run on the old block and on the blocks above and
     * below the new one.
     */
    public void burnLight() {
        if(isLightOn) {
            wasLightOnLastTick = true;
            int lightX, lightY, lightZ;
            lightX = MathHelper.func_76128_c(lightsPos.getX());
            lightY = MathHelper.func_76128_c(lightsPos.getY());
            lightZ = MathHelper.func_76128_c(lightsPos.getZ());
            // don't update lighting constantly unless position changes
            if(lightX != lastLightPosX || lightY != lastLightPosY || lightZ != lastLightPosZ) {
                field_70170_p.func_147463_c(EnumSkyBlock.Block, lastLightPosX, lastLightPosY, lastLightPosZ);
                field_70170_p.func_72915_b(EnumSkyBlock.Block, lightX, lightY, lightZ, 15);
                field_70170_p.func_147463_c(EnumSkyBlock.Block, lightX, lightY + 1, lightZ);
                field_70170_p.func_147463_c(EnumSkyBlock.Block, lightX, lightY - 1, lightZ);
                lastLightPosX = lightX;
                lastLightPosY = lightY;
                lastLightPosZ = lightZ;
            }
        } else {
            // Once per switch-off, the last block is set to 0 and func_147463_c is run over the
            // 5×5×5 cube around it, 125 calls.
            if(wasLightOnLastTick) {
                wasLightOnLastTick = false;
                field_70170_p.func_72915_b(EnumSkyBlock.Block, lastLightPosX, lastLightPosY, lastLightPosZ, 0);
                for (int i = -2; i < 3; i++) {
                    for (int j = -2; j < 3; j++) {
                        for (int k = -2; k < 3; k++) {
                            field_70170_p.func_147463_c(EnumSkyBlock.Block, lastLightPosX+i, lastLightPosY+j, lastLightPosZ+k);
                        }
                    }
                }
            }
            // The reset makes the next switch-on see a changed block unless the light sits exactly
            // at 0,0,0.
            lastLightPosX = lastLightPosY = lastLightPosZ = 0;
        }
    }

    public boolean canBeRidden() { return true; }

    /**
     * Returns the last n characters of UUID, or the whole string when it is shorter; n = 4 on
     * "abcdef" gives "cdef".
     */
    public String getLastNameLetters(int n) { return UUID.substring(Math.max(0, UUID.length() - n)); }

    public boolean canRiderInteract() { return false; }

    @Override
    public double func_70042_X() {
        return 0;
    }

    @Override
    public boolean func_70067_L() { return true; }

    /**
     * The empty body means calls with these arguments leave position and rotation unchanged.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {

    }

    /**
     * Adds v along the heading through func_70024_g; at yaw 90 the heading is about (-1, 0), so x
     * motion drops by v.
     */
    public void applyForwardMotion(float v){ func_70024_g(rotationCos*v, 0f, rotationSin*v); }

    /**
     * Maps every reachable coupled cart to +1 or -1, its facing relative to this cart; carts whose
     * field_70128_L is set are skipped. The walk ends because each step adds a new key and the
     * second dead end breaks the loop.
     */
    public Map<RoWRollingStock, Integer> getStockInTrain() {
        Map<RoWRollingStock, Integer> stockMap = new HashMap<RoWRollingStock, Integer>();
        RoWRollingStock cart = this;
        int currentDir = 1;
        boolean goneForwards = false;
        stockMap.put(this,currentDir);
        /*
        * Iteratively search for carts in the train
        * that haven't already been found in the Map,
        * starting at this cart pointing forwards and
        * flipping the direction for every cart that is
        * coupled the other way round.
        */
        do{
            // Rear links are preferred, so the first pass runs to the rear end. After the restart
            // at this cart its rear is already mapped, so the second pass runs forward.
            if(cart.couplerRearCart != null && !cart.couplerRearCart.field_70128_L && !stockMap.containsKey(cart.couplerRearCart)) {
                if(!cart.equals(cart.couplerRearCart.couplerFrontCart)) {
                    currentDir*=-1;
                }
                cart = cart.couplerRearCart;
                stockMap.put(cart,currentDir);
            } else if(cart.couplerFrontCart != null && !cart.couplerFrontCart.field_70128_L && !stockMap.containsKey(cart.couplerFrontCart)) {
                if(!cart.equals(cart.couplerFrontCart.couplerRearCart)) {
                    currentDir*=-1;
                }
                cart = cart.couplerFrontCart;
                stockMap.put(cart,currentDir);
            } else {
                // First dead end: restart from this cart with its own direction to walk the other
                // side; second dead end: finished.
                if(goneForwards) {
                    break;
                } else {
                    cart = this;
                    currentDir = stockMap.get(this);
                    goneForwards=true;
                }
            }
        } while (true);
        return stockMap;
    }

    /**
     * Broadcasts the complete func_70109_d tag with the entity id, so every change to a persisted
     * field is sent through this method.
     */
    public void sendUpdateToClient(){
        NBTTagCompound nbt = new NBTTagCompound();
        func_70109_d(nbt);
        RoW.network.sendToAll(new PacketSendClientNBTData(func_145782_y(), nbt));
    }

    /**
     * A null return makes func_70097_a fall back to the RSEnum lookup for the drop.
     */
    public ItemStack getDrops() { return null; }

    /**
     * Only when field_72995_K is false and the cart is on a track block. After each knock the
     * threshold moves ahead by the next axleShifts entry, or by railLength once the entries are
     * used up. The default {2} gives knocks 2 apart, repeating every 14.
     */
    protected void checkKnock(){
        if(field_70170_p.field_72995_K) return;
        int blockX = MathHelper.func_76128_c(field_70165_t);
        int blockY = MathHelper.func_76128_c(field_70163_u);
        int blockZ = MathHelper.func_76128_c(field_70161_v);
        Block block = field_70170_p.func_147439_a(blockX, blockY, blockZ);

        // field_82151_R is divided by 0.6 to give the walked distance compared against
        // nextKnockDistance.
        float distanceWalked = field_82151_R / 0.6F;
        if(distanceWalked > nextKnockDistance && (block instanceof BlockTrackNormal || block instanceof BlockGagRail)){
            if(axleSelector >= axleShifts.length){
                nextKnockDistance = distanceWalked + railLength;
                axleSelector = 0;
            } else {
                nextKnockDistance = distanceWalked + axleShifts[axleSelector];
                axleSelector++;
            }
            playKnock();
        }
    }

    protected void playKnock(){ func_85030_a("row:wheelset_knock", 0.5f, 1f); }

    @Override
    protected void func_145780_a(int x, int y, int z, Block block) {

    }

    /**
     * The body is empty; all persisted fields are read and written in func_70020_e and
     * func_70109_d.
     */
    @Override
    protected void func_70037_a(NBTTagCompound nbtTagCompound) {}

    @Override
    protected void func_70014_b(NBTTagCompound nbtTagCompound) {}

    @Override
    public void func_70020_e(NBTTagCompound tag) {
        super.func_70020_e(tag);
        // brakeStage jumps to its end value so a loaded brake does not replay its animation, and
        // workingMass is recomputed from the loaded fuel.
        onActiveSwitch = tag.func_74767_n("switched");
        isLightOn = tag.func_74767_n("isLightOn");
        isBrakeOn = tag.func_74767_n("isBrakeOn");
        brakeStage = (byte)(isBrakeOn?brakeStageMax:0);
        modified = tag.func_74771_c("mod");
        colourPrimary = tag.func_74762_e("colour");
        colourSecondary = tag.func_74762_e("colour2");
        fuel = tag.func_74762_e("fuel");
        workingMass = bareMass + (fuel/1000);
        health = tag.func_74760_g("health");
        placer = tag.func_74779_i("placer");
        label = tag.func_74779_i("label");
        UUID = tag.func_74779_i("UUID");
        frontCartUUID = tag.func_74779_i("frontCartUUID");
        rearCartUUID = tag.func_74779_i("rearCartUUID");

        // Plugin state comes back from ordinals written by func_70109_d, so the constant order in
        // EnumReserveP3 and EnumRegulatorP5 must stay as it is.
        if(this instanceof ReverseD3) ((ReverseD3)this).setReverse( ReverseD3.EnumReserveP3.values()[tag.func_74771_c("reverseP3")] );
        if(this instanceof RegulatorD5) ((RegulatorD5)this).setRegulator(RegulatorD5.EnumRegulatorP5.values()[tag.func_74771_c("regulatorP5")]);
        if(this instanceof RegulatorA) ((RegulatorA)this).setRegulator(tag.func_74762_e("regulatorA"));
        if(this instanceof Compressor) {
            ((Compressor)this).setPressure(tag.func_74760_g("compressorPressure"));
            ((Compressor)this).setTriggered(tag.func_74767_n("compressorTriggered"));
        }

    }

    @Override
    public void func_70109_d(NBTTagCompound tag) {
        // Used both for saving and for sendUpdateToClient; the keys must match those read in
        // func_70020_e.
        super.func_70109_d(tag);
        tag.func_74757_a("switched", onActiveSwitch);
        tag.func_74757_a("isLightOn", isLightOn);
        tag.func_74757_a("isBrakeOn",  isBrakeOn);
        tag.func_74774_a("mod", modified);
        tag.func_74768_a("colour", colourPrimary);
        tag.func_74768_a("colour2", colourSecondary);
        tag.func_74768_a("fuel", fuel);
        tag.func_74776_a("health", health);
        tag.func_74778_a("placer", placer);
        tag.func_74778_a("label", label);
        tag.func_74778_a("UUID", UUID);
        tag.func_74778_a("frontCartUUID", frontCartUUID);
        tag.func_74778_a("rearCartUUID", rearCartUUID);

        if(this instanceof ReverseD3) tag.func_74774_a("reverseP3", (byte)((ReverseD3) this).getReverse().ordinal() );
        if(this instanceof RegulatorD5) tag.func_74774_a("regulatorP5", (byte)((RegulatorD5) this).getRegulator().ordinal() );
        if(this instanceof RegulatorA) tag.func_74768_a("regulatorA", ((RegulatorA) this).getRegulator());
        if(this instanceof Compressor) {
            tag.func_74776_a("compressorPressure", ((Compressor) this).getPressure());
            tag.func_74757_a("compressorTriggered", ((Compressor) this).getTriggered());
        }
    }

}
