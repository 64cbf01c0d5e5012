/*
 * Tests for laying track: each piece is a master cell at y 4 with gag cells that the server's
 * track map resolves back to it, and the tests cover refusal of blocked pieces, the client
 * preview, breaking and drops, map saving and client sync, switch control by lever, motor and
 * rolling stock, the repair and ballast wands, and the overlay text. Helpers lay or place items by
 * right-clicking the top of y 3 and then advancing one tick. The static overlay list is shared
 * state, filled by a listener registered when the class loads and read by the overlay test after a
 * frame.
 */
package net.garvomex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.helpers.TrackHelper;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.cart.CartCherepanovTub;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.tileentity.TileEntityTrackNormal;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

public class TrackTest extends HostTest {
	/** The text lines the last overlay event carried after the mod's handlers. */
	static List<String> overlay = new ArrayList<String>();

	static {
		// The anonymous listener keeps a reference to the event's own left list rather than a
		// copy, so overlay reflects whatever the latest Text event carried.
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void on(RenderGameOverlayEvent.Text e) {
				overlay = e.left;
			}
		});
	}

	/**
	 * Queries on this map return null for any cell that belongs to no piece, as the
	 * neighbour-column check in the first test shows.
	 */
	static TrackHelper map() {
		return RoW.getTrackManager(serverWorld());
	}

	/** Holds the track item of the damage and right-clicks the top of (x, 3, z): the master goes to (x, 4, z). */
	static boolean lay(int damage, int x, int z) {
		// The item damage picks the piece, and sneaking can change it: damage 1 lays type 1, while
		// sneaking with damage 9 gives type 10 and with 15 gives 16.
		hold(new ItemStack(RoWItems.itemRails, 1, damage));
		boolean r = controller.rightClickBlock(x, 3, z, 1);
		tick(1);
		return r;
	}

	static TileEntityTrackNormal track(World w, int x, int z) {
		// Meant only for master cells; a tile of another class at y 4 would fail the cast.
		return (TileEntityTrackNormal) w.func_147438_o(x, 4, z);
	}

	/** Holds the block's item and right-clicks the top of (x, y - 1, z). */
	static void place(net.minecraft.block.Block b, int x, int y, int z) {
		hold(new ItemStack(b));
		controller.rightClickBlock(x, y - 1, z, 1);
		tick(1);
	}

	@Test
	public void placesPieceAndMapsEveryCellToItsMaster() {
		int x0 = newArea();
		assertTrue(lay(1, x0, 2));
		for (World w : new World[] { serverWorld(), clientWorld() }) {
			assertSame(RoWBlocks.trackNormal, w.func_147439_a(x0, 4, 2));
			assertEquals(0, w.func_72805_g(x0, 4, 2));
			assertEquals(1, track(w, x0, 2).type);
			// The straight of type 1 takes 16 cells: the master at z 2 and gags from z 3 to 17,
			// leaving z 18 as air.
			for (int z = 3; z <= 17; z++)
				assertSame(RoWBlocks.trackGag, w.func_147439_a(x0, 4, z));
			assertSame(Blocks.field_150350_a, w.func_147439_a(x0, 4, 18));
		}
		assertArrayEquals(new int[] { x0, 4, 2 }, map().getMasterTrackPos(new int[] { x0, 4, 10 }));
		assertArrayEquals(new int[] { x0, 4, 2 }, map().getMasterTrackPos(new int[] { x0, 4, 2 }));
		assertNull(map().getMasterTrackPos(new int[] { x0 + 1, 4, 10 }));
		// The single held item was used up by the placement.
		assertNull(serverPlayer().field_71071_by.func_70448_g());

		// Facing west (yaw 90), a sneaking player lays the left-hand 30 curve: it bends to the south (+z).
		controller.look(90, 0);
		controller.setSneaking(true);
		assertTrue(lay(9, x0 + 40, 0));
		controller.setSneaking(false);
		// Metadata 1 records the westward facing, against 0 for the first piece.
		assertEquals(1, serverWorld().func_72805_g(x0 + 40, 4, 0));
		assertEquals(10, track(serverWorld(), x0 + 40, 0).type);
		// This gag lies 22 blocks west and 9 south of the master, inside the curve's span.
		assertSame(RoWBlocks.trackGag, serverWorld().func_147439_a(x0 + 18, 4, 9));
		assertArrayEquals(new int[] { x0 + 40, 4, 0 }, map().getMasterTrackPos(new int[] { x0 + 18, 4, 9 }));
	}

	@Test
	public void pieceWithATakenCellIsRefused() {
		int x0 = newArea();
		// The iron block at z 12 sits inside the 16 cells the straight needs, so nothing is laid,
		// not even the free cells, and the item stays in hand.
		serverWorld().func_147465_d(x0, 4, 12, Blocks.field_150339_S, 0, 3);
		assertFalse(lay(1, x0, 2));
		assertSame(Blocks.field_150350_a, serverWorld().func_147439_a(x0, 4, 2));
		assertSame(Blocks.field_150350_a, serverWorld().func_147439_a(x0, 4, 3));
		assertNull(map().getMasterTrackPos(new int[] { x0, 4, 2 }));
		assertEquals(1, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
		// Cells above the world's top count as taken.
		serverWorld().func_147465_d(x0 + 4, 255, 2, Blocks.field_150339_S, 0, 3);
		hold(new ItemStack(RoWItems.itemRails, 1, 0));
		assertFalse(controller.rightClickBlock(x0 + 4, 255, 2, 1));
		// The master would have gone to y 256, which is why no entry exists there.
		assertNull(map().getMasterTrackPos(new int[] { x0 + 4, 256, 2 }));
		assertEquals(1, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
	}

	@Test
	public void previewShowsHeldPieceAtAimedCell() {
		int x0 = newArea();
		hold(new ItemStack(RoWItems.itemRails, 1, 15));
		controller.look(0, 60);
		tick(1);
		frame();
		EntityTrackPreview preview = preview();
		assertNotNull(preview);
		assertEquals(15, preview.trackId);
		// The preview's position floors to the cell the piece would take, here (x0, 4, 1).
		assertEquals(x0, (int) Math.floor(preview.field_70165_t));
		assertEquals(4, (int) Math.floor(preview.field_70163_u));
		assertEquals(1, (int) Math.floor(preview.field_70161_v));
		controller.setSneaking(true);
		frame();
		// Sneaking changes the previewed piece from 15 to 16, the same swap laying makes.
		assertEquals(16, preview().trackId);
		controller.setSneaking(false);
		hold(null);
		frame();
		tick(1);
		assertNull(preview());
	}

	static EntityTrackPreview preview() {
		for (Object o : clientWorld().field_72996_f)
			if (o instanceof EntityTrackPreview && !((EntityTrackPreview) o).field_70128_L) return (EntityTrackPreview) o;
		return null;
	}

	@Test
	public void breakingMasterOrGagRemovesWholePiece() {
		int x0 = newArea();
		controller.setSneaking(true);
		lay(15, x0, 2);
		controller.setSneaking(false);
		assertEquals(16, track(serverWorld(), x0, 2).type);
		assertSame(RoWBlocks.trackGag, serverWorld().func_147439_a(x0 + 4, 4, 17));
		// Breaking one gag at the far end of the sneaking-laid piece must clear all of its cells,
		// and the straight laid next is removed through its master instead.
		assertTrue(controller.breakBlock(x0 + 4, 4, 17));
		tick(1);
		lay(0, x0 + 10, 2);
		assertTrue(controller.breakBlock(x0 + 10, 4, 2));
		tick(1);
		for (World w : new World[] { serverWorld(), clientWorld() })
			for (int z = 2; z <= 17; z++) {
				assertSame(Blocks.field_150350_a, w.func_147439_a(x0, 4, z));
				assertSame(Blocks.field_150350_a, w.func_147439_a(x0 + 4, 4, z));
			}
		assertSame(Blocks.field_150350_a, serverWorld().func_147439_a(x0 + 10, 4, 2));
		assertNull(map().getMasterTrackPos(new int[] { x0, 4, 2 }));
		assertNull(map().getMasterTrackPos(new int[] { x0 + 4, 4, 17 }));
		// The left switch drops as its right-hand item (15), the straight as 0.
		List<Integer> drops = new ArrayList<Integer>();
		// Only rail items within 30 blocks of this test's area in x are counted.
		for (Object o : serverWorld().field_72996_f)
			if (o instanceof EntityItem && Math.abs(((EntityItem) o).field_70165_t - x0) < 30 && ((EntityItem) o).func_92059_d().func_77973_b() == RoWItems.itemRails)
				drops.add(((EntityItem) o).func_92059_d().func_77960_j());
		assertTrue(drops.contains(15) && drops.contains(0));
		// Exactly two items means one drop per piece, not one per cell.
		assertEquals(2, drops.size());
	}

	@Test
	public void trackMapIsSavedWithTheWorldAndReachesTheClient() {
		int x0 = newArea();
		lay(1, x0, 2);
		int[] gag = { x0, 4, 9 }, master = { x0, 4, 2 };
		assertArrayEquals(master, RoW.getTrackManager(clientWorld()).getMasterTrackPos(gag));

		// The message the server sends fills a client's own copy.
		TrackHelper serverMap = map(), clientCopy = new TrackHelper(TrackHelper.NAME);
		clientCopy.remote = true;
		// Slot 0 points at a fresh remote map only for the send, and the finally puts the server's
		// map back so later tests still find it.
		RoW.trackHelper.put(0, clientCopy);
		try {
			serverMap.sendTracksetToClients(serverWorld());
		} finally {
			RoW.trackHelper.put(0, serverMap);
		}
		assertArrayEquals(master, clientCopy.getMasterTrackPos(gag));

		// Respawn and a trip through another dimension keep the client answering.
		controller.respawn(x0 + 0.5, 4, 0.5);
		controller.changeDimension(-1, 0.5, 70, 0.5);
		assertNotNull(RoW.getTrackManager(clientWorld()));
		// In dimension -1 the client still has a map, but it does not know this piece.
		assertNull(RoW.getTrackManager(clientWorld()).getMasterTrackPos(gag));
		controller.changeDimension(0, x0 + 0.5, 4, 0.5);
		// One tick after returning to dimension 0 the client resolves the gag again.
		tick(1);
		assertArrayEquals(master, RoW.getTrackManager(clientWorld()).getMasterTrackPos(gag));

		// Saved with the world, the map comes back when the saved world loads.
		server.saveAll();
		World loaded = server.loadWorld(0);
		// Posting Load for the reloaded world has the mod build its map from saved data; a
		// different instance that still answers shows the entry was read back, not reused.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(loaded));
		try {
			assertNotSame(serverMap, RoW.getTrackManager(loaded));
			assertArrayEquals(master, RoW.getTrackManager(loaded).getMasterTrackPos(gag));
		} finally {
			// Restoring slot 0 keeps the live server map for the other tests even if an assertion
			// fails.
			RoW.trackHelper.put(0, serverMap);
		}
	}

	/**
	 * A local identity check, since JUnit's assertNotSame is not imported; the gravel check below
	 * uses it too.
	 */
	static void assertNotSame(Object a, Object b) {
		assertTrue(a != b);
	}

	@Test
	public void leverThrowsTheSwitch() {
		int x0 = newArea();
		lay(15, x0, 2);
		place(RoWBlocks.pointer_arrow, x0 + 2, 4, 3);
		hold(null);
		assertTrue(controller.rightClickBlock(x0 + 2, 4, 3, 1));
		// Ten ticks after the click, both worlds show the switch activated with progress 10; a
		// second click and ten more ticks bring the client back to false and 0.
		tick(10);
		for (World w : new World[] { serverWorld(), clientWorld() }) {
			assertTrue(track(w, x0, 2).activated);
			assertEquals(10, track(w, x0, 2).progress);
		}
		frame();
		controller.rightClickBlock(x0 + 2, 4, 3, 1);
		tick(10);
		assertFalse(track(clientWorld(), x0, 2).activated);
		assertEquals(0, track(clientWorld(), x0, 2).progress);
	}

	@Test
	public void poweredMotorSetsTheSwitchItFaces() {
		int x0 = newArea();
		lay(17, x0, 2);
		controller.look(90, 0);
		place(RoWBlocks.switchMotor, x0 + 2, 4, 8);
		// Placed while looking west (yaw 90), the motor gets metadata 1.
		assertEquals(1, serverWorld().func_72805_g(x0 + 2, 4, 8));
		serverWorld().setPowered(x0 + 2, 4, 8, true);
		// Six ticks of power set the switch in both worlds, and six unpowered ticks clear it on
		// the server.
		tick(6);
		assertTrue(track(serverWorld(), x0, 2).activated);
		assertTrue(track(clientWorld(), x0, 2).activated);
		serverWorld().setPowered(x0 + 2, 4, 8, false);
		tick(6);
		assertFalse(track(serverWorld(), x0, 2).activated);
	}

	@Test
	public void wandsRepairTrackAndLayBallast() {
		int x0 = newArea();
		lay(1, x0, 2);
		int[] master = { x0, 4, 2 };
		// The map loses the piece, one gag goes, and a stray gag appears.
		map().forget(master);
		serverWorld().func_147468_f(x0, 4, 9);
		serverWorld().func_147465_d(x0 + 3, 4, 5, RoWBlocks.trackGag, 0, 3);
		int range = RoWConfig.trackRepairRange;
		// The range is a static setting shared by every test, so it is restored in finally.
		RoWConfig.trackRepairRange = 20;
		try {
			hold(new ItemStack(RoWItems.itemTrackWand));
			controller.rightClickAir();
		} finally {
			RoWConfig.trackRepairRange = range;
		}
		// The wand restores the missing gag, maps the whole piece to its master again and removes
		// the stray gag.
		assertSame(RoWBlocks.trackGag, serverWorld().func_147439_a(x0, 4, 9));
		assertArrayEquals(master, map().getMasterTrackPos(new int[] { x0, 4, 9 }));
		assertArrayEquals(master, map().getMasterTrackPos(new int[] { x0, 4, 17 }));
		assertSame(Blocks.field_150350_a, serverWorld().func_147439_a(x0 + 3, 4, 5));

		hold(new ItemStack(RoWItems.itemGravelWand));
		// Clicking any gag of the piece ballasts the whole piece: gravel under z 2 to 17 and none
		// under z 18.
		assertTrue(controller.rightClickBlock(x0, 4, 12, 1));
		for (int z = 2; z <= 17; z++)
			assertSame(Blocks.field_150351_n, serverWorld().func_147439_a(x0, 3, z));
		assertNotSame(Blocks.field_150351_n, serverWorld().func_147439_a(x0, 3, 18));
	}

	@Test
	public void overlayNamesTheAimedPiece() {
		int x0 = newArea();
		lay(15, x0, 4);
		hold(null);
		// Standing at z 6.5 and looking 40 degrees down aims at the switch laid at z 4; looking
		// level takes its name out of the overlay.
		controller.moveTo(x0 + 0.5, 4, 6.5);
		controller.look(0, 40);
		tick(1);
		frame();
		assertTrue(overlay.contains("Switch R30 Right"));
		assertTrue(overlay.contains("Switch: straight"));
		controller.look(0, 0);
		tick(1);
		frame();
		assertFalse(overlay.contains("Switch R30 Right"));
	}

	@Test
	public void switchRouteFollowsActivatedAndTrailingStock() {
		int x0 = newArea();
		lay(15, x0, 2);
		TileEntityTrackNormal sw = track(serverWorld(), x0, 2);
		int[] master = { x0, 4, 2 };
		RoWRollingStock stock = new CartCherepanovTub(serverWorld());
		// The stock sits at the centre of cell (x0, 4, 8), on the main line of the switch.
		stock.func_70107_b(x0 + 0.5, 4.375, 8.5);
		// On the master the stock takes the set route: straight ahead, or the branch once activated.
		assertArrayEquals(new float[] { 0, 1, 0 }, stock.getTangent(sw, master, master.clone()), 1e-6F);
		sw.activated = true;
		assertNotEquals(0F, stock.getTangent(sw, master, master.clone())[0], 1e-3F);
		// Ten cells down the main line the stock keeps to it and leaves the switch alone...
		assertArrayEquals(new float[] { 0, 1, 0 }, stock.getTangent(sw, master, new int[] { x0, 4, 14 }), 1e-6F);
		assertTrue(sw.activated);
		// ...and nearer the points it trails the switch over to the main line.
		stock.getTangent(sw, master, new int[] { x0, 4, 8 });
		assertFalse(sw.activated);
		// Coming in on the branch it throws the switch to the branch.
		stock.getTangent(sw, master, new int[] { x0 - 4, 4, 17 });
		stock.getTangent(sw, master, new int[] { x0 - 2, 4, 12 });
		assertTrue(sw.activated);
	}
}
