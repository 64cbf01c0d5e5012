/*
 * Exercises rolling stock end to end on the shared host. Each test lays straight track with
 * line(), places stock with the stock item, then works it with the player's keys, items and
 * clicks, checking the server state and the client copy found by client(). The helpers build on
 * HostTest: place finds the one stock near the clicked block, key holds a binding for a number of
 * ticks, and couple hits two stock with the pry bar and returns the last chat line. Key bindings
 * and players are shared across tests, so stepping keys left pressed are cleared before each test.
 */
package net.garvomex;

import static org.junit.Assert.*;

import java.util.List;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.network.PacketBrake;
import net.garvomex.network.PacketDismount;
import net.garvomex.network.PacketHorn;
import net.garvomex.network.PacketLight;
import net.garvomex.network.PacketMovement;
import net.garvomex.network.PacketRegulator;
import net.garvomex.network.PacketReverse;
import net.garvomex.network.PacketStoker;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.RegulatorD5.EnumRegulatorP5;
import net.garvomex.stock.core.plugin.ReverseD3.EnumReserveP3;
import net.garvomex.stock.loco.LocoCherepanov;
import net.garvomex.stock.loco.LocoHandcar;
import net.garvomex.stock.loco.LocoSSW;
import net.garvomex.stock.loco.LocoYer;
import net.garvomex.stock.tender.TenderCherepanov;
import net.minecraft.client.particle.EntitySmokeFX;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

public class StockTest extends HostTest {
	/** A fresh area with straight track (type 1) along +x at z = 0 from x0 to x0 + 111; the player faces +x. */
	static int line() {
		// Seven 16-long straights start every 16 blocks from x0, placed by right-clicking the
		// floor at y 3 while facing +x.
		int x0 = newArea();
		controller.look(-90, 0);
		for (int i = 0; i < 7; i++)
			track(x0 + 16 * i, 0);
		return x0;
	}

	static void track(int x, int z) {
		hold(new ItemStack(RoWItems.itemRails, 1, 1));
		controller.rightClickBlock(x, 3, z, 1);
	}

	/** Places the kind with the stock item on the track block (x, 4, z) and returns the server's stock there. */
	@SuppressWarnings("unchecked")
	static <T extends RoWRollingStock> T place(int x, int z, RSEnum kind) {
		// The kind is carried as the item damage, its RSEnum ordinal.
		hold(new ItemStack(RoWItems.itemStock, 1, kind.ordinal()));
		assertTrue(kind.name, controller.rightClickBlock(x, 4, z, 1));
		// Three ticks pass before the search so the spawned stock also exists on the client for
		// callers that use client().
		tick(3);
		// The box covers the clicked block plus half a block each way, at heights 0 to 10. Exactly
		// one stock must be in it, so placing next to existing stock fails the check.
		List<RoWRollingStock> l = serverWorld().getEntitiesWithinAABB(RoWRollingStock.class, AxisAlignedBB.func_72330_a(x - 0.5, 0, z - 0.5, x + 1.5, 10, z + 1.5));
		assertEquals(kind.name, 1, l.size());
		return (T) l.get(0);
	}

	/**
	 * Tests rely on held keys stepping a control once a tick, so holding regulatorUp for 90 ticks
	 * gives a regulator of 90.
	 */
	static void key(KeyBinding k, int ticks) {
		controller.pressKey(k);
		tick(ticks);
		controller.releaseKey(k);
	}

	static void ride(RoWRollingStock s) {
		hold(null);
		assertTrue(controller.rightClickEntity(s));
		tick(2);
	}

	static String lastChat() {
		// The chat list must be non-empty; its last entry is what the most recent action reported.
		List<IChatComponent> c = serverPlayer().chatMessages;
		return c.get(c.size() - 1).getUnformattedText();
	}

	static void creative(boolean on) {
		// Creative mode is set on both copies of the player together, so server and client agree.
		serverPlayer().field_71075_bZ.field_75098_d = clientPlayer().field_71075_bZ.field_75098_d = on;
	}

