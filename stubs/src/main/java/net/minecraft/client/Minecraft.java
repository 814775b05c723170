// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import standin.Trace;

/**
 * The single-player client. The host builds it once (new Minecraft()), then sets level, player and the
 * integrated server; tick() is one client tick and renderFrame() one GUI frame. Input goes through
 * mouseClick / keyPress / charTyped (gui-scaled coordinates).
 */
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui;
    public final GameRenderer gameRenderer;
    public final LevelRenderer levelRenderer;
    public final ParticleEngine particleEngine;
    private final Window window = new Window(854, 480);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher;
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private boolean pause;
    private double mouseX;
    private double mouseY;

    public Minecraft() {
        instance = this;
        this.gui = new Gui(this);
        this.gameRenderer = new GameRenderer(this);
        this.levelRenderer = new LevelRenderer(this);
        this.particleEngine = new ParticleEngine();
        this.musicManager = new MusicManager(this);
        this.entityRenderDispatcher = new EntityRenderDispatcher(this);
        // the integrated server tells the client which menu its player opened
        Player.MENU_OPENED = (p, menu, title) -> {
            if (player != null && p.getUUID().equals(player.getUUID())) MenuScreens.openScreen(menu, this, title);
        };
    }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }
    public MusicManager getMusicManager() { return musicManager; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
    public void setSingleplayerServer(IntegratedServer server) { this.singleplayerServer = server; }
    public boolean hasSingleplayerServer() { return singleplayerServer != null; }
    public boolean isLocalServer() { return singleplayerServer != null; }
    public boolean isPaused() { return pause; }
    public boolean isSameThread() { return true; }
    public void execute(Runnable task) { task.run(); }
    public boolean isWindowActive() { return true; }

    public void setScreen(Screen guiScreen) {
        if (screen != null) screen.removed();
        if (guiScreen == null && level == null) guiScreen = new TitleScreen();
        screen = guiScreen;
        Trace.event("screen: " + (guiScreen == null ? "none" : guiScreen.getClass().getSimpleName()));
        if (guiScreen != null) {
            guiScreen.added();
            guiScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
        updatePause();
    }

    private void updatePause() {
        pause = singleplayerServer != null && screen != null && screen.isPauseScreen();
    }

    // As the game's ESC in a world: opens the pause menu.
    public void pauseGame(boolean pauseOnly) {
        if (screen == null) setScreen(new PauseScreen(!pauseOnly));
    }

    /** Leaves the world: level and player go, the title screen opens. */
    public void disconnect() {
        level = null;
        player = null;
        setScreen(new TitleScreen());
    }

    /** One client tick: ClientTickEvent.Pre, the player, the screen, the HUD, ClientTickEvent.Post. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        updatePause();
        if (player != null && !pause) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        if (screen != null) screen.tick();
        gui.tick(pause);
        gameRenderer.tick();
        if (level != null && !pause) particleEngine.tick();
        musicManager.tick();
        soundManager.tick(pause);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** One GUI frame: clears Trace.drawn, then the HUD (with its events) and the open screen. */
    public void renderFrame() {
        renderFrame(1.0F);
    }

    public void renderFrame(float partialTick) {
        Trace.drawn.clear();
        GuiGraphics graphics = new GuiGraphics(this);
        DeltaTracker deltaTracker = new DeltaTracker.DefaultValue(partialTick);
        if (level != null) {
            levelRenderer.renderLevel(deltaTracker);
            gui.render(graphics, deltaTracker);
        }
        if (screen != null) {
            int mx = (int) mouseX;
            int my = (int) mouseY;
            screen.render(graphics, mx, my, partialTick);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mx, my, partialTick));
        }
        graphics.flush();
    }

    // Input (gui-scaled coordinates; key codes are GLFW's).
    public boolean mouseClick(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (screen == null) return false;
        boolean handled = screen.mouseClicked(x, y, button);
        if (screen != null) screen.mouseReleased(x, y, button);
        return handled;
    }

    public void mouseMove(double x, double y) {
        mouseX = x;
        mouseY = y;
        if (screen != null) screen.mouseMoved(x, y);
    }

    public boolean keyPress(int keyCode) {
        if (screen != null) return screen.keyPressed(keyCode, 0, 0);
        if (level == null || player == null) return false;
        if (keyCode == 256) {
            pauseGame(false);
            return true;
        }
        if (keyCode == 69) {   // E: the inventory
            setScreen(new InventoryScreen(player));
            return true;
        }
        if (keyCode == 81) {   // Q: drop the selected item
            player.drop(false);
            return true;
        }
        return false;
    }

    public boolean charTyped(char c) {
        return screen != null && screen.charTyped(c, 0);
    }
}
