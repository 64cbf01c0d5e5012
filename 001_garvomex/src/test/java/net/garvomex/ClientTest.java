package net.garvomex;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import net.garvomex.audio.SoundCompressor;
import net.garvomex.audio.SoundFirebox;
import net.garvomex.audio.SoundSSWMotor;
import net.garvomex.audio.SoundStockRoll;
import net.garvomex.audio.SoundStockSkirr;
import net.garvomex.entity.BulletShot2;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.entity.EntityTenderFuel;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.entity.GunMachinegun50cal;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;
import net.garvomex.renderer.block.RendererTrack;
import net.garvomex.renderer.particle.ParticleSmokePuff;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.core.plugin.IRSRegulatorD5;
import net.garvomex.stock.loco.LocoOv;
import net.garvomex.stock.loco.LocoSSW;
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityClockWall;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLampPole;
import net.garvomex.tileentity.TileEntityLampWall;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;
import net.minecraft.block.Block;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class ClientTest extends HostTest {

	/** The looping sound of the class that follows the entity, from the client's sound handler; null if none plays. */
	@SuppressWarnings("unchecked")
	private static <T extends MovingSound> T sound(Class<T> c, Entity e) throws Exception {
		Field f = SoundHandler.class.getDeclaredField("playing");
		f.setAccessible(true);
		for (ISound s : new ArrayList<ISound>((List<ISound>) f.get(mc.func_147118_V())))
			if (c.isInstance(s))
				for (Field g : c.getDeclaredFields())
					if (Entity.class.isAssignableFrom(g.getType())) {
						g.setAccessible(true);
						if (g.get(s) == e)
							return (T) s;
					}
		return null;
	}

	/** A MovingSound field: volume field_147662_b, pitch field_147663_c, x field_147660_d. */
	private static float get(MovingSound s, String name) throws Exception {
		Field f = MovingSound.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getFloat(s);
	}

	@SuppressWarnings("unchecked")
	private static RoWRollingStock stock(RSEnum kind) throws Exception {
		return CartsTest.place(newArea(), kind, (Class<RoWRollingStock>) Class.forName(kind.RSClass));
	}

	private static void place(Block b, int x, int y, int z, int side) {
		hold(new ItemStack(b));
		controller.rightClickBlock(x, y, z, side);
		tick(1);
	}

	private static int count(Class<?> c) {
		int n = 0;
		for (EntityFX fx : mc.field_71452_i.field_78876_b)
			n += c.isInstance(fx) ? 1 : 0;
		return n;
	}

	@Test
	public void clientStartGivesEveryEntityTileBlockAndKeyItsRenderer() {
		for (Class<?> c : EntityRegistry.byClass.keySet()) {
			if (c == EntityCartRider.class || c == EntityTenderFuel.class)
				continue;
			Class<?> k = c;
			while (k != Entity.class && !RenderingRegistry.entityRenderers.containsKey(k))
				k = k.getSuperclass();
			assertNotSame(c.getName(), Entity.class, k);
		}
		for (Class<?> c : new Class<?>[] { TileEntityClockPole.class, TileEntityClockTower.class, TileEntityClockWall.class, TileEntityCrate.class,
				TileEntityLampPole.class, TileEntityLampWall.class, TileEntityPointer.class, TileEntityTrackNormal.class })
			assertNotNull(c.getName(), ClientRegistry.tileRenderers.get(c));
		// Each block drawn by a handler returns the id its handler was registered under.
		for (Block b : new Block[] { RoWBlocks.trackNormal, RoWBlocks.bench, RoWBlocks.platform, RoWBlocks.crossingCenter, RoWBlocks.crossingFull,
				RoWBlocks.crossingHalf, RoWBlocks.switchMotor, RoWBlocks.lantern }) {
			ISimpleBlockRenderingHandler h = RenderingRegistry.blockHandlers.get(b.func_149645_b());
			assertEquals(b.func_149739_a(), b.func_149645_b(), h.getRenderId());
		}
		assertTrue(RenderingRegistry.blockHandlers.get(RoWBlocks.trackNormal.func_149645_b()) instanceof RendererTrack);
		assertTrue(ClientRegistry.keyBindings.containsAll(Arrays.asList(HandlerKeys.brake, HandlerKeys.horn, HandlerKeys.debug, HandlerKeys.boxes)));
	}

	@Test
	public void everyStockGunShellAndPreviewDrawsThroughItsRenderer() throws Exception {
		List<Entity> placed = new ArrayList<Entity>();
		for (RSEnum kind : RSEnum.values())
			placed.add(stock(kind));
		int x0 = (int) placed.get(placed.size() - 1).field_70165_t;
		hold(new ItemStack(RoWItems.itemHowitzer));
		controller.rightClickBlock(x0 + 3, 3, 0, 1);
		Entity mg = new GunMachinegun50cal(serverWorld()), shot = new BulletShot2(serverWorld());
		mg.func_70012_b(x0 - 3, 4, 0, 0, 0);
		shot.func_70012_b(x0, 40, 6, 0, 0);
		serverWorld().func_72838_d(mg);
		serverWorld().func_72838_d(shot);
		placed.addAll(Arrays.asList(mg, shot));
		// Holding track and aiming at the floor puts the preview on the aimed cell.
		hold(new ItemStack(RoWItems.itemRails, 1, 0));
		controller.look(0, 60);
		tick(2);
		frame();
		for (Object o : clientWorld().field_72996_f)
			if (o instanceof EntityTrackPreview)
				placed.add((Entity) o);
		assertTrue(placed.get(placed.size() - 1) instanceof EntityTrackPreview);
		frame();
		for (Entity e : placed) {
			Entity c = e.field_70170_p.field_72995_K ? e : client(e);
			assertTrue(e.getClass().getName(), RenderManager.field_78727_a.func_147937_a(c, 0.5F));
		}
	}

	@Test
	public void tilesAndBlocksDrawThroughTheirRendererAsUseTESRSelects() {
		int x0 = newArea();
		hold(new ItemStack(RoWItems.itemRails, 1, 15));
		controller.rightClickBlock(x0, 3, 3, 1);
		Block[] onFloor = { RoWBlocks.pointer_arrow, RoWBlocks.switchMotor, RoWBlocks.bench, RoWBlocks.platform, RoWBlocks.crossingCenter, RoWBlocks.crossingFull,
				RoWBlocks.crossingHalf, RoWBlocks.lantern, RoWBlocks.crate, RoWBlocks.lampPole, RoWBlocks.clockPole };
		Block[] onWall = { RoWBlocks.lampWall_a, RoWBlocks.clockWall, RoWBlocks.clockTower };
		List<int[]> cells = new ArrayList<int[]>(Arrays.asList(new int[] { x0, 4, 3 }));
		for (int i = 0; i < onFloor.length; i++) {
			place(onFloor[i], x0 + 4 + 2 * i, 3, 3, 1);
			cells.add(new int[] { x0 + 4 + 2 * i, 4, 3 });
		}
		for (int i = 0; i < onWall.length; i++) {
			serverWorld().func_147465_d(x0 + 4 + 2 * i, 4, -3, Blocks.field_150339_S, 0, 3);
			place(onWall[i], x0 + 4 + 2 * i, 4, -3, 3);
			cells.add(new int[] { x0 + 4 + 2 * i, 4, -2 });
		}
		RenderBlocks rb = new RenderBlocks(clientWorld());
		for (int[] c : cells) {
			Block b = clientWorld().func_147439_a(c[0], c[1], c[2]);
			TileEntity t = clientWorld().func_147438_o(c[0], c[1], c[2]);
			boolean byTile = t != null && TileEntityRendererDispatcher.field_147556_a.func_147547_b(t) != null;
			assertTrue(Arrays.toString(c) + b.func_149739_a(), byTile || rb.func_147805_b(b, c[0], c[1], c[2]));
		}
		// Track is drawn by its block handler and its tile renderer; useTESR moves the static part to the tile renderer.
		assertTrue(clientWorld().func_147438_o(x0, 4, 3) instanceof TileEntityTrackNormal);
		for (boolean tesr : new boolean[] { true, false }) {
			RoWConfig.useTESR = tesr;
			assertTrue(rb.func_147805_b(RoWBlocks.trackNormal, x0, 4, 3));
			frame();
		}
	}

	@Test
	public void stockSoundsFollowTheirStockAndStopWithIt() throws Exception {
		int x0 = newArea();
		LocoOv ov = CartsTest.place(x0, RSEnum.OV, LocoOv.class);
		RoWRollingStock c = (RoWRollingStock) client(ov);
		SoundStockRoll roll = sound(SoundStockRoll.class, c);
		assertNotNull(sound(SoundStockSkirr.class, c));
		assertNotNull(sound(SoundFirebox.class, c));
		// Rolling volume grows with speed up to 0.25 at 0.56, whichever way the stock runs, at the stock's place.
		for (float[] v : new float[][] { { 0.28F, 0.125F }, { -0.28F, 0.125F }, { 1F, 0.25F }, { 0F, 0F } }) {
			c.projectedSpeed = v[0];
			mc.func_147118_V().func_73660_a();
			assertEquals(v[1], get(roll, "field_147662_b"), 1e-5F);
			assertEquals((float) c.field_70165_t, get(roll, "field_147660_d"), 1e-5F);
		}
		// The horn key on the footplate plays the loco's horn, an event of sounds.json.
		ov.fuel = 1000;
		hold(null);
		controller.rightClickEntity(ov);
		tick(1);
		controller.pressKey(HandlerKeys.horn);
		tick(1);
		controller.releaseKey(HandlerKeys.horn);
		assertTrue(serverWorld().playedSounds.contains("row:" + ov.hornSound));
		InputStream in = getClass().getResourceAsStream("/assets/row/sounds.json");
		String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		for (String s : serverWorld().playedSounds)
			if (s.startsWith("row:"))
				assertTrue(s, json.contains("\"" + s.substring(4) + "\""));
		controller.moveTo(x0 + 0.5, 4, 0.5);
		ov.func_70106_y();
		tick(2);
		assertNull(sound(SoundStockRoll.class, c));
		assertNull(sound(SoundFirebox.class, c));

		// The shunter's motor pitch climbs with the regulator notch; its compressor runs beside it.
		LocoSSW ssw = CartsTest.place(newArea(), RSEnum.SSW, LocoSSW.class);
		LocoSSW s = (LocoSSW) client(ssw);
		assertNotNull(sound(SoundCompressor.class, s));
		SoundSSWMotor motor = sound(SoundSSWMotor.class, s);
		s.fuel = 1000;
		s.setRegulator(IRSRegulatorD5.EnumRegulatorP5.values()[3]);
		for (int i = 0; i < 100; i++)
			mc.func_147118_V().func_73660_a();
		assertEquals(1.375F, get(motor, "field_147663_c"), 1e-5F);
	}

	@Test
	public void chimneySmokeAndCylinderSteamSpawnOnTheClient() {
		LocoOv ov = CartsTest.place(newArea(), RSEnum.OV, LocoOv.class);
		LocoOv c = (LocoOv) client(ov);
		int smoke = count(ParticleSmokePuff.class), steam = count(EntityExplodeFX.class);
		c.fuel = ov.fuel = 1000;
		c.setRegulator(90);
		c.lastWheelQuad = 0;
		c.wheelAngle[0] = 45F;
		tick(1);
		assertTrue(count(ParticleSmokePuff.class) > smoke);
		assertTrue(count(EntityExplodeFX.class) >= steam + 3);
	}

	@Test
	public void debugKeysToggleDebugRowsAndTrackBoxes() throws Exception {
		stock(RSEnum.YER_62_OIL);
		boolean debug = RoWConfig.drawDebug, boxes = RoWConfig.drawBoxes;
		controller.pressKey(HandlerKeys.debug);
		controller.releaseKey(HandlerKeys.debug);
		assertEquals(!debug, RoWConfig.drawDebug);
		controller.pressKey(HandlerKeys.boxes);
		controller.releaseKey(HandlerKeys.boxes);
		assertEquals(!boxes, RoWConfig.drawBoxes);
		tick(1);
		frame();
		controller.pressKey(HandlerKeys.debug);
		controller.releaseKey(HandlerKeys.debug);
		controller.pressKey(HandlerKeys.boxes);
		controller.releaseKey(HandlerKeys.boxes);
		assertEquals(debug, RoWConfig.drawDebug);
		assertEquals(boxes, RoWConfig.drawBoxes);
	}
}
