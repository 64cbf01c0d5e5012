/*
 * Drives the two gun entities and the clothing items through the shared host from HostTest. Guns
 * are spawned or placed in a fresh area and the player is seated on them with ride. They are
 * turned by setting strafe and forward input on the client player, and fired by right clicks whose
 * outcome depends on the static RoWConfig flags. Those flags and the player's movement input are
 * static and shared between tests, so defaults() restores them after each test. Server and client
 * copies of a gun are compared through client(), which finds the client entity with the same id.
 */
package net.garvomex;

import static org.junit.Assert.*;

import java.util.List;

import net.garvomex.entity.BulletShot2;
import net.garvomex.entity.GunHowitzerLight;
import net.garvomex.entity.GunMachinegun50cal;
import net.garvomex.registry.RoWConfig;
import net.garvomex.registry.RoWItems;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Test;

public class GunsTest extends HostTest {
	@After
	public void defaults() {
		RoWConfig.allowBlankShooting = true;
		RoWConfig.allowServiceShooting = false;
		RoWConfig.howitzerStrength = 4;
		clientPlayer().field_70702_br = clientPlayer().field_70701_bs = 0;
		controller.setSneaking(false);
		controller.moveTo(0.5, 4, 0.5);
	}

	static <T extends Entity> List<T> near(Class<T> c, double x) {
		// The box runs from x - 16 to x + 130 and from z -16 to 16, at any height from -64 to 64,
		// so it covers a whole newArea area plus room for a shell flying along +x.
		return serverWorld().getEntitiesWithinAABB(c, AxisAlignedBB.func_72330_a(x - 16, -64, -16, x + 130, 64, 16));
	}

	/** Spawns a gun at the area's (x0, 4, 3), turned to yaw, and seats the player on it. */
	static <T extends Entity> T man(T gun, int x0, float yaw) {
		// The gun is spawned on the server and one tick is run so its client copy exists before
		// ride looks it up.
		gun.func_70012_b(x0 + 0.5, 4, 3.5, yaw, 0);
		serverWorld().func_72838_d(gun);
		tick(1);
		return ride(gun);
	}

	static <T extends Entity> T ride(T gun) {
		hold(null);
		assertTrue(controller.rightClickEntity(gun));
		tick(1);
		// The seating counts only once the client player's field_70154_o is the client copy of the
		// gun.
		assertSame(client(gun), clientPlayer().field_70154_o);
		return gun;
	}

	/** Turns the gun by strafing for n ticks, then stops. */
	static void aim(float strafe, float forward, int n) {
		clientPlayer().field_70702_br = strafe;
		clientPlayer().field_70701_bs = forward;
		tick(n);
		// Input is zeroed and one more tick is run so the last movement is settled on both sides
		// before the caller compares them.
		clientPlayer().field_70702_br = clientPlayer().field_70701_bs = 0;
		tick(1);
	}

