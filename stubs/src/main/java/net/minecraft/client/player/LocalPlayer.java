// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ItemStack;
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

    // Q: takes the selected item (or stack) out and asks the server to drop it; the server player drops it.
    public boolean drop(boolean fullStack) {
        ItemStack stack = getInventory().removeFromSelected(fullStack);
        ServerPlayer serverPlayer = serverPlayer();
        if (serverPlayer != null) serverPlayer.drop(fullStack);
        return !stack.isEmpty();
    }

    private ServerPlayer serverPlayer() {
        var server = minecraft.getSingleplayerServer();
        return server == null ? null : server.getPlayerList().getPlayer(getUUID());
    }

    // Action-bar text goes to the HUD (drawn next frame), other text to chat (Trace.chat).
    @Override
    public void displayClientMessage(Component chatComponent, boolean actionBar) {
        if (actionBar) {
            minecraft.gui.setOverlayMessage(chatComponent, false);
        } else {
            Trace.chat(chatComponent.getString());
        }
    }

    @Override
    public void sendSystemMessage(Component component) {
        displayClientMessage(component, false);
    }

    // A sound only this player hears.
    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playLocalSound(getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch, false);
    }

    @Override
    public void closeContainer() {
        ServerPlayer serverPlayer = serverPlayer();
        if (serverPlayer != null) serverPlayer.doCloseContainer();
        super.closeContainer();
    }
}
