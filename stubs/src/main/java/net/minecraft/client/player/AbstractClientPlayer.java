// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel clientLevel, GameProfile gameProfile) {
        // Starts at the origin facing 0 here; the game uses the level's shared spawn position and
        // angle.
        super(clientLevel, BlockPos.ZERO, 0.0F, gameProfile);
    }

    private GameType gameMode() {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        PlayerInfo info = connection == null ? null : connection.getPlayerInfo(getUUID());
        return info == null ? GameType.SURVIVAL : info.getGameMode();
    }

    @Override
    public boolean isSpectator() { return gameMode() == GameType.SPECTATOR; }

    @Override
    public boolean isCreative() { return gameMode() == GameType.CREATIVE; }

    // Always the default skin, Steve (the mod's mixin swaps it on RETURN).
    public PlayerSkin getSkin() {
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"), null, null, null, PlayerSkin.Model.WIDE, true);
    }
}