	@Test
	public void howitzerIsPlacedAimedFiredAndTakenBack() {
		int x0 = newArea();
		controller.look(-90, 0);
		hold(new ItemStack(RoWItems.itemHowitzer));
		assertTrue(controller.rightClickBlock(x0, 3, 3, 1));
		assertNull(serverPlayer().field_71071_by.func_70448_g());
		tick(1);
		GunHowitzerLight gun = near(GunHowitzerLight.class, x0).get(0);
		assertEquals(x0 + 0.5, gun.field_70165_t, 1e-9);
		assertEquals(4, gun.field_70163_u, 1e-9);
		assertEquals(-90F, client(gun).field_70177_z, 0F);
		ride(gun);
		frame();
		// Strafing turns it and forward tilts it, on the client and, through PacketMovement, on the server.
		aim(1, -0.5F, 10);
		// Ten ticks of strafe 1 take the yaw from -90 to -100, one degree a tick. Forward -0.5
		// over the same ten ticks gives 5 in field_70125_A, again one degree a tick per unit of
		// input.
		assertEquals(-100F, client(gun).field_70177_z, 1e-3F);
		assertEquals(5F, client(gun).field_70125_A, 1e-3F);
		assertEquals(client(gun).field_70177_z, gun.field_70177_z, 0F);
		assertEquals(client(gun).field_70125_A, gun.field_70125_A, 0F);
		// A live shell with the configured strength explodes where it lands.
		RoWConfig.allowServiceShooting = true;
		RoWConfig.howitzerStrength = 2;
		serverWorld().playedSounds.clear();
		assertTrue(controller.rightClickEntity(gun));
		tick(1);
		assertTrue(serverWorld().playedSounds.contains("row:shot_howitzer"));
		assertTrue(clientWorld().spawnedParticles.contains("explode"));
		BulletShot2 shot = near(BulletShot2.class, x0).get(0);
		// The shell is ticked until field_70128_L is set, giving up after 200 ticks; the assertion
		// after the loop fails if it never was.
		for (int i = 0; i < 200 && !shot.field_70128_L; i++)
			tick(1);
		assertTrue(shot.field_70128_L);
		assertTrue(serverWorld().playedSounds.contains("random.explode"));
		assertTrue(shot.field_70165_t > x0 + 3);
		assertEquals(4, shot.field_70163_u, 1);
		// It breaks the floor where it lands, on both sides.
		tick(1);
		// The floor block at y 3 under the shell's final x and z must be gone in both worlds.
		for (World w : new World[] { serverWorld(), clientWorld() })
			assertSame(Blocks.field_150350_a, w.func_147439_a((int) Math.floor(shot.field_70165_t), 3, (int) Math.floor(shot.field_70161_v)));
		// A sneaking player breaks it and gets the item back.
		controller.setSneaking(true);
		controller.attackEntity(gun);
		assertTrue(gun.field_70128_L);
		// Drops are searched for in the gun's box grown by one block each way.
		List<EntityItem> drops = serverWorld().getEntitiesWithinAABB(EntityItem.class, gun.field_70121_D.expand(1, 1, 1));
		assertEquals(RoWItems.itemHowitzer, drops.get(0).func_92059_d().func_77973_b());
	}

	@Test
	public void firingModesFollowTheConfig() {
		int x0 = newArea();
		GunHowitzerLight gun = man(new GunHowitzerLight(serverWorld()), x0, -90);
		// Each row is {blank allowed, service allowed}: blank only, service only, then neither. A
		// click is accepted only when either flag is on.
		boolean[][] modes = { { true, false }, { false, true }, { false, false } };
		for (boolean[] m : modes) {
			RoWConfig.allowBlankShooting = m[0];
			RoWConfig.allowServiceShooting = m[1];
			serverWorld().playedSounds.clear();
			clientWorld().spawnedParticles.clear();
			assertEquals(m[0] || m[1], controller.rightClickEntity(gun));
			tick(1);
			assertEquals(m[0], serverWorld().playedSounds.contains("row:shot_howitzer"));
			assertEquals(m[0], clientWorld().spawnedParticles.contains("explode"));
			List<BulletShot2> shots = near(BulletShot2.class, x0);
			// Only service shooting spawns a BulletShot2; blank shooting gives only the sound and
			// the particles.
			assertEquals(m[1] ? 1 : 0, shots.size());
			// The shots are removed so the check inside the cycle, and the next mode, start with
			// none.
			for (BulletShot2 s : shots)
				s.func_70106_y();
			// A click inside the 22-tick cycle fires nothing more.
			tick(5);
			controller.rightClickEntity(gun);
			tick(20);
			assertEquals(0, near(BulletShot2.class, x0).size());
			// frequency counts repeats, so a second blank shot within the cycle would raise the
			// count to 2.
			assertEquals(m[0] ? 1 : 0, java.util.Collections.frequency(serverWorld().playedSounds, "row:shot_howitzer"));
		}
	}

	@Test
	public void machineGunAimReachesTheServerAndItFires() {
		int x0 = newArea();
		GunMachinegun50cal gun = man(new GunMachinegun50cal(serverWorld()), x0, -90);
		// The rider's yaw is read before aiming so its turn can be checked against the gun's.
		float riderYaw = serverPlayer().field_70177_z;
		// Strafe 2 for 20 ticks turns the yaw by 40 degrees, from -90 to -130: the same one degree
		// a tick per unit of strafe that the howitzer shows.
		aim(2, 0, 20);
		assertEquals(-130F, client(gun).field_70177_z, 1e-3F);
		assertEquals(-130F, gun.field_70177_z, 0F);
		// Its rounds are drawn with their own texture.
		assertTrue(ClientTest.drawn(gun).contains("textures/cannon/mg_shell.png"));
		// The rider turns with the gun.
		assertEquals(riderYaw - 40F, serverPlayer().field_70177_z, 1e-3F);
		RoWConfig.allowServiceShooting = true;
		controller.rightClickEntity(gun);
		tick(1);
		assertTrue(serverWorld().playedSounds.contains("row:shot_mg"));
		BulletShot2 shot = near(BulletShot2.class, x0).get(0);
		// The round leaves along the server's (turned) muzzle.
		double dx = gun.muzzlePos.getX() - gun.field_70165_t, dz = gun.muzzlePos.getZ() - gun.field_70161_v;
		// The direction of the shot's (field_70159_w, field_70179_y) pair must match the direction
		// from the gun to its muzzle within 0.05 radians.
		assertEquals(Math.atan2(dz, dx), Math.atan2(shot.field_70179_y, shot.field_70159_w), 0.05);
		GunMachinegun50cal c = client(gun);
		// The client's muzzle must point the same way as the server's, so both sides turned the
		// gun alike.
		assertEquals(Math.atan2(c.muzzlePos.getZ() - c.field_70161_v, c.muzzlePos.getX() - c.field_70165_t), Math.atan2(dz, dx), 1e-3);
		shot.func_70106_y();
	}

