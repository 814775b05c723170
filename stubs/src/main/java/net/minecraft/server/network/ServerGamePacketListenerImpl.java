// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private boolean disconnected;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /**
     * Logs and removes the player but sends no packet, unlike the game.
     */
    public void disconnect(Component reason) {
        if (disconnected) return;
        disconnected = true;
        standin.Trace.event("disconnect " + player.getGameProfile().getName() + ": " + reason.getString());
        player.server.getPlayerList().remove(player);
    }
}
