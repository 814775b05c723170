// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

// One tab-list entry.
public class PlayerInfo {
    private final GameProfile profile;
    private GameType gameMode = GameType.SURVIVAL;
    private int latency;

    public PlayerInfo(GameProfile profile, boolean enforceSecureChat) {
        this.profile = profile;
    }

    public GameProfile getProfile() { return profile; }
    // The integrated server's player, if there is one, decides (as its game-mode packets would).
    public GameType getGameMode() {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        ServerPlayer player = server == null ? null : server.getPlayerList().getPlayer(profile.getId());
        return player != null ? player.gameMode.getGameModeForPlayer() : gameMode;
    }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }
    public int getLatency() { return latency; }
    public PlayerSkin getSkin() { return DefaultPlayerSkin.get(profile.getId()); }
}