	@Test
	public void clothingIsCraftedAndWornWithItsOwnModelAndTexture() {
		// The coat's recipe gives the coat.
		assertEquals(RoWItems.itemSuitRusEngCoat, craft(" L ", "LAL", "D 2", 'L', Items.field_151116_aA, 'A', Items.field_151027_R,
				'D', new ItemStack(Items.field_151100_aR, 1, 2), '2', new ItemStack(Items.field_151100_aR, 1, 4)).func_77973_b());
		// Each row is {item, armour slot number, texture name, expected model}; the numbers run
		// from 0 for the caps to 3 for the boots.
		Object[][] kinds = { { RoWItems.itemSuitRusEngBoots, 3, "rus_eng_boots", ProxyClient.armourBoots },
				{ RoWItems.itemSuitRusEngPants, 2, "rus_eng_pants", ProxyClient.armourPants },
				{ RoWItems.itemSuitRusEngShirt, 1, "rus_eng_shirt", ProxyClient.armourShirt },
				{ RoWItems.itemSuitRusEngCoat, 1, "rus_eng_coat", ProxyClient.armourCoat },
				{ RoWItems.itemSuitRusEngCap, 0, "cap_rus_eng", ProxyClient.renderCap },
				{ RoWItems.itemSuitEnArmyCap, 0, "cap_en_arm", ProxyClient.renderCap },
				{ RoWItems.itemSuitBrodie, 0, "cap_brodie", ProxyClient.renderCap } };
		for (Object[] k : kinds) {
			ItemArmor item = (ItemArmor) k[0];
			boolean recipe = false;
			// Every recipe in the game's list is scanned; a piece passes if any recipe outputs it.
			for (IRecipe r : CraftingManager.func_77594_a().getRecipeList())
				recipe |= r.getRecipeOutput() != null && r.getRecipeOutput().func_77973_b() == item;
			assertTrue(item.func_77658_a(), recipe);
			ItemStack s = new ItemStack(item);
			int slot = (Integer) k[1];
			// Used on the air, the piece is worn in its armour slot.
			serverPlayer().field_71071_by.field_70460_b = new ItemStack[4];
			clientPlayer().field_71071_by.field_70460_b = new ItemStack[4];
			hold(s);
			controller.rightClickAir();
			// The armour array is indexed in reverse of the slot numbers used here, so slot 0 (a
			// cap) lands at index 3 and slot 3 (boots) at index 0.
			assertSame(item, serverPlayer().field_71071_by.field_70460_b[3 - slot].func_77973_b());
			assertSame(item, clientPlayer().field_71071_by.field_70460_b[3 - slot].func_77973_b());
			String tex = item.getArmorTexture(s, clientPlayer(), slot, null);
			assertEquals("row:textures/armour/" + k[2] + ".png", tex);
			mc.func_110434_K().func_110577_a(new ResourceLocation(tex));
			assertSame(k[3], item.getArmorModel(clientPlayer(), s, slot));
			// All three caps share renderCap, so that model is also drawn with the player once for
			// each cap.
			if (slot == 0)
				ProxyClient.renderCap.func_78088_a(clientPlayer(), 0, 0, 0, 0, 0, 0.0625F);
		}
		// Leaves both players without armour for later tests.
		serverPlayer().field_71071_by.field_70460_b = new ItemStack[4];
		clientPlayer().field_71071_by.field_70460_b = new ItemStack[4];
	}
}
