/*
 * Exercises the mod's blocks through the host harness: each test claims a fresh area with newArea,
 * places blocks by holding an item and right-clicking through the controller, advances both worlds
 * with tick, then checks block, metadata, light and tile entities. The helpers share HostTest's
 * static controller and worlds, so a placement is only visible to assertions after the tick that
 * follows the click. Tests that change RoWConfig flags or hotbar slots put them back in finally
 * blocks, because those values are static and outlive the test.
 */
package net.garvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.models.block.ModelClockPoleHour;
import net.garvomex.models.block.ModelClockPoleRim;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.renderer.block.RendererLantern;
import net.garvomex.registry.RoWConfig;
import net.garvomex.stock.cart.CartIII2L12;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityClockWall;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLampPole;
import net.garvomex.tileentity.TileEntityLampWall;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class BlocksTest extends HostTest {

	/** Holds one of the block's items and right-clicks the given face; the block goes into the next cell. */
	private static void place(Block b, int x, int y, int z, int side) {
		// The clicked cell is the support and side picks the neighbour that receives the block;
		// side 1 on y=3 puts the block at y=4, as the assertions below rely on.
		hold(new ItemStack(b));
		controller.rightClickBlock(x, y, z, side);
		// One tick lets the server's change reach the client before assertBlock reads both worlds.
		tick(1);
	}

	/** Asserts the block and metadata on both sides. */
	private static void assertBlock(Block b, int meta, int x, int y, int z) {
		// Checking both worlds catches a block set on one side only, or metadata that never
		// reached the client.
		for (World w : new World[] { serverWorld(), clientWorld() }) {
			assertSame(b, w.func_147439_a(x, y, z));
			assertEquals(meta, w.func_72805_g(x, y, z));
		}
	}

	/** Items of the block lying in the area of x0 on the server. */
	private static int dropped(Block b, int x0) {
		// Sums stack sizes, not entities, so one item entity of two crates counts 2; only items
		// within 20 blocks of x0 on x are counted, and item identity is compared through a fresh
		// ItemStack of the block.
		int n = 0;
		for (Object o : serverWorld().field_72996_f)
			if (o instanceof EntityItem && Math.abs(((EntityItem) o).field_70165_t - x0) < 20 && ((EntityItem) o).func_92059_d().func_77973_b() == new ItemStack(b).func_77973_b())
				n += ((EntityItem) o).func_92059_d().field_77994_a;
		return n;
	}

	/** An iron block on the server, sent to the client. */
	private static void wall(int x, int y, int z) {
		serverWorld().func_147465_d(x, y, z, Blocks.field_150339_S, 0, 3);
		// The tick lets the client see the wall before the next placement is attempted against it.
		tick(1);
	}

	/**
	 * Reads the client world, where the hand-held light is applied; the server value is checked
	 * separately where it matters.
	 */
	private static int light(int x, int y, int z) {
		return clientWorld().getBlockLightValue(x, y, z);
	}

	@Test
	public void lanternGivesLightPlacedAndCarried() {
		int x0 = newArea();
		place(RoWBlocks.lantern, x0, 3, 3, 1);
		assertBlock(RoWBlocks.lantern, 1, x0, 4, 3);
		assertEquals(15, light(x0, 4, 3));
		assertTrue(RenderingRegistry.blockHandlers.get(RoWBlocks.lantern.func_149645_b()) instanceof RendererLantern);
		frame();

		// Carried in hand, the lantern lights the player's cell on the client; the light follows and is cleared.
		hold(new ItemStack(RoWBlocks.lantern));
		tick(1);
		// Held light shows only on the client: the player's cell after newArea is x0,4,0, while
		// the server reads 0 there.
		assertEquals(15, light(x0, 4, 0));
		assertEquals(0, serverWorld().getBlockLightValue(x0, 4, 0));
		controller.moveTo(x0 + 2.5, 4, 0.5);
		tick(1);
		assertEquals(15, light(x0 + 2, 4, 0));
		assertEquals(0, light(x0, 4, 0));
		// Emptying the hand must also clear the cell lit last, not leave it at 15.
		hold(null);
		tick(1);
		assertEquals(0, light(x0 + 2, 4, 0));
	}

	@Test
	public void beltLanternAndDynamicLightingSwitches() {
		int x0 = newArea();
		// The lantern sits in hotbar slot 3 while slot 0, the selected one, stays empty, so any
		// light comes only from the belt setting.
		controller.selectSlot(3);
		hold(new ItemStack(RoWBlocks.lantern));
		controller.selectSlot(0);
		hold(null);
		try {
			tick(1);
			assertEquals(0, light(x0, 4, 0));
			RoWConfig.enableBeltLantern = true;
			tick(1);
			assertEquals(15, light(x0, 4, 0));
			// With dynamic lighting off the light no longer follows the player, so the new cell
			// x0+3 stays dark.
			RoWConfig.enableDynamicLighting = false;
			controller.moveTo(x0 + 3.5, 4, 0.5);
			tick(1);
			assertEquals(0, light(x0 + 3, 4, 0));
		} finally {
			RoWConfig.enableBeltLantern = false;
			RoWConfig.enableDynamicLighting = true;
			controller.selectSlot(3);
			hold(null);
			controller.selectSlot(0);
			tick(1);
		}
	}

	@Test
	public void headlightKeyTogglesTheStockLightOnBothSides() {
		int x0 = newArea();
		CartIII2L12 cart = CartsTest.place(x0, RSEnum.III2L12, CartIII2L12.class);
		hold(null);
		// Right-clicking the cart seats the player; three ticks give the client time to receive
		// the cart.
		controller.rightClickEntity(cart);
		tick(3);
		RoWRollingStock copy = (RoWRollingStock) clientWorld().func_73045_a(cart.func_145782_y());
		int[] lit = null;
		for (int i = 0; i < 2; i++) {
			controller.pressKey(HandlerKeys.light);
			controller.releaseKey(HandlerKeys.light);
			tick(1);
			assertEquals(i == 0, cart.isLightOn);
			assertEquals(i == 0, copy.isLightOn);
			// The lit cell is recorded on the first pass only, so the off pass checks that the
			// same cell goes back to 0.
			if (lit == null) lit = new int[] { copy.lastLightPosX, copy.lastLightPosY, copy.lastLightPosZ };
			assertEquals(i == 0 ? 15 : 0, light(lit[0], lit[1], lit[2]));
		}
	}

	@Test
	public void lampPoleFillsItsColumnSwitchesWithPowerAndBreaksWhole() {
		int x0 = newArea();
		place(RoWBlocks.lampPole, x0, 3, 3, 1);
		assertBlock(RoWBlocks.lampPole, 0, x0, 4, 3);
		// The pole fills three gag cells above it, each carrying its height above the pole as
		// metadata (1 to 3).
		for (int j = 1; j <= 3; j++)
			assertBlock(RoWBlocks.gag, j, x0, 4 + j, 3);
		assertTrue(serverWorld().func_147438_o(x0, 4, 3) instanceof TileEntityLampPole);

		serverWorld().setPowered(x0, 4, 3, true);
		tick(5);
		assertBlock(RoWBlocks.lampPole_lit, 0, x0, 4, 3);
		// Switching to the lit block keeps the column intact; the top gag still carries 3.
		assertBlock(RoWBlocks.gag, 3, x0, 7, 3);
		serverWorld().setPowered(x0, 4, 3, false);
		tick(5);
		assertBlock(RoWBlocks.lampPole, 0, x0, 4, 3);

		// Breaking a gag breaks the pole and its column; the pole drops once.
		controller.breakBlock(x0, 6, 3);
		// The drop is counted before the tick, right after the server-side break.
		assertEquals(1, dropped(RoWBlocks.lampPole, x0));
		tick(1);
		for (int j = 0; j <= 3; j++)
			assertBlock(Blocks.field_150350_a, 0, x0, 4 + j, 3);

		// A blocked column refuses the pole, and so does a taken cell.
		wall(x0, 6, 5);
		place(RoWBlocks.lampPole, x0, 3, 5, 1);
		assertBlock(Blocks.field_150350_a, 0, x0, 4, 5);
		// Here the target cell itself is iron, so the iron stays and no gag appears above it.
		wall(x0, 4, 7);
		place(RoWBlocks.lampPole, x0, 3, 7, 1);
		assertBlock(Blocks.field_150339_S, 0, x0, 4, 7);
		assertBlock(Blocks.field_150350_a, 0, x0, 5, 7);
	}

	@Test
	public void wallLampsFaceTheWall() {
		int x0 = newArea();
		wall(x0, 4, 6);
		place(RoWBlocks.lampWall_a, x0, 4, 6, 2);
		// Clicking face 2 of the wall at z6 puts the lamp at z5 with metadata 2 plus the 8 bit;
		// face 4 puts the second lamp one cell west with metadata 1.
		assertBlock(RoWBlocks.lampWall_a, 2 + 8, x0, 4, 5);
		place(RoWBlocks.lampWall_b, x0, 4, 6, 4);
		assertBlock(RoWBlocks.lampWall_b, 1, x0 - 1, 4, 6);
		assertTrue(clientWorld().func_147438_o(x0 - 1, 4, 6) instanceof TileEntityLampWall);
	}

	@Test
	public void clocksPlaceWithTilesAndShowTheServersTime() throws Exception {
		int x0 = newArea();
		place(RoWBlocks.clockPole, x0, 3, 3, 1);
		// The pole clock stands one cell taller than the lamp pole: four gags.
		for (int j = 1; j <= 4; j++)
			assertBlock(RoWBlocks.gag, j, x0, 4 + j, 3);
		wall(x0 + 4, 4, 6);
		place(RoWBlocks.clockTower, x0 + 4, 4, 6, 2);
		assertBlock(RoWBlocks.clockTower, 2, x0 + 4, 4, 5);
		place(RoWBlocks.clockWall, x0 + 4, 4, 6, 4);
		assertBlock(RoWBlocks.clockWall, 1, x0 + 3, 4, 6);

		Class<?>[] tiles = { TileEntityClockPole.class, TileEntityClockTower.class, TileEntityClockWall.class };
		int[][] at = { { x0, 4, 3 }, { x0 + 4, 4, 5 }, { x0 + 3, 4, 6 } };
		for (int i = 0; i < 3; i++) {
			TileEntity t = clientWorld().func_147438_o(at[i][0], at[i][1], at[i][2]);
			assertTrue(tiles[i].isInstance(t));
			// Each tile also needs a special renderer registered, or the clock would not draw.
			assertNotNull(TileEntityRendererDispatcher.field_147556_a.func_147547_b(t));
		}
		// The pole clock's hour hand reads 0 at time 6000 and turns once in 12000 ticks, after the
		// server's time, which reaches the client within 20 ticks.
		frame();
		TileEntity pole = clientWorld().func_147438_o(x0, 4, 3);
		// The renderer's rim and hour models are replaced by reflection with subclasses that
		// record the modelview matrix at the moment each would draw.
		TileEntitySpecialRenderer r = TileEntityRendererDispatcher.field_147556_a.func_147547_b(pole);
		final List<float[]> rims = new ArrayList<float[]>(), hours = new ArrayList<float[]>();
		set(r, "rim", new ModelClockPoleRim() {
			public void renderAll(float scale) {
				rims.add(modelview());
			}
		});
		set(r, "hour", new ModelClockPoleHour() {
			public void renderAll(float scale) {
				hours.add(modelview());
			}
		});
		// For 9000 the expected turn is (9000-6000)/12000*360 = 90 degrees; for 13500 it is 225,
		// which atan2 reports as -135, so the MathHelper call must fold the difference of -360
		// back to about 0.
		for (int time : new int[] { 9000, 13500 }) {
			serverWorld().setWorldTime(time);
			tick(20);
			rims.clear();
			hours.clear();
			// Renders once at the origin with partial tick 0; index 0 is the first rim and hand
			// drawn in that call.
			r.func_147500_a(pole, 0, 0, 0, 0F);
			float[] a = rims.get(0), b = hours.get(0);
			// The hand's turn against the rim it sits on, about the face's axis.
			double angle = Math.toDegrees(Math.atan2(a[4] * b[0] + a[5] * b[1] + a[6] * b[2], a[0] * b[0] + a[1] * b[1] + a[2] * b[2]));
			// The server's time is read back after the ticks, so the 20 ticks that elapsed are
			// part of the expected angle; 1 degree is allowed.
			assertEquals(0, MathHelper.func_76138_g(angle - (serverWorld().func_72820_D() - 6000) / 12000.0 * 360), 1);
		}

		// Breaking the top gag at y8 clears the pole and all four gags.
		controller.breakBlock(x0, 8, 3);
		tick(1);
		for (int j = 0; j <= 4; j++)
			assertBlock(Blocks.field_150350_a, 0, x0, 4 + j, 3);
	}

	/**
	 * Looks only in the runtime class's own declared fields, so a field inherited from a
	 * superclass throws NoSuchFieldException.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	private static float[] modelview() {
		// OpenGL fills the buffer column by column, which is why a[0..2] is the first column.
		FloatBuffer m = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, m);
		float[] a = new float[16];
		m.get(a);
		return a;
	}

	@Test
	public void benchPlatformAndCrossingsPlaceWithFacing() {
		int x0 = newArea();
		controller.look(90, 0);
		place(RoWBlocks.bench, x0, 3, 3, 1);
		// Yaw 90 gives facing 2; the next two cases show negative yaws behave like their positive
		// turns.
		assertBlock(RoWBlocks.bench, 2, x0, 4, 3);
		// Negative yaws face as their turn plus 360: -270 as 90, -90 as 270.
		controller.look(-270, 0);
		place(RoWBlocks.bench, x0, 3, 6, 1);
		assertBlock(RoWBlocks.bench, 2, x0, 4, 6);
		controller.look(-90, 0);
		place(RoWBlocks.bench, x0 + 2, 3, 6, 1);
		assertBlock(RoWBlocks.bench, 0, x0 + 2, 4, 6);
		// A row of three facing 1 (yaw 0, east on the left) joins as it is placed; breaking the
		// middle one leaves both ends alone.
		controller.look(0, 0);
		for (int i = 0; i < 3; i++) place(RoWBlocks.bench, x0 + i, 3, -2, 1);
		// The two ends and the middle carry extra bits over facing 1 once joined; they fall back
		// to plain 1 when the middle goes.
		for (int i = 0; i < 3; i++) assertBlock(RoWBlocks.bench, new int[] { 5, 13, 9 }[i], x0 + i, 4, -2);
		controller.breakBlock(x0 + 1, 4, -2);
		tick(1);
		assertBlock(RoWBlocks.bench, 1, x0, 4, -2);
		assertBlock(RoWBlocks.bench, 1, x0 + 2, 4, -2);
		controller.look(90, 0);
		place(RoWBlocks.platform, x0 + 1, 3, 3, 1);
		// Under the same yaw the platform takes metadata 0 while each crossing takes 1.
		assertBlock(RoWBlocks.platform, 0, x0 + 1, 4, 3);
		Block[] crossings = { RoWBlocks.crossingCenter, RoWBlocks.crossingFull, RoWBlocks.crossingHalf };
		for (int i = 0; i < 3; i++) {
			place(crossings[i], x0 + 2 + i, 3, 3, 1);
			assertBlock(crossings[i], 1, x0 + 2 + i, 4, 3);
		}
		frame();

		// A click flips a crossing block between its two layouts.
		hold(null);
		controller.rightClickBlock(x0 + 2, 4, 3, 1);
		tick(1);
		// The flip is 1 to 5 and back to 1.
		assertBlock(RoWBlocks.crossingCenter, 5, x0 + 2, 4, 3);
		controller.rightClickBlock(x0 + 2, 4, 3, 1);
		tick(1);
		assertBlock(RoWBlocks.crossingCenter, 1, x0 + 2, 4, 3);
	}

	@Test
	public void crateStacksOnceAndDropsBoth() {
		int x0 = newArea();
		// Three crates in hand: one placed, one stacked onto it, one left for the third click.
		hold(new ItemStack(RoWBlocks.crate, 3));
		controller.rightClickBlock(x0, 3, 3, 1);
		tick(1);
		assertBlock(RoWBlocks.crate, 0, x0, 4, 3);
		assertTrue(clientWorld().func_147438_o(x0, 4, 3) instanceof TileEntityCrate);

		controller.rightClickBlock(x0, 4, 3, 1);
		tick(1);
		assertBlock(RoWBlocks.crate, 1, x0, 4, 3);
		// Stacking consumes one crate and turns the block into a double with metadata 1.
		assertEquals(1, serverPlayer().field_71071_by.func_70448_g().field_77994_a);

		// A double crate takes no third one: it goes on top instead.
		controller.rightClickBlock(x0, 4, 3, 1);
		tick(1);
		assertBlock(RoWBlocks.crate, 0, x0, 5, 3);
		frame();

		controller.breakBlock(x0, 4, 3);
		// Breaking the double drops two crates, counted straight after the server-side break.
		assertEquals(2, dropped(RoWBlocks.crate, x0));
	}
}
