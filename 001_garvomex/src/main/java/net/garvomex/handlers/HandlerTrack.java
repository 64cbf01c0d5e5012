package net.garvomex.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.garvomex.RoW;

public class HandlerTrack {
    @SubscribeEvent
    public void on(final PlayerEvent.PlayerRespawnEvent e) {
        if (!e.player.field_70170_p.field_72995_K) {
            // The server resends the track set on respawn. The client-side event does nothing.
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }

    @SubscribeEvent
    public void on(final PlayerEvent.PlayerChangedDimensionEvent e) {
        if (!e.player.field_70170_p.field_72995_K) {
            // After a dimension change, the player's current world supplies the track set.
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }

    @SubscribeEvent
    public void on(final PlayerEvent.PlayerLoggedInEvent e) {
        if (!e.player.field_70170_p.field_72995_K) {
            // At login, the track set is sent so clients start with the current tracks.
            RoW.getTrackManager(e.player.field_70170_p).sendTracksetToClients(e.player.field_70170_p);
        }
    }
}
