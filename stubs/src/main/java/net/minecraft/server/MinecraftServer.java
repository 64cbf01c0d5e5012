// Stand-in for the game's MinecraftServer: one server world per dimension, the server players, the tick loop and a save folder.
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer {
	private static MinecraftServer server;
	public final File saveDir;
	public final Map<Integer, World> worlds = new TreeMap<Integer, World>();
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	/** The server player whose client runs in this JVM (single player); null without one. */
	public EntityPlayerMP localPlayer;
	public int tickCounter;

	public MinecraftServer(File saveDir) {
		this.saveDir = saveDir;
		server = this;
	}

	public static MinecraftServer getServer() {
		return server;
	}

	/** True when the local player's world has a client copy to send to. */
	public boolean hasClient() {
		return localPlayer != null && localPlayer.field_70170_p.clientWorld != null;
	}

	/** The dimension's world, made (and loaded from the save folder if saved there) on first use. */
	public World worldServerForDimension(int dim) {
		World w = worlds.get(dim);
		if (w == null) {
			worlds.put(dim, w = loadWorld(dim));
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
		}
		return w;
	}

	/** A new server world read from the save folder (empty if nothing is saved there); it is not added to the running ones. */
	public World loadWorld(int dim) {
		World w = new World(dim, false);
		NBTTagCompound t = read(new File(saveDir, "DIM" + dim + ".dat"));
		if (t != null)
			w.load(t);
		return w;
	}

	/** Logs a player in at a position: it joins the world and gets a connection; the login event follows. */
	public EntityPlayerMP login(String name, int dim, double x, double y, double z) {
		EntityPlayerMP p = new EntityPlayerMP(worldServerForDimension(dim), name);
		new NetHandlerPlayServer(NetworkManager.LOCAL, p);
		NBTTagCompound t = read(new File(saveDir, "players/" + name + ".dat"));
		if (t != null)
			p.func_70020_e(t);
		else
			p.func_70012_b(x, y, z, 0, 0);
		p.field_70170_p.func_72838_d(p);
		players.add(p);
		connect(p);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(p));
		return p;
	}

	/** Moves a player to another dimension's world at a position; the dimension-change event follows. */
	public void transferPlayer(EntityPlayerMP p, int dim, double x, double y, double z) {
		if (p.field_70154_o != null)
			p.func_70078_a(null);
		p.field_70170_p.field_72996_f.remove(p);
		p.field_70170_p.playerEntities.remove(p);
		worldServerForDimension(dim).func_72838_d(p);
		p.func_70012_b(x, y, z, p.field_70177_z, p.field_70125_A);
		connect(p);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent(p));
	}

	/** Brings a player back to life at a position in the overworld; the respawn event follows. */
	public void respawnPlayer(EntityPlayerMP p, double x, double y, double z) {
		if (p.field_70170_p.field_73011_w.field_76574_g != 0) {
			p.field_70170_p.field_72996_f.remove(p);
			p.field_70170_p.playerEntities.remove(p);
		}
		p.field_70128_L = false;
		p.setHealth(20.0F);
		worldServerForDimension(0).func_72838_d(p);
		p.func_70012_b(x, y, z, 0, 0);
		connect(p);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(p));
	}

	/** Gives a player that joined or changed world its client; a dedicated server has none. */
	protected void connect(EntityPlayerMP p) {
	}

	/** One server tick: every world ticks (players post their tick events from their own update). */
	public void tick() {
		tickCounter++;
		for (World w : new ArrayList<World>(worlds.values()))
			w.tick();
	}

	/** Writes every world and player to the save folder. */
	public void saveAll() {
		for (World w : worlds.values()) {
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(w));
			write(w.save(), new File(saveDir, "DIM" + w.field_73011_w.field_76574_g + ".dat"));
		}
		for (EntityPlayerMP p : players) {
			NBTTagCompound t = new NBTTagCompound();
			p.func_70109_d(t);
			write(t, new File(saveDir, "players/" + p.func_70005_c_() + ".dat"));
		}
	}

	/** Saves, then unloads the worlds. */
	public void stop() {
		saveAll();
		for (World w : worlds.values())
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(w));
		worlds.clear();
		players.clear();
		localPlayer = null;
		if (server == this)
			server = null;
	}

	private static NBTTagCompound read(File f) {
		if (!f.exists())
			return null;
		try (InputStream in = new FileInputStream(f)) {
			return CompressedStreamTools.readCompressed(in);
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + f, e);
		}
	}

	private static void write(NBTTagCompound t, File f) {
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			CompressedStreamTools.writeCompressed(t, out);
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + f, e);
		}
	}
}
