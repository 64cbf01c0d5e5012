// Stand-in for the launchwrapper's Launch: the blackboard and the host's main, which starts the client with its
// integrated server (or, with --server, a dedicated server), loads the @Mod classes named and runs the game loop.
package net.minecraft.launchwrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.Display;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;

public class Launch {
	public static Map<String, Object> blackboard = new HashMap<String, Object>();

	static {
		blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
	}

	/** Arguments: the @Mod class names, `--seconds N` (default 5), `--dir D` (run folder, default the current one), `--server` (dedicated). */
	public static void main(String[] args) {
		double seconds = 5;
		boolean dedicated = false;
		File dir = new File(".");
		List<String> mods = new ArrayList<String>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--seconds"))
				seconds = Double.parseDouble(args[++i]);
			else if (args[i].equals("--dir"))
				dir = new File(args[++i]);
			else if (args[i].equals("--server"))
				dedicated = true;
			else
				mods.add(args[i]);
		}
		String[] names = mods.toArray(new String[0]);
		MinecraftServer server = dedicated ? startServer(dir, names) : startClient(dir, names);
		Minecraft mc = dedicated ? null : Minecraft.func_71410_x();
		long start = System.nanoTime(), end = start + (long)(seconds * 1e9), next = start;
		int ticks = 0, frames = 0;
		while (System.nanoTime() < end && (mc == null || !Display.isCloseRequested())) {
			while (System.nanoTime() >= next) {
				server.tick();
				if (mc != null)
					mc.func_71407_l();
				ticks++;
				next += 50000000L;
			}
			if (mc != null) {
				mc.func_71411_J();
				Display.sync(60);
				frames++;
			} else
				sleep(next);
		}
		server.stop();
		if (mc != null)
			mc.func_71400_g();
		System.out.println("Ran " + ticks + " ticks and " + frames + " frames");
	}

	private static void sleep(long until) {
		try {
			Thread.sleep(Math.max(0, (until - System.nanoTime()) / 1000000));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Starts the client (its Display), loads the mods on the client side, then the integrated server; the local player stands on a stone floor around the origin. */
	public static IntegratedServer startClient(File dir, String... mods) {
		Minecraft mc = new Minecraft(854, 480);
		mc.func_71384_a();
		Loader.loadMods(Side.CLIENT, dir, mods);
		mc.func_110436_a();
		IntegratedServer server = new IntegratedServer(mc, new File(dir, "saves/world"));
		stoneFloor(server.worldServerForDimension(0), -16, -16, 16, 16);
		server.login("Player", 0, 0.5, 4, 0.5);
		return server;
	}

	/** Loads the mods on the server side and starts a dedicated server with the overworld on a stone floor; no client. */
	public static MinecraftServer startServer(File dir, String... mods) {
		Loader.loadMods(Side.SERVER, dir, mods);
		MinecraftServer server = new MinecraftServer(new File(dir, "saves/world"));
		stoneFloor(server.worldServerForDimension(0), -16, -16, 16, 16);
		return server;
	}

	/** Stone at y 3 over x0..x1, z0..z1 where the cell is empty (a loaded world keeps its blocks). */
	public static void stoneFloor(World w, int x0, int z0, int x1, int z1) {
		for (int x = x0; x <= x1; x++)
			for (int z = z0; z <= z1; z++)
				if (w.func_147437_c(x, 3, z))
					w.func_147465_d(x, 3, z, Blocks.stone, 0, 2);
	}
}
