// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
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
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import standin.Trace;

// The single-player client: tick() is one client tick, renderFrame() one GUI frame.
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final GameRenderer gameRenderer = new GameRenderer();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window(854, 480);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private boolean pause;
    private int mouseX;
    private int mouseY;

    public Minecraft() {
        instance = this;
        // the integrated server tells the client which menu its player opened (both share the menu object)
        Player.MENU_OPENED = (p, menu, title) -> {
            if (player != null && p.getUUID().equals(player.getUUID())) openMenuScreen(menu, title);
        };
    }

    private void openMenuScreen(AbstractContainerMenu menu, Component title) {
        player.containerMenu = menu;
        // Only chest menus get a ContainerScreen and every other menu gets a blank screen, while
        // the game picks the screen for each menu type from its registered screen factories.
        setScreen(menu instanceof ChestMenu chest ? new ContainerScreen(chest, player.getInventory(), title) : new PlainMenuScreen(menu, title));
    }

    private static final class PlainMenuScreen extends AbstractContainerScreen<AbstractContainerMenu> {
        PlainMenuScreen(AbstractContainerMenu menu, Component title) {
            super(menu, null, title);
        }

        @Override
        protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) { }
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
    public boolean isPaused() { return pause; }

    public void setScreen(Screen guiScreen) {
        if (screen != null) screen.removed();
        if (guiScreen == null && level == null) guiScreen = new TitleScreen();
        screen = guiScreen;
        Trace.event("screen: " + (guiScreen == null ? "none" : guiScreen.getClass().getSimpleName()));
        if (guiScreen != null) guiScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        updatePause();
    }

    private void updatePause() {
        // Overlays and a server opened to LAN are not considered here, whereas the game also
        // pauses for a pausing overlay and never pauses a published server.
        pause = singleplayerServer != null && screen != null && screen.isPauseScreen();
    }

    public void disconnect() {
        if (player != null) NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut());
        level = null;
        player = null;
        setScreen(new TitleScreen());
    }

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
        if (level != null && !pause) particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // One GUI frame: clears Trace.drawn, then the HUD and the open screen.
    public void renderFrame() {
        Trace.drawn.clear();
        GuiGraphics graphics = new GuiGraphics(this);
        // The partial tick is always 1.0, so nothing is interpolated between ticks as the game
        // does each frame.
        DeltaTracker deltaTracker = new DeltaTracker.DefaultValue(1.0F);
        if (level != null) {
            levelRenderer.renderLevel(deltaTracker);
            gui.render(graphics, deltaTracker);
        }
        if (screen != null) {
            screen.render(graphics, mouseX, mouseY, 1.0F);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY, 1.0F));
        }
    }

    public void mouseClick(double x, double y, int button) {
        // The pointer moves only on clicks here, so frames render with the last click point, while
        // the game tracks every move.
        mouseX = (int) x;
        mouseY = (int) y;
        if (screen != null) screen.mouseClicked(x, y, button);
    }

    public void keyPress(int keyCode) {
        if (screen != null) {
            screen.keyPressed(keyCode, 0, 0);
        } else if (player != null) {
            // Key codes are fixed here rather than read from rebindable key mappings, and Q never
            // drops a whole stack, as the game does with Control held.
            switch (keyCode) {
                case 256 -> setScreen(new PauseScreen(true));      // Esc
                case 69 -> setScreen(player.isCreative() ? new CreativeModeInventoryScreen(player) : new InventoryScreen(player)); // E
                case 81 -> player.drop(false);                     // Q
                default -> { }
            }
        }
    }

    public void charTyped(char c) {
        if (screen != null) screen.charTyped(c, 0);
    }
}
