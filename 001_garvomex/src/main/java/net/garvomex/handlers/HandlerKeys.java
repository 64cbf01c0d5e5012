/*
 * Client input handling for players riding rolling stock: the key bindings are registered once,
 * then key events and the end of each player tick turn presses into packets sent to the server for
 * the stock being ridden. Keys are read in two ways: counted presses (func_151468_f), acted on
 * once and then cleared, and held state (func_151470_d), which sends a packet on every tick while
 * the key is down. Key state is cleared through KeyBinding's private unpress method, found by
 * reflection in init, so that a press is acted on once and presses made outside a train don't fire
 * later. The debug and box-rendering toggles change local config only.
 */
package net.garvomex.handlers;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.launchwrapper.Launch;
import net.garvomex.RoW;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.network.PacketBrake;
import net.garvomex.network.PacketDismount;
import net.garvomex.network.PacketHorn;
import net.garvomex.network.PacketInventory;
import net.garvomex.network.PacketLight;
import net.garvomex.network.PacketRegulator;
import net.garvomex.network.PacketReverse;
import net.garvomex.network.PacketStoker;
import net.garvomex.registry.RoWConfig;
import net.garvomex.stock.cart.CartCaboose;
import net.garvomex.stock.core.RoWLocomotive;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.IRSRegulatorA;
import net.garvomex.stock.core.plugin.IRSRegulatorD5;
import net.garvomex.stock.core.plugin.IRSReverseD3;

import org.lwjgl.input.Keyboard;

public class HandlerKeys {
	
    /**
     * Default keys; every binding shares the one category string.
     */
    public static final KeyBinding brake = new KeyBinding("1. Toggle brakes", Keyboard.KEY_B, "key.categories.row");
    public static final KeyBinding reverseUp = new KeyBinding("2.1. Increase the reverse", Keyboard.KEY_R, "key.categories.row");
    public static final KeyBinding reverseDown = new KeyBinding("2.2. Decrease the reverse", Keyboard.KEY_F, "key.categories.row");
    public static final KeyBinding reverseZero = new KeyBinding("2.3. Zero the reverse", Keyboard.KEY_V, "key.categories.row");
    public static final KeyBinding regulatorUp = new KeyBinding("3.1. Increase the regulator", Keyboard.KEY_Y, "key.categories.row");
    public static final KeyBinding regulatorDown = new KeyBinding("3.2. Decrease the regulator", Keyboard.KEY_H, "key.categories.row");
    public static final KeyBinding regulatorZero = new KeyBinding("3.3. Zero the regulator", Keyboard.KEY_N, "key.categories.row");
    public static final KeyBinding stoker = new KeyBinding("4.1. Toggle stoker", Keyboard.KEY_U, "key.categories.row");
    public static final KeyBinding horn = new KeyBinding("4.2. Activate sound signal", Keyboard.KEY_J, "key.categories.row");
    public static final KeyBinding light = new KeyBinding("4.3. Toggle headlights", Keyboard.KEY_M, "key.categories.row");
    public static final KeyBinding workbench = new KeyBinding("5.1. Open workbench", Keyboard.KEY_LBRACKET, "key.categories.row");
    public static final KeyBinding furnace = new KeyBinding("5.2. Open furnace", Keyboard.KEY_RBRACKET, "key.categories.row");
    public static final KeyBinding debug = new KeyBinding("6. Toggle debug options", Keyboard.KEY_F4, "key.categories.row");
    public static final KeyBinding boxes = new KeyBinding("7. Toggle track boxes rendering", Keyboard.KEY_F8, "key.categories.row");
    /**
     * Set by init and dereferenced by unpressKey, so init must run before any event reaches this
     * handler.
     */
    private static Method unpressKeyMethod;
    
    public static void init() {
        ClientRegistry.registerKeyBinding(HandlerKeys.reverseUp);
        ClientRegistry.registerKeyBinding(HandlerKeys.reverseDown);
        ClientRegistry.registerKeyBinding(HandlerKeys.reverseZero);
        ClientRegistry.registerKeyBinding(HandlerKeys.regulatorUp);
        ClientRegistry.registerKeyBinding(HandlerKeys.regulatorDown);
        ClientRegistry.registerKeyBinding(HandlerKeys.regulatorZero);
        ClientRegistry.registerKeyBinding(HandlerKeys.brake);
        ClientRegistry.registerKeyBinding(HandlerKeys.stoker);
        ClientRegistry.registerKeyBinding(HandlerKeys.horn);
        ClientRegistry.registerKeyBinding(HandlerKeys.light);
        ClientRegistry.registerKeyBinding(HandlerKeys.workbench);
        ClientRegistry.registerKeyBinding(HandlerKeys.furnace);
        ClientRegistry.registerKeyBinding(HandlerKeys.debug);
        ClientRegistry.registerKeyBinding(HandlerKeys.boxes);
        // The private method has a different name outside the development environment
        final String name = Launch.blackboard.get("fml.deobfuscatedEnvironment").equals(true) ? "unpressKey" : "func_74505_d";
        // Looks up the no-argument method by that one name and opens it to reflection; the lookup
        // happens once and the handle is reused for every unpress.
        unpressKeyMethod = ReflectionHelper.findMethod(KeyBinding.class, null, new String[] { name }, new Class[0]);
        HandlerKeys.unpressKeyMethod.setAccessible(true);
    }
    
