/*
 * Keeps a track map for each dimension in RoW.trackHelper and sends the server's track set to
 * clients. On the server, a player logging in, respawning or changing dimension triggers a send of
 * the track set for the player's world. Server worlds load their map from saved data on world load
 * and drop it on unload, while a client world gets its own remote copy only when its dimension has
 * no entry yet.
 */
package net.garvomex.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.garvomex.RoW;
import net.garvomex.helpers.TrackHelper;

public class HandlerTrack {
    @SubscribeEvent
    public void on(final PlayerEvent.PlayerRespawnEvent e) {
        // Server only; sends the whole track set of the player's current world, using the map
        // registered for that dimension at world load.
        if (!e.player.field_70170_p.field_72995_K) {
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }

    @SubscribeEvent
    public void on(final PlayerEvent.PlayerChangedDimensionEvent e) {
        // Handled the same way as a respawn.
        if (!e.player.field_70170_p.field_72995_K) {
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }

    @SubscribeEvent
    public void on(final PlayerEvent.PlayerLoggedInEvent e) {
        // Handled the same way as a respawn, so a player joining also receives the track set.
        if (!e.player.field_70170_p.field_72995_K) {
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }

    /**
     * Forge bus. A server world loads its dimension's track map from the world's saved data; a
     * client world starts an empty copy unless the integrated server's map is already there.
     */
    @SubscribeEvent
    public void on(final WorldEvent.Load e) {
        World world = e.world;
        if (!world.field_72995_K) {
            // Looks for saved data under TrackHelper.NAME; if there is none, a fresh map is
            // created and registered with the world's storage so it is kept with the world's data.
            TrackHelper helper = (TrackHelper) world.perWorldStorage.func_75742_a(TrackHelper.class, TrackHelper.NAME);
            if (helper == null) {
                helper = new TrackHelper(TrackHelper.NAME);
                world.perWorldStorage.func_75745_a(TrackHelper.NAME, helper);
            }
            // Keyed by dimension id, so a later load of the same dimension replaces the entry.
            RoW.trackHelper.put(world.field_73011_w.field_76574_g, helper);
        } else if (RoW.getTrackManager(world) == null) {
            TrackHelper helper = new TrackHelper(TrackHelper.NAME);
            helper.remote = true;
            RoW.trackHelper.put(world.field_73011_w.field_76574_g, helper);
        }
    }

    @SubscribeEvent
    public void on(final WorldEvent.Unload e) {
        // Only server worlds remove their entry; a client copy stays in the map, and the client
        // branch of the load handler then finds it for the same dimension id.
        if (!e.world.field_72995_K) RoW.trackHelper.remove(e.world.field_73011_w.field_76574_g);
    }
}
