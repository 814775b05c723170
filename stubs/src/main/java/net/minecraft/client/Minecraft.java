// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    public Font font;
    public GameRenderer gameRenderer;
    public ClientLevel level;
    public Options options;
    public LocalPlayer player;
    public Screen screen;
    public ClientPacketListener getConnection() { return null; }
    public static Minecraft getInstance() { return null; }
    public MusicManager getMusicManager() { return null; }
    public IntegratedServer getSingleplayerServer() { return null; }
    public SoundManager getSoundManager() { return null; }
    public Window getWindow() { return null; }
    public boolean isPaused() { return false; }
    public void setScreen(Screen guiScreen) { }
}