	/** Hits a with the pry bar, then b, standing between the two ends and looking across the track. */
	static String couple(RoWRollingStock a, RoWRollingStock b, double gapX) {
		// The player stands at z -2.5 at the given x, between the two ends. It looks at yaw 0, the
		// +z facing that newArea also uses, so it looks across the track at z 0.
		controller.moveTo(gapX, 4, -2.5);
		controller.look(0, 0);
		hold(new ItemStack(RoWItems.itemPryBar));
		// The first hit selects a and the second, on b, tries the coupling; one tick later the
		// last chat line gives the result.
		controller.attackEntity(a);
		controller.attackEntity(b);
		tick(1);
		return lastChat();
	}

	/** Presses left pending by an earlier test are dropped (the game keeps them until read). */
	@Before
	public void releaseKeys() {
		// Only the four stepping keys are cleared.
		for (KeyBinding k : new KeyBinding[] { HandlerKeys.reverseUp, HandlerKeys.reverseDown, HandlerKeys.regulatorUp, HandlerKeys.regulatorDown })
			HandlerKeys.unpressKey(k);
	}

	// S1
	@Test
	public void placesEachKindOnTrackOnlyFacingThePlayer() throws Exception {
		int x0 = newArea();
		controller.look(-90, 0);
		// Two lines are laid, at z -5 and z 5. Kinds with ordinal below 9 go on the z -5 line and
		// the rest on z 5, spaced 12 blocks apart by ordinal modulo 9.
		for (int i = 0; i < 7; i++) {
			track(x0 + 16 * i, -5);
			track(x0 + 16 * i, 5);
		}
		for (RSEnum kind : RSEnum.values()) {
			RoWRollingStock s = place(x0 + 12 * (kind.ordinal() % 9), kind.ordinal() < 9 ? -5 : 5, kind);
			// The entity must be of the class named in kind.RSClass and be registered, and its
			// client copy must be of the same class.
			assertTrue(kind.name, Class.forName(kind.RSClass).isInstance(s));
			assertNotNull(kind.name, EntityRegistry.lookup(s.getClass()));
			assertSame(kind.name, s.getClass(), client(s).getClass());
			// Facing +x with look(-90) gives the stock a yaw of -90; after look(90) below, the
			// placed stock's yaw is 90.
			assertEquals(kind.name, -90F, s.field_70177_z, 1e-3F);
			assertEquals(serverPlayer().getDisplayName(), s.placer);
		}
		controller.look(90, 0);
		assertEquals(90F, place(x0 + 110, 5, RSEnum.FLATBED).field_70177_z, 1e-3F);
		// A road crossing laid along x or z: the stock faces along it and runs off onto the next straight.
		for (int[] c : new int[][] { { x0 + 60, 0, 1, 0 }, { x0 + 115, -8, 0, 1 } }) {
			controller.look(c[2] * -90, 0);
			hold(new ItemStack(RoWItems.itemRails, 1, 33));
			controller.rightClickBlock(c[0], 3, c[1], 1);
			track(c[0] + c[2], c[1] + c[3]);
			RoWRollingStock s = place(c[0], c[1], RSEnum.FLATBED);
			assertEquals(c[2] * -90F, s.field_70177_z, 1e-3F);
			// The stock is pushed at 0.3 through whichever of field_70159_w and field_70179_y
			// matches the run direction.
			s.field_70159_w = 0.3 * c[2];
			s.field_70179_y = 0.3 * c[3];
			tick(20);
			// After 20 ticks the stock's position, taken along the run direction, must be more
			// than 3 blocks past the crossing.
			assertTrue(s.field_70165_t * c[2] + s.field_70161_v * c[3] > c[0] * c[2] + c[1] * c[3] + 3);
		}
		// Plain ground takes nothing and keeps the item.
		ItemStack item = new ItemStack(RoWItems.itemStock, 1, RSEnum.OV.ordinal());
		hold(item);
		// The floor at (x0, 3, 0) has no track here, since the lines are at z -5 and 5, so the
		// click is refused and the stack of one stays.
		assertFalse(controller.rightClickBlock(x0, 3, 0, 1));
		tick(1);
		assertTrue(serverWorld().getEntitiesWithinAABB(RoWRollingStock.class, AxisAlignedBB.func_72330_a(x0 - 3, 0, -2, x0 + 3, 10, 2)).isEmpty());
		assertEquals(1, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
	}

	// S2
	@Test
	public void ridingSeatsThePlayerAndMovesBetweenLocoAndTender() {
		int x0 = line();
		// The loco stands at x0+20 and the tender 4 blocks behind it at x0+16.
		LocoCherepanov loco = place(x0 + 20, 0, RSEnum.CHEREPANOV);
		TenderCherepanov tender = place(x0 + 16, 0, RSEnum.TENDER_CHEREPANOV);
		ride(loco);
		EntityCartRider seat = (EntityCartRider) serverPlayer().field_70154_o;
		assertSame(loco, seat.parent);
		assertSame(seat, loco.seat);
		// The client's seat learns its stock through the NBT request.
		assertSame(client(loco), ((EntityCartRider) clientPlayer().field_70154_o).parent);
		// The seated player is at the loco's riderPos; x is checked on the server copy and z on
		// the client copy.
		assertEquals(loco.riderPos.getX(), serverPlayer().field_70165_t, 0.01);
		assertEquals(loco.riderPos.getZ(), clientPlayer().field_70161_v, 0.01);
		// Riding the tender while seated on the loco moves the player to the tender's own seat.
		ride(tender);
		EntityCartRider tenderSeat = (EntityCartRider) serverPlayer().field_70154_o;
		assertSame(tender, tenderSeat.parent);
		controller.setSneaking(true);
		// A sneaking right-click on the loco is refused.
		assertFalse(controller.rightClickEntity(loco));
		controller.setSneaking(false);
		// Pressing field_74311_E while seated is what takes the player off.
		controller.pressKey(mc.field_71474_y.field_74311_E);
		// The seat lets go of its rider at once.
		assertNull(tenderSeat.field_70153_n);
		tick(1);
		controller.releaseKey(mc.field_71474_y.field_74311_E);
		assertNull(serverPlayer().field_70154_o);
		assertNull(clientPlayer().field_70154_o);
		// The player is left at the tender's dismountPos.
		assertEquals(tender.dismountPos.getX(), serverPlayer().field_70165_t, 0.01);
		assertEquals(tender.dismountPos.getZ(), serverPlayer().field_70161_v, 0.01);
		// The loco's seat, empty since the player moved to the tender, must be removed within 101
		// more ticks.
		tick(101);
		assertTrue(seat.field_70128_L);
	}

	// S3
	@Test
	public void drivingKeysRunTheLocoAndTheClientFollows() {
		int x0 = line();
		LocoYer loco = place(x0 + 20, 0, RSEnum.YER_62);
		// A stack of coal fuels the loco before the ride, and 30 ticks pass before any key is
		// pressed.
		hold(new ItemStack(Items.field_151044_h, 64));
		controller.rightClickEntity(loco);
		ride(loco);
		tick(30);
		// Brake, light, stoker and horn each act on one press. The brake starts on, so this press
		// releases it.
		key(HandlerKeys.brake, 1);
		key(HandlerKeys.light, 1);
		key(HandlerKeys.stoker, 1);
		key(HandlerKeys.horn, 1);
		assertTrue(serverWorld().playedSounds.contains("row:whistle_yer"));
		for (LocoYer l : new LocoYer[] { loco, client(loco) }) {
			assertFalse(l.isBrakeOn);
			assertTrue(l.isLightOn);
			assertTrue(l.isStokerOn);
			assertTrue(l.hornStage > 40);
		}
		// Held keys step once a player tick.
		controller.pressKey(HandlerKeys.regulatorUp);
		// regulatorUp stays down while reverseUp is held for 90 ticks, so both step 90 times and
		// reach 90.
		key(HandlerKeys.reverseUp, 90);
		controller.releaseKey(HandlerKeys.regulatorUp);
		assertEquals(90, loco.getRegulator());
		assertEquals(90, client(loco).getRegulator());
		assertEquals(90, loco.reverse);
		assertEquals(90, client(loco).reverse);
		// After 100 more ticks the loco is past x0+25. The client copy stays within half a block
		// of it and the rider within 4 blocks.
		tick(100);
		assertTrue(loco.projectedSpeed > 0.05F);
		assertTrue(loco.field_70165_t > x0 + 25);
		assertEquals(loco.field_70165_t, client(loco).field_70165_t, 0.5);
		assertEquals(loco.field_70165_t, serverPlayer().field_70165_t, 4);
		// Zeroing: the regulator falls 30 a tick, the reverse one; the loco rolls out.
		key(HandlerKeys.regulatorZero, 1);
		key(HandlerKeys.reverseZero, 1);
		// At 30 a tick the regulator falls from 90 to 0 in 3 ticks, and the reverse takes 90 ticks
		// at one a tick. After those ticks the zeroing flag is clear again.
		tick(90);
		assertEquals(0, loco.getRegulator());
		assertFalse(loco.getIsRegulatorZeroed());
		// Pressing regulatorDown at 0 leaves it at 0, so the regulator does not go below zero.
		key(HandlerKeys.regulatorDown, 2);
		assertEquals(0, loco.getRegulator());
		assertEquals(0, loco.reverse);
		assertEquals(0, client(loco).reverse);
		// Off the loco, the player's controls are dropped, and so are a move or a dismount of
		// the seat that another player rides.
		key(mc.field_71474_y.field_74311_E, 1);
		// A second server player is seated on the loco through func_130002_c and holds its seat.
		EntityPlayerMP other = new EntityPlayerMP(serverWorld(), "other");
		assertTrue(loco.func_130002_c(other));
		EntityCartRider seat = (EntityCartRider) other.field_70154_o;
		float relZ = seat.riderPos.getRelZ();
		int id = loco.func_145782_y();
		// Each packet carries the loco's id, or the other player's seat id, but is sent by this
		// player, who no longer rides. The asserts show each is ignored: brake, light and stoker
		// keep their states, the horn stays silent, and the seat keeps its offset and its rider.
		for (IMessage m : new IMessage[] { new PacketBrake(id), new PacketLight(id), new PacketStoker(id), new PacketHorn(id), new PacketRegulator(id, (byte) 1),
				new PacketReverse(id, (byte) 1), new PacketMovement(seat.func_145782_y(), 0, relZ + 1), new PacketDismount(seat.func_145782_y()) })
			RoW.network.sendToServer(m);
		assertFalse(loco.isBrakeOn);
		assertTrue(loco.isLightOn);
		assertTrue(loco.isStokerOn);
		assertEquals(0, loco.hornStage);
		assertEquals(0, loco.getRegulator());
		assertEquals(0, loco.reverse);
		assertEquals(relZ, seat.riderPos.getRelZ(), 0F);
		assertSame(seat, other.field_70154_o);
		other.func_70078_a(null);
		// The periodic sync moves a drifted client copy back towards the server's position.
		RoWRollingStock c = client(loco);
		c.func_70107_b(c.field_70165_t - 10, c.field_70163_u, c.field_70161_v);
		double before = loco.field_70165_t - c.field_70165_t;
		// The client copy has been moved 10 blocks back, and the clock is set to 1199 just before
		// the tick. The copy must then close more than 2 blocks of that gap.
		serverWorld().setWorldTime(1199);
		tick(1);
		assertTrue(loco.field_70165_t - c.field_70165_t < before - 2);
	}

	// S4
	@Test
	public void coalFillsToTheCapAndTheTenderStokesTheLoco() {
		int x0 = line();
		LocoCherepanov loco = place(x0 + 20, 0, RSEnum.CHEREPANOV);
		TenderCherepanov tender = place(x0 + 16, 0, RSEnum.TENDER_CHEREPANOV);
		// A whole stack while it stays below the cap, then as many whole lumps as fit.
		hold(new ItemStack(Items.field_151044_h, 64));
		// 64 lumps at 30 each give 1920. The second stack adds 19 lumps, 570 fuel, to reach 2490
		// and leaves 45, so one more lump would pass the cap; the third click adds nothing.
		assertTrue(controller.rightClickEntity(loco));
		assertEquals(1920, loco.fuel);
		assertNull(serverPlayer().field_71071_by.func_70448_g());
		hold(new ItemStack(Items.field_151044_h, 64));
		controller.rightClickEntity(loco);
		assertEquals(2490, loco.fuel);
		assertEquals(2490, client(loco).fuel);
		assertEquals(45, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
		controller.rightClickEntity(loco);
		assertEquals(2490, loco.fuel);
		assertEquals(45, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
		// The player moves back towards x0. In creative mode the tender fills to 5000 and the held
		// lump is not used up.
		controller.moveTo(x0 + 0.5, 4, 0.5);
		creative(true);
		try {
			hold(new ItemStack(Items.field_151044_h, 1));
			controller.rightClickEntity(tender);
			assertEquals(1, serverPlayer().field_71071_by.func_70448_g().field_77994_a);
		} finally {
			creative(false);
		}
		tick(1);
		assertEquals(5000, tender.fuel);
		assertEquals(5000, client(tender).fuel);
		// The stoker moves 3 a tick from the coupled tender while the loco has room.
		assertEquals("Done coupling!", couple(tender, loco, x0 + 18.5));
		// The loco's fuel is lowered to 100 on both sides so it has room to take from the tender.
		loco.fuel = 100;
		client(loco).fuel = 100;
		tick(1);
		assertSame(loco, tender.couplerFrontCart);
		ride(loco);
		key(HandlerKeys.stoker, 10);
		assertTrue(client(loco).isStokerOn);
		assertTrue(loco.fuel > 100);
		// The server tender's loss from 5000 must equal the client copy's gap below its fuelCap,
		// so the client follows the transfer.
		assertEquals(5000 - tender.fuel, client(tender).fuelCap - client(tender).fuel);
		// Smoke on the client while the fire burns.
		boolean smoke = false;
		// Any EntitySmokeFX among the client's particles counts.
		for (Object fx : mc.field_71452_i.field_78876_b)
			smoke |= fx instanceof EntitySmokeFX;
		assertTrue(smoke);
	}

	// S5
	@Test
	public void electricLocoChargesAndStepsItsNotchedControls() {
		int x0 = line();
		LocoSSW ssw = place(x0 + 20, 0, RSEnum.SSW);
		// 16 batteries give 1280, 80 each: the default charge value that ConfigTest reads.
		hold(new ItemStack(RoWItems.itemBattery, 16));
		controller.rightClickEntity(ssw);
		assertEquals(1280, ssw.fuel);
		assertEquals(1280, client(ssw).fuel);
		ride(ssw);
		tick(30);
		key(HandlerKeys.brake, 1);
		// NEUTRAL locks the regulator.
		key(HandlerKeys.regulatorUp, 1);
		assertEquals(EnumRegulatorP5.STOP, ssw.getRegulator());
		assertTrue(serverWorld().playedSounds.contains("row:locked_control"));
		// Two presses bring the reverser to FORWARD; a third leaves it there.
		key(HandlerKeys.reverseUp, 1);
		key(HandlerKeys.reverseUp, 1);
		assertEquals(EnumReserveP3.FORWARD, ssw.getReverse());
		key(HandlerKeys.reverseUp, 1);
		assertEquals(EnumReserveP3.FORWARD, ssw.getReverse());
		// Two regulator presses step it from STOP to P2, one notch each.
		key(HandlerKeys.regulatorUp, 1);
		key(HandlerKeys.regulatorUp, 1);
		// A running regulator locks the reverser.
		key(HandlerKeys.reverseDown, 1);
		for (LocoSSW l : new LocoSSW[] { ssw, client(ssw) }) {
			assertEquals(EnumRegulatorP5.P2, l.getRegulator());
			assertEquals(EnumReserveP3.FORWARD, l.getReverse());
		}
		// After 100 ticks the loco has moved, used more than 150 of its charge and built a
		// pressure above 150, which the client copy matches.
		tick(100);
		assertTrue(ssw.field_70165_t > x0 + 22);
		assertTrue(ssw.fuel < 1280 - 150);
		assertTrue(ssw.getPressure() > 150F);
		assertEquals(ssw.getPressure(), client(ssw).getPressure(), 1e-3F);
		// The stop button brakes it and drops the regulator to STOP.
		hold(new ItemStack(RoWItems.itemStopButton));
		controller.rightClickAir();
		assertTrue(client(ssw).isBrakeOn);
		assertEquals(EnumRegulatorP5.STOP, client(ssw).getRegulator());
	}

	// S6
	@Test
	public void handcarRunsWhileItsRiderPumps() {
		int x0 = line();
		LocoHandcar car = place(x0 + 20, 0, RSEnum.HANDCAR);
		tick(30);
		// An unridden handcar keeps 0 fuel. Riding fills it to fuelCap on both sides, and getting
		// off empties it again.
		assertEquals(0, car.fuel);
		ride(car);
		assertEquals(car.fuelCap, car.fuel);
		assertEquals(car.fuelCap, client(car).fuel);
		key(HandlerKeys.brake, 1);
		// The clock starts 120 ticks before 1000, so the 120 ticks of reverseUp end at 1000.
		serverWorld().setWorldTime(1000 - 120);
		// Holding reverseUp for 120 ticks steps reverse to 120, one a tick.
		key(HandlerKeys.reverseUp, 120);
		assertEquals(120, car.reverse);
		tick(40);
		assertTrue(car.field_70165_t > x0 + 22);
		assertEquals(car.field_70165_t, client(car).field_70165_t, 0.5);
		assertEquals(19, serverPlayer().func_71024_bL().func_75116_a());
		// The brake stands it still at once and sounds when it goes on from stage 0.
		serverWorld().playedSounds.clear();
		key(HandlerKeys.brake, 1);
		double x = car.field_70165_t;
		tick(1);
		// Only this tick's push of the pumping rider is left, and the brake takes it off.
		assertEquals(0F, car.projectedSpeed, 0.005F);
		assertEquals(x, car.field_70165_t, 1e-6);
		assertTrue(serverWorld().playedSounds.contains("row:brake_handcar"));
		key(mc.field_71474_y.field_74311_E, 2);
		assertEquals(0, car.fuel);
		assertEquals(0, client(car).fuel);
	}

	// S7
	@Test
	public void pryBarCouplesLikeEndsCloseByAndTheTrainMovesTogether() {
		int x0 = line();
		// Stock stands at x0+60 (loco), 56 (tub), 48 and 40 (flatbeds) and 28 (the far flatbed),
		// so far and flat2 are 12 blocks apart.
		LocoCherepanov loco = place(x0 + 60, 0, RSEnum.CHEREPANOV);
		RoWRollingStock tub = place(x0 + 56, 0, RSEnum.CHEREPANOV_TUB);
		RoWRollingStock flat = place(x0 + 48, 0, RSEnum.FLATBED);
		RoWRollingStock far = place(x0 + 28, 0, RSEnum.FLATBED);
		RoWRollingStock flat2 = place(x0 + 40, 0, RSEnum.FLATBED);
		// The flatbed and the tub have different coupler types, so the pair is refused.
		assertEquals("Can only couple same type of couplers", couple(flat, tub, x0 + 53.5));
		assertTrue(couple(far, flat2, x0 + 34.5).contains("distance is too big"));
		// Each player keeps its own selection: another player's hit in between leaves it.
		controller.moveTo(x0 + 44.5, 4, -2.5);
		controller.attackEntity(flat);
		RoWItems.itemPryBar.onLeftClickEntity(new ItemStack(RoWItems.itemPryBar), new EntityPlayerMP(serverWorld(), "other"), far);
		controller.attackEntity(flat2);
		assertEquals("Done coupling!", lastChat());
		assertEquals("Done coupling!", couple(tub, loco, x0 + 58.5));
		tick(1);
		// After a tick the client copies show flat2 as flat's rear and flat as flat2's front.
		assertEquals(flat2.UUID, client(flat).rearCartUUID);
		assertSame(client(flat), client(flat2).couplerFrontCart);
		assertEquals("One of the couplers already occupied", couple(flat2, flat, x0 + 44.5));
		// Hitting the same stock twice releases that end on both.
		assertEquals("Releasing rear coupler", couple(flat, flat, x0 + 44.5));
		// The empty string marks a free coupler end.
		assertEquals("", flat2.frontCartUUID);
		assertEquals("", client(flat).rearCartUUID);
		// Driven from the loco, the tub keeps its place behind it.
		for (LocoCherepanov l : new LocoCherepanov[] { loco, client(loco) }) {
			// Both copies get fuel, a released brake, reverse 300 and regulator 180, so they run
			// alike.
			l.fuel = 2500;
			l.isBrakeOn = false;
			l.reverse = 300;
			l.setRegulator(180);
		}
		double gap = loco.field_70165_t - tub.field_70165_t;
		tick(100);
		assertTrue(loco.field_70165_t > x0 + 64);
		assertEquals(gap, loco.field_70165_t - tub.field_70165_t, 0.5);
		// flat, uncoupled from flat2 above, stays at x0 + 48.5.
		assertEquals(x0 + 48.5, flat.field_70165_t, 0.01);
	}

	// S8
	@Test
	public void dyeColoursAndNameTagLabelsTheStock() {
		int x0 = line();
		RoWRollingStock flat = place(x0 + 20, 0, RSEnum.FLATBED);
		// A stack of two dyes of damage 1: a plain click and a sneaking click each use one,
		// leaving the hand empty, and together set both colours to colours[1].
		hold(new ItemStack(Items.field_151100_aR, 2, 1));
		assertTrue(controller.rightClickEntity(flat));
		controller.setSneaking(true);
		controller.rightClickEntity(flat);
		controller.setSneaking(false);
		assertNull(serverPlayer().field_71071_by.func_70448_g());
		// The name tag's 40-character name is cut to its first 32 characters for the label.
		hold(new ItemStack(Items.field_151057_cb).setStackDisplayName("Express of the far north and the steppes"));
		controller.rightClickEntity(flat);
		for (RoWRollingStock s : new RoWRollingStock[] { flat, client(flat) }) {
			assertEquals(RoWRollingStock.colours[1], s.colourPrimary);
			assertEquals(RoWRollingStock.colours[1], s.colourSecondary);
			assertEquals("Express of the far north and the", s.label);
		}
	}

	// S9
	@Test
	public void loupeSyncStopAndKillButtons() {
		int x0 = line();
		LocoCherepanov loco = place(x0 + 20, 0, RSEnum.CHEREPANOV);
		RoWRollingStock flat = place(x0 + 40, 0, RSEnum.FLATBED);
		hold(new ItemStack(RoWItems.itemLoupe));
		// The loupe's chat line ends with the placer's name.
		controller.attackEntity(flat);
		assertTrue(lastChat().endsWith(" " + serverPlayer().getDisplayName()));
		// The sync button replaces a stale client label with the server's empty one.
		client(flat).label = "stale";
		hold(new ItemStack(RoWItems.itemSyncButton));
		controller.rightClickAir();
		assertEquals("", client(flat).label);
		// The loco is set running on the server only. The stop button then brakes the client copy
		// and starts zeroing the reverse and regulator, and the regulator reaches 0 within 5
		// ticks.
		loco.isBrakeOn = false;
		loco.reverse = 200;
		loco.setRegulator(100);
		hold(new ItemStack(RoWItems.itemStopButton));
		controller.rightClickAir();
		assertTrue(client(loco).isBrakeOn);
		assertTrue(loco.zeroReverse);
		assertTrue(loco.getIsRegulatorZeroed());
		tick(5);
		assertEquals(0, loco.getRegulator());
		hold(new ItemStack(RoWItems.itemKillButton));
		// The kill button does nothing outside creative mode; in creative it removes the loco on
		// the server and the flatbed on the client too.
		controller.rightClickAir();
		assertFalse(loco.field_70128_L);
		creative(true);
		try {
			controller.rightClickAir();
		} finally {
			creative(false);
		}
		assertTrue(loco.field_70128_L);
		assertTrue(client(flat).field_70128_L);
	}

	// S10
	@Test
	public void sneakingPlacerTakesTheStockBackAndExplosionsHurtIt() {
		int x0 = line();
		LocoYer yer = place(x0 + 20, 0, RSEnum.YER_62_OIL);
		RoWRollingStock flat = place(x0 + 40, 0, RSEnum.FLATBED);
		hold(null);
		// An empty-handed hit without sneaking leaves the stock. A sneaking hit by its placer
		// removes it and drops one stock item whose damage is its kind.
		controller.attackEntity(yer);
		assertFalse(yer.field_70128_L);
		controller.setSneaking(true);
		controller.attackEntity(yer);
		controller.setSneaking(false);
		assertTrue(yer.field_70128_L);
		List<EntityItem> drops = serverWorld().getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.func_72330_a(x0 + 15, 0, -5, x0 + 26, 10, 5));
		assertEquals(1, drops.size());
		assertEquals(RSEnum.YER_62_OIL.ordinal(), drops.get(0).func_92059_d().func_77960_j());
		// An explosion of strength 2F at the flatbed lowers its health below 20 without destroying
		// it.
		serverWorld().func_72885_a(null, x0 + 40.5, 5, 2, 2F, false, false);
		assertTrue(flat.health < 20F);
		assertFalse(flat.field_70128_L);
	}

	// S11
	@Test
	public void savedStockLoadsBackAndNewClientCopiesAskForTheirState() {
		int x0 = line();
		LocoSSW ssw = place(x0 + 20, 0, RSEnum.SSW);
		LocoYer yer = place(x0 + 40, 0, RSEnum.YER_62_OIL);
		// The client copies got the server's identity through the NBT request.
		assertEquals(ssw.UUID, client(ssw).UUID);
		assertEquals(1, client(yer).modified);
		// Distinct values are set on both stock, including a coupling of yer's rear to ssw, so
		// each can be checked after the load.
		ssw.setReverse(EnumReserveP3.BACKWARD);
		ssw.setRegulator(EnumRegulatorP5.P3);
		ssw.setPressure(321F);
		ssw.fuel = 900;
		yer.setRegulator(77);
		yer.reverse = -120;
		yer.label = "Ye-1";
		yer.rearCartUUID = ssw.UUID;
		// A second World built with the same field_76574_g loads the server world's saved data,
		// and the stock are found again by their old bounding boxes.
		World w = new World(serverWorld().field_73011_w.field_76574_g, false);
		w.load(serverWorld().save());
		LocoSSW s = w.getEntitiesWithinAABB(LocoSSW.class, ssw.field_70121_D).get(0);
		LocoYer y = w.getEntitiesWithinAABB(LocoYer.class, yer.field_70121_D).get(0);
		assertEquals(EnumReserveP3.BACKWARD, s.getReverse());
		assertEquals(EnumRegulatorP5.P3, s.getRegulator());
		assertEquals(321F, s.getPressure(), 0F);
		assertEquals(900, s.fuel);
		// After loading, workingMass must equal bareMass.
		assertEquals(s.bareMass + 0, s.workingMass, 1e-6F);
		assertEquals(77, y.getRegulator());
		assertEquals(-120, y.reverse);
		assertEquals("Ye-1", y.label);
		assertEquals(1, y.modified);
		assertEquals(ssw.UUID, y.rearCartUUID);
		assertEquals(yer.UUID, y.UUID);
	}
}
