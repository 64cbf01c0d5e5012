// Stand-in for the game's IntegratedServer: the single-player server whose local player's client runs in the same JVM.
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class IntegratedServer extends MinecraftServer {
	private final Minecraft mc;

	public IntegratedServer(Minecraft mc, File saveDir) {
		super(saveDir);
		this.mc = mc;
	}

	/** The client joins the player's world anew (as after the game's join or respawn packet): a new client world and client player. */
	protected void connect(EntityPlayerMP p) {
		if (localPlayer != null && localPlayer != p)
			return;
		World old = mc.field_71441_e;
		if (old != null) {
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(old));
			if (old.serverWorld != null)
				old.serverWorld.clientWorld = null;
		}
		localPlayer = p;
		WorldClient w = new WorldClient(p.field_70170_p.field_73011_w.field_76574_g);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(w));
		mc.func_71403_a(w, p);
	}

	public void stop() {
		super.stop();
		mc.func_71403_a(null, null);
	}
}
