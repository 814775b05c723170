// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class PlayerInfo {
    private final GameProfile profile;

    /**
     * The enforceSecureChat flag is ignored here.
     */
    public PlayerInfo(GameProfile profile, boolean enforceSecureChat) {
        this.profile = profile;
    }

    // The integrated server's player decides (as its game-mode packets would).
    public GameType getGameMode() {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        ServerPlayer player = server == null ? null : server.getPlayerList().getPlayer(profile.getId());
        return player != null ? player.gameMode.getGameModeForPlayer() : GameType.SURVIVAL;
    }
}
