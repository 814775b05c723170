// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import standin.Trace;

// The client's player. The host mirrors the server player onto it every tick.
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    protected final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection) {
        super(level, connection.getLocalGameProfile());
        this.minecraft = minecraft;
        this.connection = connection;
    }

    // Q: the server player drops the selected item (or stack).
    public boolean drop(boolean fullStack) {
        // Acts on the server player directly here; the game sends a player-action packet instead.
        ServerPlayer serverPlayer = serverPlayer();
        return serverPlayer != null && serverPlayer.drop(fullStack);
    }

    private ServerPlayer serverPlayer() {
        return minecraft.getSingleplayerServer().getPlayerList().getPlayer(getUUID());
    }

    @Override
    public void displayClientMessage(Component chatComponent, boolean actionBar) {
        if (actionBar) {
            minecraft.gui.setOverlayMessage(chatComponent, false);
        } else {
            // Traced here; the game adds it to the chat.
            Trace.chat(chatComponent.getString());
        }
    }

    @Override
    public void sendSystemMessage(Component component) {
        displayClientMessage(component, false);
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playLocalSound(getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch, false);
    }

    @Override
    public void closeContainer() {
        // A direct server call here; the game sends a container-close packet.
        ServerPlayer serverPlayer = serverPlayer();
        if (serverPlayer != null) serverPlayer.doCloseContainer();
        super.closeContainer();
    }
}
