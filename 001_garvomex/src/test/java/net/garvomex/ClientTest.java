/*
 * Checks client-side behaviour of rolling stock and track: which textures the entity renderer
 * binds, how many vertices the track block handler emits, which looping sounds follow a stock and
 * how their volume and pitch respond, particle spawning, and the debug key toggles. Stock is
 * placed through CartsTest.place and the client copy is fetched with client(). Several checks
 * reach private fields of the sound handler, MovingSound and RendererTrack by reflection, and any
 * object swapped in is restored in a finally block so later tests see the usual state.
 */
package net.garvomex;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import cpw.mods.fml.client.registry.RenderingRegistry;
import net.garvomex.audio.SoundCompressor;
import net.garvomex.audio.SoundFirebox;
import net.garvomex.audio.SoundSSWMotor;
import net.garvomex.audio.SoundStockRoll;
import net.garvomex.audio.SoundStockSkirr;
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
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.particle.EntityExplodeFX;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.obj.Face;
import net.minecraftforge.client.model.obj.GroupObject;
import net.minecraftforge.client.model.obj.Vertex;
import net.minecraftforge.client.model.obj.WavefrontObject;

import org.junit.Test;

public class ClientTest extends HostTest {

	/** The looping sound of the class that follows the entity, from the client's sound handler; null if none plays. */
	@SuppressWarnings("unchecked")
	private static <T extends MovingSound> T sound(Class<T> c, Entity e) throws Exception {
		// Iterates a copy of the handler's private playing list and matches on any Entity-typed
		// field declared in c itself that holds this very instance; fields inherited from a
		// superclass are not searched.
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
		// Only fields declared on MovingSound are found; a subclass's own fields would throw
		// NoSuchFieldException here.
		Field f = MovingSound.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getFloat(s);
	}

	@SuppressWarnings("unchecked")
	private static RoWRollingStock stock(RSEnum kind) throws Exception {
		// The stock's class is loaded from the name in RSClass, so each kind is checked against
		// the class it claims.
		return CartsTest.place(newArea(), kind, (Class<RoWRollingStock>) Class.forName(kind.RSClass));
	}

	private static int count(Class<?> c) {
		int n = 0;
		// Counts particles of class c currently held by the client's particle renderer, so a
		// before-and-after difference measures what one tick spawned.
		for (EntityFX fx : mc.field_71452_i.field_78876_b)
			n += c.isInstance(fx) ? 1 : 0;
		return n;
	}

	/** The textures the renderer binds while it draws the client copy of the entity. */
	static List<String> drawn(Entity e) {
		final List<String> bound = new ArrayList<String>();
		final TextureManager textures = RenderManager.field_78727_a.field_78724_e;
		// The replacement manager records each texture and still forwards the bind, so drawing
		// proceeds normally; the original is restored even if rendering fails.
		RenderManager.field_78727_a.field_78724_e = new TextureManager(null) {
			public void func_110577_a(ResourceLocation r) {
				bound.add(r.getResourcePath());
				textures.func_110577_a(r);
			}
		};
		try {
			// A false return means the renderer drew nothing, which would make the recorded list
			// meaningless.
			assertTrue(RenderManager.field_78727_a.func_147937_a(client(e), 0.5F));
		} finally {
			RenderManager.field_78727_a.field_78724_e = textures;
		}
		return bound;
	}

	@Test
	public void stockIsDrawnWithTheTexturesOfItsState() throws Exception {
		RoWRollingStock yer = stock(RSEnum.YER_62), oil = stock(RSEnum.YER_62_OIL), tender = stock(RSEnum.TENDER_CHEREPANOV);
		frame();
		// The modified Yer (the oil-fired one) has the long cab, the plain one the short cab.
		String cab = "textures/stock/loco/yer/cabin_p.png", longCab = "textures/stock/loco/yer/cabin_long_p.png";
		assertTrue(drawn(oil).contains(longCab));
		assertFalse(drawn(oil).contains(cab));
		assertTrue(drawn(yer).contains(cab));
		assertFalse(drawn(yer).contains(longCab));
		// The tender shows its coal once fuelled.
		String coal = "textures/stock/tender/ov/tender_ov_coal.png";
		// Empty before fuelling; right-clicking with 16 coal fills the tender, and the client must
		// learn of it within one tick.
		assertFalse(drawn(tender).contains(coal));
		hold(new ItemStack(Items.field_151044_h, 16));
		controller.rightClickEntity(tender);
		tick(1);
		assertTrue(drawn(tender).contains(coal));
	}

	@Test
	public void trackIsDrawnByItsBlockHandlerUnlessUseTESRIsSet() throws Exception {
		int x0 = newArea();
		hold(new ItemStack(RoWItems.itemRails, 1, 1));
		controller.rightClickBlock(x0, 3, 3, 1);
		tick(1);
		// One triangle in the straight's model stands in for the missing art.
		Field f = RendererTrack.class.getDeclaredField("single");
		f.setAccessible(true);
		WavefrontObject single = (WavefrontObject) f.get(RenderingRegistry.blockHandlers.get(RoWBlocks.trackNormal.func_149645_b()));
		GroupObject triangle = new GroupObject();
		Face face = new Face();
		face.vertices = new Vertex[] { new Vertex(0, 0, 0), new Vertex(1, 0, 0), new Vertex(0, 0, 1) };
		triangle.faces.add(face);
		// Triangle is removed in finally so the shared model is unchanged for later tests.
		single.groupObjects.add(triangle);
		try {
			RenderBlocks rb = new RenderBlocks(clientWorld());
			// Sixteen segments of the straight go to the tessellator, or none once the tile renderer draws them.
			for (boolean tesr : new boolean[] { false, true }) {
				RoWConfig.useTESR = tesr;
				Tessellator.field_78398_a.func_78382_b();
				rb.func_147805_b(RoWBlocks.trackNormal, x0, 4, 3);
				// Sixteen segments, each emitting the added triangle's three vertices, give 48
				// when the block handler draws and 0 when useTESR leaves drawing to the tile
				// renderer.
				assertEquals(tesr ? 0 : 16 * 3, Tessellator.field_78398_a.func_78381_a() / 32);
				frame();
			}
		} finally {
			single.groupObjects.remove(triangle);
			RoWConfig.useTESR = false;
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
			// One update of the client's sound handler lets the moving sound read the new speed
			// and position.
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
		// Every sound the server played under the row: prefix must appear as a quoted key in
		// sounds.json; substring(4) strips the prefix.
		for (String s : serverWorld().playedSounds)
			if (s.startsWith("row:"))
				assertTrue(s, json.contains("\"" + s.substring(4) + "\""));
		controller.moveTo(x0 + 0.5, 4, 0.5);
		// Killing the loco on the server must stop its looping sounds on the client within two
		// ticks.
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
		// Notch index 3 must bring the motor pitch to 1.375; 100 handler updates give it time to
		// settle.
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
		// Fuel and regulator are set on the client copy, where smoke and steam are spawned.
		c.fuel = ov.fuel = 1000;
		c.setRegulator(90);
		c.lastWheelQuad = 0;
		c.wheelAngle[0] = 45F;
		tick(1);
		assertTrue(count(ParticleSmokePuff.class) > smoke);
		// The wheel state is set so that one tick spawns at least three steam puffs besides new
		// smoke.
		assertTrue(count(EntityExplodeFX.class) >= steam + 3);
	}

	@Test
	public void debugKeysToggleDebugRowsAndTrackBoxes() throws Exception {
		stock(RSEnum.YER_62_OIL);
		// The starting flags are saved so the second pair of presses can prove each key flips back
		// to them, leaving the config as found.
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
