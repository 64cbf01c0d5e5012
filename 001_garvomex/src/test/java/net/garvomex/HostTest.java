package net.garvomex;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;

/**
 * Starts the program once per JVM as the host does: the client (with its display), the loader
 * loading RoW on the client side, and the integrated server; the player stands on a stone floor
 * (y 3) around the origin. Each test takes its own area with {@link #newArea()}.
 */
public abstract class HostTest {
	protected static Minecraft mc;
	protected static IntegratedServer server;
	protected static PlayerControllerMP controller;
	private static int areas;

	static {
		deleteTree(new File("saves"));
		server = Launch.startClient(new File("."), "net.garvomex.RoW");
		mc = Minecraft.func_71410_x();
		controller = new PlayerControllerMP(mc, server);
	}

	protected static World serverWorld() {
		return server.localPlayer.field_70170_p;
	}

	protected static WorldClient clientWorld() {
		return mc.field_71441_e;
	}

	protected static EntityPlayerMP serverPlayer() {
		return server.localPlayer;
	}

	protected static EntityClientPlayerMP clientPlayer() {
		return mc.field_71439_g;
	}

	/** Ticks the integrated server, then the client, n times. */
	protected static void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
			mc.func_71407_l();
		}
	}

	/** Draws one frame of the client. */
	protected static void frame() {
		mc.func_71411_J();
	}

	/** A fresh area: a stone floor at y 3 over x0-8..x0+120, z -8..8; the player stands at (x0+0.5, 4, 0.5) facing +z. Returns x0. */
	protected static int newArea() {
		int x0 = 1000 * ++areas;
		Launch.stoneFloor(serverWorld(), x0 - 8, -8, x0 + 120, 8);
		controller.moveTo(x0 + 0.5, 4, 0.5);
		controller.look(0, 0);
		tick(1);
		return x0;
	}

	/** Puts the stack in the selected hotbar slot on the server and a copy on the client. */
	protected static void hold(ItemStack s) {
		serverPlayer().field_71071_by.func_70299_a(serverPlayer().field_71071_by.field_70461_c, s);
		clientPlayer().field_71071_by.func_70299_a(clientPlayer().field_71071_by.field_70461_c, s == null ? null : s.func_77946_l());
	}

	/** The client copy of a server entity: the client world's entity with the same id. */
	@SuppressWarnings("unchecked")
	protected static <T extends Entity> T client(T server) {
		return (T) clientWorld().func_73045_a(server.func_145782_y());
	}

	/** Lays the rows into a 3x3 crafting grid and asks the game's crafting manager for the result. */
	protected static ItemStack craft(Object... spec) {
		InventoryCrafting grid = new InventoryCrafting(new Container() {
			public boolean func_75145_c(EntityPlayer p) {
				return true;
			}
		}, 3, 3);
		int rows = 0;
		while (spec[rows] instanceof String)
			rows++;
		for (int y = 0; y < rows; y++)
			for (int x = 0; x < ((String)spec[y]).length(); x++)
				for (int k = rows; k < spec.length; k += 2)
					if (spec[k].equals(((String)spec[y]).charAt(x)) && spec[k + 1] != null) {
						Object o = spec[k + 1];
						grid.func_70299_a(y * 3 + x, o instanceof ItemStack ? ((ItemStack)o).func_77946_l() : new ItemStack((Item)o));
					}
		return CraftingManager.func_77594_a().func_82787_a(grid, serverWorld());
	}

	private static void deleteTree(File f) {
		File[] in = f.listFiles();
		if (in != null)
			for (File c : in)
				deleteTree(c);
		f.delete();
	}
}