    @SubscribeEvent
    public void on(final InputEvent.KeyInputEvent e) {
        final EntityClientPlayerMP clientPlayerEntity = FMLClientHandler.instance().getClientPlayerEntity();
        if (clientPlayerEntity == null) {
            return;
        }
        // Stock actions apply only to a player riding an EntityCartRider that has a parent stock;
        // packets carry the stock's id, except dismount, which sends the rider entity's own id.
        if (clientPlayerEntity.field_70154_o instanceof EntityCartRider) {
            final RoWRollingStock stock = ((EntityCartRider)clientPlayerEntity.field_70154_o).parent;
            if (stock != null) {
                // Sneak while riding sends a dismount request, then the sneak key is cleared so
                // the same press isn't handled again.
                if (FMLClientHandler.instance().getClient().field_71474_y.field_74311_E.func_151470_d()) {
                    RoW.network.sendToServer(new PacketDismount(clientPlayerEntity.field_70154_o.func_145782_y()));
                    unpressKey(FMLClientHandler.instance().getClient().field_71474_y.field_74311_E);
                }
                if (HandlerKeys.workbench.func_151468_f()) {
                    unpressKey(HandlerKeys.workbench);
                    // The workbench and furnace packets differ only in the flag, false for
                    // workbench and true for furnace, and only a caboose gets them; on other stock
                    // the press is just cleared.
                    if (stock instanceof CartCaboose)
                        RoW.network.sendToServer(new PacketInventory(stock.func_145782_y(), false));
                }
                if (HandlerKeys.furnace.func_151468_f()) {
                    unpressKey(HandlerKeys.furnace);
                    if (stock instanceof CartCaboose)
                        RoW.network.sendToServer(new PacketInventory(stock.func_145782_y(), true));
                }
                if (HandlerKeys.light.func_151468_f()) {
                    unpressKey(HandlerKeys.light);
                    RoW.network.sendToServer(new PacketLight(stock.func_145782_y()));
                }
                if (HandlerKeys.brake.func_151468_f()) {
                    unpressKey(HandlerKeys.brake);
                    // A brake request is sent only when the brake sits at either end, 0 or
                    // brakeStageMax; for example, with a max of 10, stage 4 lies between them and
                    // the press is dropped.
                    if (stock.brakeStage <= 0 || stock.brakeStage >= stock.brakeStageMax)
                        RoW.network.sendToServer(new PacketBrake(stock.func_145782_y()));
                }
            }
        }
        // The debug and box toggles act on local config only and work whether or not the player is
        // riding.
        if (HandlerKeys.debug.func_151468_f()) {
            RoWConfig.drawDebug = !RoWConfig.drawDebug;
        }
        if (HandlerKeys.boxes.func_151468_f()) {
            RoWConfig.drawBoxes = !RoWConfig.drawBoxes;
            // Marks every known track position so those blocks are redrawn with the new box
            // setting.
            for (final int[] pos : RoW.getTrackManager(clientPlayerEntity.field_70170_p).getAllTrackPos()) {
                clientPlayerEntity.field_70170_p.func_147471_g(pos[0], pos[1], pos[2]);
            }
        }
        // Cleared on every key event, so presses of these four keys made while not riding never
        // queue up for later.
        unpressKey(HandlerKeys.workbench);
        unpressKey(HandlerKeys.furnace);
        unpressKey(HandlerKeys.light);
        unpressKey(HandlerKeys.brake);
    }
    
