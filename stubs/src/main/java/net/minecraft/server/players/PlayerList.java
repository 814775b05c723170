// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public void broadcastSystemMessage(Component message, boolean bypassHiddenChat) { }
    public ServerPlayer getPlayer(UUID playerUUID) { return null; }
    public List<ServerPlayer> getPlayers() { return null; }
}
