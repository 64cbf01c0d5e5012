/*
 * Holds one instance of each block in static final fields. These are built when the class first
 * loads, and init later registers them. init first registers every block under the name its
 * func_149739_a returns. Most blocks are first passed through func_149647_a with
 * RoW.instance.tabRoW, while lampPole_lit, gag, trackNormal and trackGag are registered without
 * that call. It then registers each tile entity class under a fixed "row." string id.
 */
package net.garvomex.registry;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.garvomex.RoW;
import net.garvomex.block.BlockBench;
import net.garvomex.block.BlockClockPole;
import net.garvomex.block.BlockClockTower;
import net.garvomex.block.BlockClockWall;
import net.garvomex.block.BlockCrate;
import net.garvomex.block.BlockCrossingCenter;
import net.garvomex.block.BlockCrossingFull;
import net.garvomex.block.BlockCrossingHalf;
import net.garvomex.block.BlockGag;
import net.garvomex.block.BlockGagTrack;
import net.garvomex.block.BlockLampPole;
import net.garvomex.block.BlockLampWall;
import net.garvomex.block.BlockLantern;
import net.garvomex.block.BlockPlatform;
import net.garvomex.block.BlockPointer;
import net.garvomex.block.BlockSwitchMotor;
import net.garvomex.block.BlockTrackNormal;
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityClockWall;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLampPole;
import net.garvomex.tileentity.TileEntityLampWall;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class RoWBlocks {

    /**
     * The constructors run during static initialisation, before init, and init registers these
     * same objects rather than creating new ones.
     */
    public static final BlockPlatform platform = new BlockPlatform();
    public static final BlockBench bench = new BlockBench();
    public static final BlockCrossingCenter crossingCenter = new BlockCrossingCenter();
    public static final BlockCrossingFull crossingFull = new BlockCrossingFull();
    public static final BlockCrossingHalf crossingHalf = new BlockCrossingHalf();
    public static final Block crate = new BlockCrate();
    public static final Block clockPole = new BlockClockPole();
    public static final Block clockTower = new BlockClockTower();
    public static final Block clockWall = new BlockClockWall();
    /**
     * lampPole and lampPole_lit are separate blocks of one class that differ only by the
     * constructor flag. Both are registered, but only the unlit one gets the func_149647_a call.
     */
    public static final Block lampPole = new BlockLampPole(false);
    public static final Block lampPole_lit = new BlockLampPole(true);
    /**
     * Here lampWall_a passes true and lampWall_b passes false, so the letter suffix, not the
     * flag's meaning, tells them apart.
     */
    public static final Block lampWall_a = new BlockLampWall(true);
    public static final Block lampWall_b = new BlockLampWall(false);
    public static final Block lantern = new BlockLantern();
    public static final Block gag = new BlockGag();

    public static final Block trackNormal = new BlockTrackNormal();
    public static final Block trackGag = new BlockGagTrack();
    /**
     * The two pointer blocks are likewise one class split by a boolean, and each needs its own
     * registration.
     */
    public static final Block pointer_arrow = new BlockPointer(false);
    public static final Block pointer_lamp = new BlockPointer(true);
    public static final Block switchMotor = new BlockSwitchMotor();

    /**
     * Blocks are registered before tile entity classes, and the order within each list follows
     * these method bodies, not the field declarations.
     */
    public static void init() {
        registerBlocks();
        registerTileEntities();
    }

    private static void registerBlocks() {
        // The block argument is what func_149647_a returns for RoW.instance.tabRoW, so
        // RoW.instance must already exist when this runs. The name comes from func_149739_a on the
        // same field.
        GameRegistry.registerBlock(platform.func_149647_a(RoW.instance.tabRoW), platform.func_149739_a());
        GameRegistry.registerBlock(bench.func_149647_a(RoW.instance.tabRoW), bench.func_149739_a());
        GameRegistry.registerBlock(crossingCenter.func_149647_a(RoW.instance.tabRoW), crossingCenter.func_149739_a());
        GameRegistry.registerBlock(crossingFull.func_149647_a(RoW.instance.tabRoW), crossingFull.func_149739_a());
        GameRegistry.registerBlock(crossingHalf.func_149647_a(RoW.instance.tabRoW), crossingHalf.func_149739_a());
        // switchMotor is declared with the track blocks but registered here among the decorative
        // ones.
        GameRegistry.registerBlock(switchMotor.func_149647_a(RoW.instance.tabRoW), switchMotor.func_149739_a());
        GameRegistry.registerBlock(crate.func_149647_a(RoW.instance.tabRoW), crate.func_149739_a());
        GameRegistry.registerBlock(clockPole.func_149647_a(RoW.instance.tabRoW), clockPole.func_149739_a());
        GameRegistry.registerBlock(clockTower.func_149647_a(RoW.instance.tabRoW), clockTower.func_149739_a());
        GameRegistry.registerBlock(clockWall.func_149647_a(RoW.instance.tabRoW), clockWall.func_149739_a());
        GameRegistry.registerBlock(lampPole.func_149647_a(RoW.instance.tabRoW), lampPole.func_149739_a());
        // lampPole_lit is handed over as it is, with no func_149647_a call.
        GameRegistry.registerBlock(lampPole_lit, lampPole_lit.func_149739_a());
        GameRegistry.registerBlock(lampWall_a.func_149647_a(RoW.instance.tabRoW), lampWall_a.func_149739_a());
        GameRegistry.registerBlock(lampWall_b.func_149647_a(RoW.instance.tabRoW), lampWall_b.func_149739_a());
        GameRegistry.registerBlock(lantern.func_149647_a(RoW.instance.tabRoW), lantern.func_149739_a());
        // gag, trackNormal and trackGag also skip func_149647_a and are registered directly.
        GameRegistry.registerBlock(gag, gag.func_149739_a());
        GameRegistry.registerBlock(trackNormal, trackNormal.func_149739_a());
        GameRegistry.registerBlock(trackGag, trackGag.func_149739_a());
        GameRegistry.registerBlock(pointer_arrow.func_149647_a(RoW.instance.tabRoW), pointer_arrow.func_149739_a());
        GameRegistry.registerBlock(pointer_lamp.func_149647_a(RoW.instance.tabRoW), pointer_lamp.func_149739_a());
    }

    private static void registerTileEntities() {
        // Each string is the id a tile entity class is registered under, so changing one means
        // entities stored under the old id no longer map to the class.
        GameRegistry.registerTileEntity(TileEntityClockPole.class, "row.tileEntityClockPole");
        GameRegistry.registerTileEntity(TileEntityClockTower.class, "row.tileEntityClockTower");
        GameRegistry.registerTileEntity(TileEntityClockWall.class, "row.tileEntityClockWall");
        GameRegistry.registerTileEntity(TileEntityLampPole.class, "row.tileEntityLampPole");
        GameRegistry.registerTileEntity(TileEntityLampWall.class, "row.tileEntityLampWall");
        GameRegistry.registerTileEntity(TileEntityCrate.class, "row.tileEntityCrate");
        GameRegistry.registerTileEntity(TileEntityPointer.class, "row.tileEntityPointer");
        // TileEntityTrackNormal uses the id "row.tileEntityRailNormal", which does not follow its
        // class name. The string, not the class name, is the key.
        GameRegistry.registerTileEntity(TileEntityTrackNormal.class, "row.tileEntityRailNormal");
    }

}