    @SubscribeEvent
    public void on(final TickEvent.PlayerTickEvent e) {
        // This tick fires on both sides, at its start and its end. Only the client reads keys, once
        // a tick.
        if (e.side.isServer() || e.phase != TickEvent.Phase.END) {
            return;
        }
        // This tick also fires on the client for other players; only the local player riding a
        // cart is handled.
        if (e.player.field_70154_o instanceof EntityCartRider && e.player.equals(Minecraft.func_71410_x().field_71439_g)) {
            final RoWRollingStock stock = ((EntityCartRider)e.player.field_70154_o).parent;
            if (stock != null && stock instanceof RoWLocomotive) {
                final RoWLocomotive loco = (RoWLocomotive)stock;
                // With IRSReverseD3 the reverse steps once per press; any other locomotive reads
                // held keys and sends +1, -1 or 0 on every tick while held, with up winning over
                // down and down over zero.
                if (loco instanceof IRSReverseD3) {
                    if (HandlerKeys.reverseUp.func_151468_f()) {
                        RoW.network.sendToServer(new PacketReverse(loco.func_145782_y(), (byte)1));
                        unpressKey(HandlerKeys.reverseUp);
                    }
                    else if (HandlerKeys.reverseDown.func_151468_f()) {
                        RoW.network.sendToServer(new PacketReverse(loco.func_145782_y(), (byte)(-1)));
                        unpressKey(HandlerKeys.reverseDown);
                    }
                }
                else if (HandlerKeys.reverseUp.func_151470_d()) {
                    RoW.network.sendToServer(new PacketReverse(loco.func_145782_y(), (byte)1));
                }
                else if (HandlerKeys.reverseDown.func_151470_d()) {
                    RoW.network.sendToServer(new PacketReverse(loco.func_145782_y(), (byte)(-1)));
                }
                else if (HandlerKeys.reverseZero.func_151470_d()) {
                    RoW.network.sendToServer(new PacketReverse(loco.func_145782_y(), (byte)0));
                }
                // IRSRegulatorD5 steps once per press and IRSRegulatorA reads held keys every
                // tick; a locomotive of both types gets both kinds of packet.
                if (loco instanceof IRSRegulatorD5) {
                    if (HandlerKeys.regulatorUp.func_151468_f()) {
                        RoW.network.sendToServer(new PacketRegulator(loco.func_145782_y(), (byte)1));
                        unpressKey(HandlerKeys.regulatorUp);
                    }
                    else if (HandlerKeys.regulatorDown.func_151468_f()) {
                        RoW.network.sendToServer(new PacketRegulator(loco.func_145782_y(), (byte)(-1)));
                        unpressKey(HandlerKeys.regulatorDown);
                    }
                }
                if (loco instanceof IRSRegulatorA) {
                    if (HandlerKeys.regulatorUp.func_151470_d()) {
                        RoW.network.sendToServer(new PacketRegulator(loco.func_145782_y(), (byte)1));
                    }
                    else if (HandlerKeys.regulatorDown.func_151470_d()) {
                        RoW.network.sendToServer(new PacketRegulator(loco.func_145782_y(), (byte)(-1)));
                    }
                }
                // Zeroing is requested only when the locomotive doesn't already report a zeroed
                // regulator, so repeated presses send nothing more.
                if (loco instanceof IRSRegulatorA && HandlerKeys.regulatorZero.func_151468_f() && !((IRSRegulatorA)loco).getIsRegulatorZeroed()) {
                    RoW.network.sendToServer(new PacketRegulator(loco.func_145782_y(), (byte)0));
                }
                if (HandlerKeys.horn.func_151468_f()) {
                    RoW.network.sendToServer(new PacketHorn(loco.func_145782_y()));
                }
                // The press is tested first, so it is consumed even on a non-steam locomotive;
                // only steam locomotives get the packet.
                if (HandlerKeys.stoker.func_151468_f() && loco instanceof RoWLocomotiveSteam) {
                    RoW.network.sendToServer(new PacketStoker(loco.func_145782_y()));
                }
            }
            // Runs for any ridden cart, including one whose parent is null or not a locomotive,
            // and clears the one-shot keys every tick.
            this.unpressDiscreteKeys();
        }
    }
    
    /**
     * Calls KeyBinding's private unpress through the handle from init; if the call fails, the
     * stack trace is printed and the key keeps its state.
     */
    public static void unpressKey(final KeyBinding keyBinding) {
        try {
            HandlerKeys.unpressKeyMethod.invoke(keyBinding);
        }
        catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * reverseZero is read as a held key above, so this clear limits it to the tick in which it is
     * seen.
     */
    public void unpressDiscreteKeys() {
        unpressKey(HandlerKeys.reverseZero);
        unpressKey(HandlerKeys.regulatorZero);
        unpressKey(HandlerKeys.brake);
        unpressKey(HandlerKeys.stoker);
        unpressKey(HandlerKeys.horn);
        unpressKey(HandlerKeys.light);
        unpressKey(HandlerKeys.debug);
        unpressKey(HandlerKeys.boxes);
    }
}
