/*
 * Runs a full-screen first-person raycasting game in a Swing window next to the Minecraft client,
 * drawing in software into an int pixel array. A launch call resets static session flags and
 * builds a GameWindow on the AWT event thread. The window starts a daemon loop that, under the
 * RaycasterApp class lock, advances GameCanvas in fixed 1/60 s steps and draws one frame per pass.
 * GameCanvas owns the map, sprites, input flags, textures and post-processing, and it publishes
 * map queries through the static NAV facade while use handlers come in through INTERACT. Closing
 * goes through a WINDOW_CLOSING event: it stops the loop, and windowClosed then clears the open
 * flag, stops sounds, brings back the Minecraft window and runs the exit callback.
 */
package net.valnotra.badjoke.game;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.game.billboards.BarsBillboard;
import net.valnotra.badjoke.game.billboards.DolphinBillboard;
import net.valnotra.badjoke.game.billboards.LstatueBillboard;
import net.valnotra.badjoke.game.billboards.SecurityBillboard;
import net.valnotra.badjoke.game.billboards.VictimBillboard;
import net.valnotra.badjoke.network.payloads.GameClosePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.world.phys.Vec2;

import org.lwjgl.glfw.GLFW;

/**
 * All members are static, so one game session at a time shares this state, and windowOpen stops a
 * second launch from opening another window while one is up.
 */
public final class RaycasterApp {

    private static final String MODID = "joke";
    private static final String WINDOW_TITLE = "Dolphin.exe";
    /**
     * Size of the software back buffer, not of the window. The frame is scaled to the canvas size
     * when it is flipped, so all render math runs at 1024×640.
     */
    private static final int DEFAULT_WINDOW_WIDTH = 1024;
    private static final int DEFAULT_WINDOW_HEIGHT = 640;

    /**
     * Stamina lost per second while sprinting. At 0.15 a full bar lasts about 6.7 seconds;
     * resetSessionState puts STAMINA_DRAIN back to this value.
     */
    private static final double DEFAULT_STAMINA_DRAIN = 0.15;

    /**
     * Volatile because launchWithOnExit sets it on the caller's thread and windowClosed clears it
     * on the event thread.
     */
    private static volatile boolean windowOpen = false;

    /** Global SND engine. */
    public static final SoundEngine SND = new SoundEngine(MODID);

    /**
     * Public and mutable, so other code can change the drain for the current session. It goes back
     * to the default on every launch.
     */
    public static double STAMINA_DRAIN = DEFAULT_STAMINA_DRAIN;

    /**
     * While true, movement keys and mouse look are ignored and enemy billboards are left out of
     * player collision. One branch of performUse clears it again.
     */
    public static boolean inWardrobe = false;

    /**
     * Footstep sounds play only when this is set, because updateGame advances the step timer only
     * while moving with boots.
     */
    public static boolean isBoots = false;

    /**
     * Stun items held. attemptThrow spends one per throw, hit or miss, and the HUD shows the count
     * only while it is above zero.
     */
    public static int STUN_ITEM_COUNT = 0;
    public static final int STUN_ITEM_MAX = 2;

    // ============== Player State ==============

    public static Vec2 oldPos = Vec2.ZERO;
    /**
     * World position in map cells. updateGame, collision push-out and setPlayerPos write it, and
     * the renderers read it; getPlayerPos hands out a float copy.
     */
    private static double px;
    private static double py;
    /**
     * Vertical look offset in pixels, added to the horizon line in renderFrame. mouseMoved keeps
     * it within ±H.
     */
    public static double pitchPx = 0.0;

    // Camera direction and plane (FOV)
    private static double dirX = -1, dirY = 0;
    /**
     * Camera basis in the DDA raycaster style: dir is the unit view vector and plane is
     * perpendicular to it. A plane length of 0.66 against a dir length of 1 gives a horizontal
     * field of view of 2·atan(0.66), about 67 degrees. updateGame rescales the plane every tick
     * for the sprint and crouch FOV change.
     */
    private static double planeX = 0.0, planeY = 0.66;

    // ============== Interaction Hub ==============

    public static final InteractionHub INTERACT = new InteractionHub();

    /**
     * Only touched on the AWT event thread: it is set in the launch lambda and read in the
     * closeWindow lambda.
     */
    private static GameWindow currentWindow;

    // ============== Public API ==============

    public static void launch() {
        // Same as launchWithOnExit with no callback.
        launchWithOnExit(null);
    }

    /**
     * Launch the game window; onExit runs when the window closes.
     * Window creation is marshalled to the AWT EDT.
     */

    public static void launchWithOnExit(Runnable onExit) {
        // Refuses a second window. windowOpen is cleared only in windowClosed, so a new launch
        // works only after the old frame has been disposed.
        if (windowOpen) return;
        // Without a display no frame can be built, so the call logs and returns with windowOpen
        // still false.
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println("Headless: no window");
            return;
        }
        // Set before the event-thread task runs, so a launch arriving in between still sees the
        // window as open.
        windowOpen = true;

        // Reset on the caller's thread before the window exists, so the new canvas starts from
        // default flags.
        resetSessionState();

        // Swing components are built on the event thread. launchWithOnExit returns at once and the
        // window appears later.
        EventQueue.invokeLater(() -> {
            currentWindow = new GameWindow(onExit);
            currentWindow.start();
        });
    }

    /**
     * Resets only the static flags shared across sessions: drain rate, wardrobe, boots, stun count
     * and four billboard flags. Per-canvas state such as stamina starts fresh because every launch
     * builds a new canvas.
     */
    private static void resetSessionState() {
        STAMINA_DRAIN = DEFAULT_STAMINA_DRAIN;

        inWardrobe = false;
        isBoots = false;
        STUN_ITEM_COUNT = 0;
        // A chained assignment, so all four billboard static flags end up false.
        BarsBillboard.isOpening = DolphinBillboard.isOpening = LstatueBillboard.isUp = SecurityBillboard.isDisabled = false;
    }

    /**
     * Dispatching WINDOW_CLOSING, instead of disposing directly, runs windowClosing first to stop
     * the loop. The DISPOSE_ON_CLOSE default then disposes the frame, which fires windowClosed.
     * The call can come from any thread because the work is queued on the event thread.
     */
    public static void closeWindow() {
        EventQueue.invokeLater(() -> {
            // Null if the launch task has not run yet, and in that case nothing happens.
            if (currentWindow != null) {
                currentWindow.dispatchEvent(new WindowEvent(currentWindow, WindowEvent.WINDOW_CLOSING));
            }
        });
    }


    // ============== Map / Collision facade ==============

    public static void setPlayerPos(Vec2 pos){ px = pos.x; py = pos.y; }

    /**
     * Returns a new vector on every call. Precision drops from double to float.
     */
    public static Vec2 getPlayerPos(){ return new Vec2((float)px, (float)py); }

    // the mouse turns the camera on the event thread: one frame's update and drawing see one direction (gameLoop)
    public static synchronized void rotate(double ang) {
        // A 2D rotation applied to both vectors, so they stay perpendicular and keep their
        // lengths. Example: ang = π/2 turns dir (-1, 0) into (0, -1) and plane (0, 0.66) into
        // (-0.66, 0).
        double c = Math.cos(ang), s = Math.sin(ang);
        double ndx = c*dirX + -s * dirY;
        double ndy = s * dirX +  c*dirY;
        double npx = c*planeX + -s * planeY;
        double npy = s * planeX +  c*planeY;
        // All four new values are computed before any is stored, because each formula needs the
        // old dirX, dirY, planeX and planeY.
        dirX=ndx; dirY=ndy; planeX=npx; planeY=npy;
    }

    /**
     * Sets an absolute heading: dir becomes (-cos ang, -sin ang) and plane is rebuilt
     * perpendicular to it, keeping its current length. ang = 0 gives dir (-1, 0) and plane (0,
     * 0.66), the starting camera. A plane length near zero falls back to 0.66.
     */
    public static synchronized void rotateTo(double ang) {
        double c = Math.cos(ang), s = Math.sin(ang);
        dirX = -c; dirY = -s;
        double len = Math.hypot(planeX, planeY);
        if (len < 1e-9) len = 0.66;
        planeX = dirY * len;
        planeY = -dirX * len;
    }

    /**
     * Map queries offered to other code through NAV while a canvas exists: walkability, size,
     * clamped tile ids, slide (which returns the collision-resolved x and y of a move) and a
     * line-of-sight test limited by maxDist.
     */
    public interface Nav {
        boolean isWalkable(double x, double y);
        int width(); int height();
        int tile(int tx, int ty);

        double[] slide(double px, double py, double nx, double ny, double radius);

        boolean los(double x0, double y0, double x1, double y1, double maxDist);
    }
    /**
     * Volatile because the canvas constructor assigns it on the event thread while other threads
     * read it. It stays null until the first canvas is built and points at the newest canvas's map
     * after that.
     */
    public static volatile Nav NAV;

    // ============== Interactions ==============

    public static final class InteractionHub {
        /**
         * The wall cell hit by the center view ray: cell coordinates, side (0 for a face crossed
         * along x, 1 along y), the map's texture key for the tile, and the perpendicular distance.
         */
        public static final class UseWallHit {
            public final int cellX, cellY;
            public final int side;
            public final String wallKey;
            public final double dist;

            UseWallHit(int cx, int cy, int side, String key, double dist) {
                this.cellX = cx; this.cellY = cy; this.side = side; this.wallKey = key; this.dist = dist;
            }
        }

        /**
         * Wall handlers are looked up by wall texture key. The default prompt is a fixed text, and
         * a null or blank prompt leaves no hover hint.
         */
        public interface WallUse { void onUse(UseWallHit hit, UseContext ctx); default String prompt(UseWallHit hit){ return "Взаимодействовать"; } }

        /**
         * The default prompt is the billboard's own prompt, with the same fixed text as a fallback
         * when that is null.
         */
        public interface SpriteUse { void onUse(Billboard bb, UseContext ctx); default String prompt(Billboard bb){ return bb.prompt()!=null? bb.prompt():"Взаимодействовать"; } }

        /**
         * Player position at the moment of use, plus a message sink. GameCanvas passes its say
         * method, which prints to standard output.
         */
        public static final class UseContext {
            public final double px, py;
            public final java.util.function.Consumer<String> say;
            public UseContext(double px, double py, java.util.function.Consumer<String> say){ this.px=px; this.py=py; this.say=say; }
        }

        /**
         * Concurrent maps, so registration from other threads can overlap with lookups made on the
         * game loop thread.
         */
        private final java.util.concurrent.ConcurrentMap<String, WallUse> wallByKey = new java.util.concurrent.ConcurrentHashMap<>();
        private final java.util.concurrent.ConcurrentMap<Class<?>, SpriteUse> spriteByClass = new java.util.concurrent.ConcurrentHashMap<>();

        /**
         * Null keys or handlers are ignored. Registering the same key again replaces the earlier
         * handler.
         */
        public void registerWall(String wallKey, WallUse handler){ if (wallKey!=null && handler!=null) wallByKey.put(wallKey, handler); }

        public void registerSprite(Class<? extends Billboard> type, SpriteUse handler){ if (type!=null && handler!=null) spriteByClass.put(type, handler); }

        /**
         * A null key, for example a tile with no texture key, gives no handler.
         */
        WallUse wallHandler(String key){ return key==null? null : wallByKey.get(key); }

        /**
         * An exact class match wins. Otherwise the first registered supertype or interface met
         * while iterating is used, so with several matching supertypes the choice follows
         * ConcurrentHashMap iteration order, which is not fixed. Returns null when nothing
         * matches.
         */
        SpriteUse spriteHandlerFor(Billboard bb){
            Class<?> c = bb.getClass();
            SpriteUse best = spriteByClass.get(c);
            if (best != null) return best;
            for (java.util.Map.Entry<Class<?>, SpriteUse> e : spriteByClass.entrySet()) {
                if (e.getKey().isAssignableFrom(c)) return e.getValue();
            }
            return null;
        }
    }

    /**
     * Any error from the sound is swallowed so the rest still runs. The window is closed in every
     * case, but the server is told only while a client connection exists.
     */
    public static void onPlayerCaught(double ex, double ey) {
        try { SND.playAt("caught", ex, ey, 1.0f); } catch (Throwable ignored) {}

        // Tell the server the game ended with the player caught
        if (Minecraft.getInstance().getConnection() != null) {
            BadJokeMod.LOGGER.info("[client] sending GameClosePayload(1)");
            Connection connection = Minecraft.getInstance().getConnection().getConnection();
            // Wraps the mod payload with value 1 in a serverbound custom payload packet and sends
            // it on the client's network connection.
            connection.send(new ServerboundCustomPayloadPacket(new GameClosePayload(1)));
        }
        closeWindow();
    }

    // ====================================================================================
    // Window + Canvas (software renderer)
    // ====================================================================================

    private static final class GameWindow extends JFrame implements WindowListener {
        /**
         * The only child component: it renders, takes input and owns the worker pool.
         */
        private final GameCanvas canvas;
        private final Runnable onExit;

        private Thread loop;
        /**
         * Written on the event thread by windowClosing and read by the loop thread, hence
         * volatile.
         */
        private volatile boolean running;
        /**
         * Remembered so cleanup can leave full-screen mode if this frame holds it.
         */
        private GraphicsDevice device;

        /**
         * Only builds the frame; nothing is shown until start. setUndecorated has to run before
         * the frame becomes displayable, which holds because setVisible comes later in start.
         */
        GameWindow(Runnable onExit) {
            super(WINDOW_TITLE);
            this.onExit = onExit;

            canvas = new GameCanvas(DEFAULT_WINDOW_WIDTH, DEFAULT_WINDOW_HEIGHT);

            // After windowClosing returns, this default disposes the frame, and that fires
            // windowClosed.
            setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            // Frames come only from the loop through the buffer strategy, so system repaint
            // requests are ignored.
            setIgnoreRepaint(true);
            setResizable(false);
            setUndecorated(true); // remove title bar for proper fullscreen

            setLayout(new BorderLayout());
            add(canvas, BorderLayout.CENTER);
            addWindowListener(this);
        }

        void start() {
            // Errors from setAutoRequestFocus are dropped so start carries on.
            try {
                setAutoRequestFocus(true);
            } catch (Throwable t) {

            }

            // Maximize on the default screen
            device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
            setBounds(device.getDefaultConfiguration().getBounds()); // no window manager may maximise it
            // Both branches only maximize and show the frame; setFullScreenWindow is not called
            // here.
            if (device.isFullScreenSupported()) {
                setUndecorated(true);
                setExtendedState(MAXIMIZED_BOTH);
                setVisible(true);

            } else {
                setExtendedState(MAXIMIZED_BOTH);
                setVisible(true);
            }

            // Ensure the window actually receives events / has focus
            SwingUtilities.invokeLater(() -> {
                toFront();
                requestFocus();
                canvas.requestFocusInWindow();

                canvas.requestFocusInWindow();
                // The buffer strategy needs a displayable canvas, so it is created in this queued
                // task after setVisible. Until then renderFrame returns without drawing, while
                // updates already run.
                canvas.captureMouse(true);
                canvas.initBufferStrategy();
            });

            // Set before the thread starts, so the loop's first check sees true.
            running = true;
            loop = new Thread(this::gameLoop, "Raycaster-Loop");
            // A daemon thread, so the loop alone never keeps the JVM alive.
            loop.setDaemon(true);
            loop.start();
        }

        /**
         * Elapsed time is counted in ticks. Each whole tick runs one updateGame(1/60), and one
         * frame is drawn per pass whatever the tick count. Example: 25 ms since the last pass adds
         * 1.5 ticks, so one update runs and 0.5 carries over. After a long stall, several updates
         * run back to back before the next frame.
         */
        private void gameLoop() {
            // 60 TPS
            final double fps = 60.0;
            final double ns = 1_000_000_000.0 / fps;
            long last = System.nanoTime();
            double acc = 0.0;

            while (running) {
                final long now = System.nanoTime();
                acc += (now - last) / ns;
                last = now;

                synchronized (RaycasterApp.class) {
                    // фиксированный шаг при 60 TPS
                    while (acc >= 1.0) {
                        canvas.updateGame(1.0 / fps);
                        acc -= 1.0;
                    }
                    canvas.renderFrame();
                }

                // A 1 ms sleep between passes keeps the loop from spinning a core. Frames have no
                // other cap, so a pass with no whole tick still draws a frame.
                try { Thread.sleep(1); } catch (InterruptedException ignored) {}
            }

            // cleanup
            canvas.captureMouse(false);
            canvas.shutdownWorkers();

            if (device != null && device.getFullScreenWindow() == this) {
                device.setFullScreenWindow(null);
            }
            dispose();
        }

        /**
         * Runs on the event thread after the frame is disposed. The GLFW calls go through
         * RenderSystem.recordRenderCall because GLFW window functions must run on the render
         * thread; they show, restore and focus the Minecraft window again. Errors from onExit are
         * swallowed.
         */
        @Override public void windowClosed(WindowEvent e) {
            windowOpen = false;
            try { SND.stopAll(); } catch (Throwable ignored) {}

            long window = Minecraft.getInstance().getWindow().getWindow();

            RenderSystem.recordRenderCall(() -> {
                GLFW.glfwShowWindow(window);
                GLFW.glfwRestoreWindow(window);
                GLFW.glfwFocusWindow(window);
            });

            if (onExit != null) {
                try { onExit.run(); } catch (Throwable ignored) {}
            }
        }
        /**
         * Only stops the loop; cleanup then happens on the loop thread when it sees the flag.
         */
        @Override public void windowClosing(WindowEvent e) {
            running = false;
        }

        @Override public void windowOpened(WindowEvent e) {}
        @Override public void windowIconified(WindowEvent e) {}
        @Override public void windowDeiconified(WindowEvent e) {}

        /**
         * Regaining focus takes the mouse again and moves keyboard focus to the canvas, so keys
         * and mouse look resume.
         */
        @Override public void windowActivated(WindowEvent e) {
            canvas.requestFocusInWindow();

            canvas.captureMouse(true);
        }

        /**
         * Losing focus gives the pointer back so it can be used in other windows.
         */
        @Override public void windowDeactivated(WindowEvent e) {
            canvas.captureMouse(false);
        }
    }

    // ====================================================================================
    // Canvas — renderer, input, textures, sprites
    // ====================================================================================

    private static final class GameCanvas extends Canvas implements KeyListener, MouseMotionListener, MouseListener {

        private static final int DESIRED_STRIPES_PER_CORE = 2;
        /**
         * Number of vertical wall stripes per frame and of pool threads: twice the core count,
         * never more than the number of columns.
         */
        private final int WORKERS;
        private final java.util.concurrent.ExecutorService pool;

        private final int W, H;
        private final BufferedImage back;
        private final Graphics2D g;
        /**
         * Backing array of back. Writing PIX[y*W + x] changes the image directly, which is how
         * every renderer and the post pass draw.
         */
        private final int[] PIX;
        private BufferStrategy bs;

        // Screen-space LUTs
        private final float[] vignetteLUT; // 0..1 (0 = center, 1 = corner/edge) — precomputed vignette

        /**
         * Fog amount per 0.05-cell distance step, built once; fogFromLUT reads it.
         */
        private final float[] fogLUT;
        private static final float FOG_LUT_STEP = 0.05f;

        // Animation / input
        private int frameId = 0;
        /**
         * Only used for the per-frame ambient flicker.
         */
        private final Random rng = new Random();

        // Game state
        private final WorldMap map;

        // Step FX
        private float stepTimer = 0f;

        /**
         * Key states, set by the key listener on the event thread and read by updateGame on the
         * loop thread.
         */
        private boolean w, a, s_key, d, q, turnR, left, right, shift, ctrl;

        /**
         * usePressed records that E is held, so key auto-repeat does not fire useTap again until E
         * is released.
         */
        private boolean usePressed = false;
        private boolean useTap = false; // press pulse for interact

        /**
         * Same press-edge scheme as use: throwTap is raised once per G press and consumed by
         * updateGame.
         */
        private boolean throwPressed = false;
        private boolean throwTap = false;
        /**
         * Seconds left before another throw is allowed. It counts down in updateGame and is set to
         * THROW_COOLDOWN by each throw.
         */
        private double throwCooldown = 0.0;
        private boolean flashlight = true; // F to toggle

        private String hoverPrompt = null; // hover text
        private float hoverAlpha = 0f;     // prompt fade

        /**
         * Collision radius in map cells, used for both wall sliding and billboard push-out.
         */
        private static final double PLAYER_RADIUS = 0.30;

        /**
         * Reach of use along the center ray, in cells, for walls and billboards alike.
         */
        private static final double MAX_USE_DIST = 1.0;

        /**
         * Throws hit the nearest victim along the view ray within 6.5 cells, then wait 0.8 s
         * before the next, and stun for 2.6 s.
         */
        private static final double THROW_RANGE = 6.5;
        private static final double THROW_COOLDOWN = 0.8;
        private static final double THROW_STUN_TIME = 2.6;

        // Billboards
        private boolean sortDirty = true;

        // Stamina
        private double stamina = 1.0;
        /**
         * Latched when sprinting empties the bar. It blocks sprinting until a sprinting tick finds
         * the bar back at 0.99 or more.
         */
        private boolean staminaExhausted = false;

        // Tunables
        private final double STAMINA_REGEN = 0.28;

        private boolean mouseCaptured = false;
        private Cursor prevCursor;
        private Cursor blankCursor;
        /**
         * Null if a Robot cannot be created; warpToCenter then does nothing.
         */
        private Robot robot;

        /**
         * Screen coordinates of the canvas center. The pointer is warped here and mouse deltas are
         * measured from here.
         */
        private int centerX;
        private int centerY;
        /**
         * Set just before a warp so the move event that the warp itself causes is skipped and not
         * read as a turn.
         */
        private boolean ignoringWarp=false;

        // Player controls
        private double mouseSensitivity = 2.5e-3;
        /**
         * mouseSensitivity is radians of turn per display pixel; mouseSensitivityY is pixels of
         * pitch per display pixel.
         */
        private double mouseSensitivityY = 1.3;

        // Palette and effects
        private Color SKY = new Color(5, 6, 8);
        /**
         * Placeholders: applyAtmosphereFromMap derives both from the fog color in the constructor.
         */
        private Color FLOOR = new Color(3, 3, 4);
        private int fogColor = 0xFF050508;

        /**
         * Grain, vignette and dust strengths are multipliers set from the map's atmosphere, never
         * below zero.
         */
        private float filmGrainMul = 1.0f;

        private float vignetteMul  = 1.0f;

        private float dustIntensity       = 0.22f;
        private float dustSpeckIntensity  = 0.35f;

        /**
         * Seconds of game time since the canvas was built. It drives the flicker, warp, pulse and
         * dust scroll sines.
         */
        private double time = 0.0;
        /**
         * Step length of the last update, used by the post pass to ease exposure.
         */
        private double lastDt = 1.0 / 60.0;

        /**
         * Turns on the slow wobble of wall, sprite, floor and ceiling geometry, driven by time and
         * world position.
         */
        private boolean fxGeoWarp = true;

        /**
         * Walls and sprites scale by up to ±7% and shift by up to ±6 pixels.
         */
        private float geoWallAmp = 0.07f;
        private float geoWallOffset = 6f;

        /**
         * Floor and ceiling camera height swings by up to ±3%.
         */
        private float geoFloorWave = 0.03f;

        /**
         * Horizon row of the last rendered frame, used by the post pass to find floor rows for
         * dust.
         */
        private int lastSplit = 0;

        // Dust tile
        private static final int DUST_TILE = 128;
        /**
         * 128×128 noise bytes. The size is a power of two so the post pass can wrap tile
         * coordinates with a bit mask.
         */
        private final byte[] dustTile = new byte[DUST_TILE * DUST_TILE];

        /**
         * Copy of the frame taken before post-processing, so effects read unmodified pixels while
         * PIX is overwritten.
         */
        private int[] postSrc;
        private int bloomW, bloomH; // 1/4 resolution
        /**
         * Quarter-size bloom buffers, used in turn as source and target of the blur passes; the
         * result ends up in bloomC.
         */
        private int[] bloomA, bloomB, bloomC;

        private boolean fxAutoExposure = true;

        private boolean fxBloom = true;

        private boolean fxChromAb = false;

        /**
         * Auto exposure eases exposureCur toward the target computed from frame brightness.
         */
        private float exposureCur = 1.0f;
        private float exposureTarget = 1.0f;
        /**
         * Only blocks brighter than 0.72 luminance feed the bloom, and the blurred glow is added
         * at 45%.
         */
        private float bloomStrength   = 0.45f;
        private float bloomThreshold  = 0.72f;

        /**
         * Pixel shift of red and blue at the screen corners when chromatic aberration is on.
         */
        private float  chromAbStrength = 0.65f;

        // Configure lighting + fog
        // --- Spotlight (flashlight) ---
        private final double SPOT_INNER_COS = Math.cos(Math.toRadians(8.0));
        private final double SPOT_OUTER_COS = Math.cos(Math.toRadians(16.0));
        /**
         * The distance falloff reaches zero at 6.5 cells, and SPOT_INTENS scales the whole cone.
         */
        private final double SPOT_RANGE = 6.5;
        private final double SPOT_INTENS = 3.0;

        private final double SPOT_OVEREXPOSE_DOT = 0.992; // дот ~ ~7°
        /**
         * The extra hot spot applies only to points closer than 0.9 cells that are also near the
         * beam center.
         */
        private final double SPOT_OVEREXPOSE_NEAR = 0.90;

        // --- Fog ---
        private final float FOG_DENSITY = 0.24f;
        private final float FOG_HARD_DIST = 8.0f;

        /**
         * Filled from the wall pool threads, which is why its cache is concurrent; the floor and
         * ceiling caches are used only on the loop thread.
         */
        private final WallTextures wallTex = new WallTextures();

        private final FloorTextures floorTex = new FloorTextures();

        private final CeilTextures ceilTex = new CeilTextures();

        private final SpriteSet spriteSet = new SpriteSet();

        /**
         * Drawn over the whole frame while inWardrobe. It stays null if the image is missing, and
         * then nothing is drawn.
         */
        private BufferedImage wardrobeOverlay;

        /**
         * One entry per map billboard, sorted far to near by renderSprites whenever sortDirty is
         * set.
         */
        private final List<Sprite> sprites = new ArrayList<>();

        /**
         * One perpendicular wall distance per screen column. The wall stripes write it and the
         * sprite depth test reads it after all stripes finish.
         */
        private float[] zBuffer;

        /**
         * Looping noise clip that exists only while a threat is near, and its last applied volume.
         */
        private Clip proximityNoise;
        private float noiseVolCur = 0f;
        private double noiseUpdateAcc = 0;
        /**
         * Clip gain is changed at most every 0.05 s, and only beyond 4 cells is the noise silent.
         */
        private static final double NOISE_UPDATE_RATE = 0.05;
        private static final double NOISE_MAX_DIST = 4.0;
        private static final float NOISE_MAX_VOL = 0.5f;

        private static final String NOISE_KEY = "noise_loop";
        /**
         * Same closeness value unscaled (0..1). It amplifies film grain in the post pass every
         * frame.
         */
        private float proxVisualNoise = 0f;

        /**
         * The order matters: LUTs need W and H, atmosphere and sprites need the map, and
         * initAssets needs the map spawn. WorldMap.entities is static and is cleared before the
         * map is built.
         */
        GameCanvas(int w, int h) {
            this.W = w; this.H = h;

            initCanvasState();

            int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            WORKERS = Math.max(1, Math.min(cores * 2, W));
            // Fixed pool of daemon threads, at most one per stripe. Random UUID suffixes keep
            // thread names distinct across sessions.
            pool = java.util.concurrent.Executors.newFixedThreadPool(Math.min(WORKERS, cores * 2), r -> {
                Thread t = new Thread(r, "RayCPU-" + UUID.randomUUID());
                t.setDaemon(true);
                return t;
            });

            // RGB without alpha, so the renderers OR in 0xFF000000 only to keep packed values
            // uniform.
            back = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
            g = back.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            DataBufferInt db = (DataBufferInt) back.getRaster().getDataBuffer();
            PIX = db.getData();

            vignetteLUT = buildVignetteLUT(W, H);

            fogLUT = buildFogLUT(FOG_HARD_DIST, FOG_DENSITY, FOG_LUT_STEP);

            initMouseCapture();

            WorldMap.entities.clear();

            map = WorldMap.demo();
            applyAtmosphereFromMap();

            // Published for other code; every query goes to this canvas's map except los, which
            // walks the grid itself.
            RaycasterApp.NAV = new Nav() {
                @Override public boolean isWalkable(double x, double y) { return map.isWalkable(x, y); }
                @Override public int width()  { return map.getWidth(); }
                @Override public int height() { return map.getHeight(); }
                @Override public int tile(int tx, int ty) { return map.tileClamped(tx, ty); }
                @Override public double[] slide(double px, double py, double nx, double ny, double r) {
                    return map.resolveCollision(px, py, nx, ny, r);
                }
                // A DDA walk from (x0, y0) toward (x1, y1). It returns true once it reaches the
                // target's cell, and false on a nonzero tile first or if the straight distance
                // exceeds maxDist. Points closer than 1e-6 always count as visible. Example: from
                // (1.5, 1.5) to (3.5, 1.5) it enters (2,1) then (3,1), and returns true only if
                // both tiles are 0, because the tile check runs before the target check.
                @Override public boolean los(double x0, double y0, double x1, double y1, double maxDist) {
                    double dx = x1 - x0, dy = y1 - y0;
                    double dist = Math.hypot(dx, dy);
                    if (dist > maxDist) return false;
                    if (dist < 1e-6) return true;
                    double rayX = dx / dist, rayY = dy / dist;

                    int mapX = (int) Math.floor(x0);
                    int mapY = (int) Math.floor(y0);
                    // Ray distance between grid lines on each axis. 1e30 stands in for an axis the
                    // ray never crosses.
                    double deltaX = rayX == 0 ? 1e30 : Math.abs(1.0 / rayX);
                    double deltaY = rayY == 0 ? 1e30 : Math.abs(1.0 / rayY);
                    int stepX, stepY; double sideX, sideY;

                    // sideX and sideY start as the ray distance to the first x and y grid line in
                    // the step direction.
                    if (rayX < 0) { stepX = -1; sideX = (x0 - mapX) * deltaX; } else { stepX = 1; sideX = (mapX + 1.0 - x0) * deltaX; }
                    if (rayY < 0) { stepY = -1; sideY = (y0 - mapY) * deltaY; } else { stepY = 1; sideY = (mapY + 1.0 - y0) * deltaY; }

                    double traveled = 0.0;
                    int tgtX = (int) Math.floor(x1), tgtY = (int) Math.floor(y1);

                    while (traveled <= dist) {
                        if (mapX == tgtX && mapY == tgtY) return true;
                        if (sideX < sideY) { traveled = sideX; sideX += deltaX; mapX += stepX; }
                        else               { traveled = sideY; sideY += deltaY; mapY += stepY; }
                        if (map.tileClamped(mapX, mapY) != 0) return false;
                    }
                    return false;
                }
            };
            initSprites();
            initAssets();
        }

        private void applyAtmosphereFromMap() {
            // Any error reading the atmosphere is swallowed and leaves the current defaults.
            try {
                var a = map.atmosphere;
                if (a != null) {
                    fogColor = a.fogColor;
                    filmGrainMul = Math.max(0f, a.filmGrain);
                    vignetteMul = Math.max(0f, a.vignette);
                    dustIntensity = Math.max(0f, a.dustIntensity);
                    dustSpeckIntensity = Math.max(0f, a.dustSpeckIntensity);
                }
            } catch (Throwable ignore) {}

            // Derive SKY/FLOOR from the fog color
            int fog = fogColor;
            // Unpacks the fog color's channels. With the default 0xFF050508, SKY becomes (5, 5, 8)
            // and FLOOR (4, 4, 6) after the 1.10 and 0.85 scaling and truncation.
            int fr = (fog >>> 16) & 0xFF, fg = (fog >>> 8) & 0xFF, fb = fog & 0xFF;
            SKY   = new Color(clamp255((int)(fr * 1.10)), clamp255((int)(fg * 1.10)), clamp255((int)(fb * 1.10)));
            FLOOR = new Color(clamp255((int)(fr * 0.85)), clamp255((int)(fg * 0.85)), clamp255((int)(fb * 0.85)));

            // Dust tile: xorshift noise with rare bright specks
            int seed = 0xC0FFEE ^ (W * 31 + H * 17);
            int s = seed;
            for (int i = 0; i < dustTile.length; i++) {
                s ^= (s << 13);
                s ^= (s >>> 17);
                s ^= (s << 5);
                int r = s & 0xFF;
                // A random byte below 6 (about 6 values in 256) becomes a bright speck of 200 to
                // 245; anything else becomes faint haze of 0 to 18.
                int v = (r < 6) ? 200 + (r * 9) : (r / 14);
                dustTile[i] = (byte) v;
            }
        }

        private void initCanvasState() {
            setBackground(Color.BLACK);
            setIgnoreRepaint(true);
            setFocusable(true);
            // Without this, Tab would move focus away instead of reaching keyPressed.
            setFocusTraversalKeysEnabled(false);
            addKeyListener(this);
            addMouseListener(this);
            addMouseMotionListener(this);
        }

        /**
         * Each entry is the fourth power of the distance from the center, relative to the
         * center-to-corner distance. A pixel halfway to a corner has r2 = 0.25 and gets 0.0625;
         * the corners get 1. Most of the darkening therefore sits at the edges.
         */
        private static float[] buildVignetteLUT(int w, int h) {
            float[] lut = new float[w*h];
            double cx = w*0.5, cy = h*0.5;
            double maxR2 = cx*cx + cy*cy;
            int idx = 0;
            for (int y = 0; y < h; y++) {
                double dy = y - cy;
                for (int x = 0; x < w; x++) {
                    double dx = x - cx;
                    double r2 = (dx*dx + dy*dy) / maxR2;
                    float v = (float)Math.min(1.0, r2 * r2);
                    lut[idx++] = v;
                }
            }
            return lut;
        }


        private void initMouseCapture() {
            // A fully transparent 16×16 image serves as the hidden cursor while the mouse is
            // captured.
            BufferedImage blank = new BufferedImage(16,16,BufferedImage.TYPE_INT_ARGB);
            blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(blank, new Point(0,0), "blank");
            try { robot = new Robot(); } catch (AWTException ex) { robot = null; }
        }

        private void initSprites() {
            // Build world entities from map
            for (Billboard b : map.entitiesView()) {
                // Billboards with more than one frame get an animated set at their fps; the others
                // get a single static frame.
                SpriteFrames frames = (b.frames() > 1)
                        ? spriteSet.loadAnimated(b.key(), b.frames(), b.fps())
                        : spriteSet.loadStatic(b.key());
                sprites.add(new Sprite(b, frames));
            }
        }

        // Load textures, sounds, and assets
        private void initAssets() {
            // One depth slot per screen column.
            zBuffer = new float[W];

            // Loads the sounds from the ray folder before play starts, so the first playAt and
            // loop calls find them.
            SND.loadAllFromRayFolder();

            String path = "/assets/" + MODID + "/textures/ray/wardrobe_overlay.png";
            wardrobeOverlay = loadPNG(path);

            // Places the player at the map spawn; the camera direction is not changed here.
            setPlayerPos(new Vec2(map.playerSpawn.x, map.playerSpawn.y));

            allocatePostBuffers();
        }

        /**
         * Reuses the arrays when the sizes already match. At 1024×640 the bloom buffers are
         * 256×160, which is 40 960 ints each.
         */
        private void allocatePostBuffers() {
            final int n = W * H;
            if (postSrc == null || postSrc.length != n) postSrc = new int[n];

            bloomW = Math.max(1, W / 4);
            bloomH = Math.max(1, H / 4);
            int bn = bloomW * bloomH;
            if (bloomA == null || bloomA.length != bn) bloomA = new int[bn];
            if (bloomB == null || bloomB.length != bn) bloomB = new int[bn];
            if (bloomC == null || bloomC.length != bn) bloomC = new int[bn];
        }

        /**
         * Returns null both for a missing resource and for a read error, so callers take their
         * fallback in either case.
         */
        static BufferedImage loadPNG(String classpath) {
            try (InputStream is = RaycasterApp.class.getResourceAsStream(classpath)) {
                if (is == null) return null;
                return ImageIO.read(is);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Triple buffering. Calling it a second time does nothing.
         */
        void initBufferStrategy() {
            if (bs != null) return;
            createBufferStrategy(3);
            bs = getBufferStrategy();
        }

        void shutdownWorkers() {
            // Interrupts the wall workers. A frame still inside invokeAll returns early.
            pool.shutdownNow();
            if (proximityNoise != null) {
                proximityNoise.stop();
                proximityNoise.close();
                proximityNoise = null;
            }
        }

        /**
         * Repeating the current state does nothing. The original cursor is saved only the first
         * time it is captured, so later captures do not overwrite it with the blank one.
         */
        void captureMouse(boolean capture) {
            if (capture == mouseCaptured) return;
            if (capture) {
                if (prevCursor == null) prevCursor = getCursor();
                setCursor(blankCursor);
                recalcCenter();
                warpToCenter();
                mouseCaptured = true;
            } else {
                mouseCaptured = false;
                if (prevCursor != null) setCursor(prevCursor);
            }
        }

        /**
         * getLocationOnScreen throws while the canvas is not showing; the previous center is then
         * kept.
         */
        private void recalcCenter() {
            try {
                Point p = getLocationOnScreen();
                centerX = p.x + getWidth()/2;
                centerY = p.y + getHeight()/2;
            } catch (Exception ignored) {}
        }

        /**
         * The flag must be set before moving the pointer so that the event the warp produces is
         * skipped.
         */
        private void warpToCenter() { if (robot != null) { ignoringWarp = true; robot.mouseMove(centerX, centerY); } }

        /**
         * One fixed step, in this order: crouch and stamina, FOV, movement and collision, head bob
         * and footsteps, sprite timers, hover prompt, use, throw, proximity noise, then the audio
         * listener.
         */
        void updateGame(double dt) {
            time += dt; lastDt = dt;

            // Movement keys count only outside the wardrobe, so stamina regenerates at the
            // standing rate while hidden.
            boolean intentMove = (w || a || s_key || d) && !inWardrobe;
            boolean intentRun  = shift;
            double targetCrouch = ctrl ? 1.0 : 0.0;
            // Each tick closes min(1, dt·10) of the gap, 1/6 at 60 Hz, so crouching settles in
            // about 0.3 s.
            crouchLerp += (targetCrouch - crouchLerp) * Math.min(1.0, dt * 10.0);

            // The branch order matters. Sprinting drains while the bar is above zero and not
            // exhausted. A sprinting tick that finds it at zero latches exhaustion. A sprinting
            // tick with the bar at 0.99 or more clears it. Otherwise walking regenerates at 55%
            // and standing at the full rate.
            if (intentMove && intentRun && stamina > 0.0 && !staminaExhausted) {
                stamina -= STAMINA_DRAIN * dt;
            } else if (intentMove && intentRun && stamina <= 0.01 && !staminaExhausted) {
                staminaExhausted = true;
            } else if (intentMove && intentRun && stamina >= 0.99) {
                staminaExhausted = false;
            } else if (intentMove) {
                stamina += STAMINA_REGEN * 0.55 * dt;
            } else {
                stamina += STAMINA_REGEN * dt;
            }
            stamina = clamp01d(stamina);
            // The same conditions as the drain branch, so a tick that latches or clears exhaustion
            // moves at walking speed.
            boolean running = intentRun && intentMove && stamina > 0.0 && !staminaExhausted;

            // Target FOV change: +0.18 while sprinting, −0.05 at full crouch. It is eased at
            // min(1, dt·6) per tick.
            double targetKick = (running ? 0.18 : 0.0) - 0.05 * crouchLerp;
            fovKick += (targetKick - fovKick) * Math.min(1.0, dt * 6.0);
            double targetLen = 0.66 * (1.0 + fovKick);
            double curLen = Math.hypot(planeX, planeY);
            // Rescales the plane to 0.66·(1 + fovKick) and keeps its direction. Sprinting settles
            // at about 0.78, a wider view.
            double s = (curLen > 1e-9) ? (targetLen / curLen) : 1.0;
            planeX *= s; planeY *= s;

            // Movement with collisions
            double baseMove = 1.0;
            // A full crouch multiplies speed by 0.45 and sprinting by 2.25. Walking at dt = 1/60
            // moves 1/60 cell per tick, which is one cell per second.
            double crouchMul = 1.0 + (-0.55 * crouchLerp);
            double runMul = (running ? 2.25 : 1.0);
            double move = baseMove * runMul * crouchMul * dt;
            double nx = px, ny = py;
            boolean moving = false;

            // W and S move along dir, and A and D along the perpendicular (-dirY, dirX) and its
            // opposite. Keys that are held together add up.
            if (w && !inWardrobe) { nx += dirX * move; ny += dirY * move; moving = true; }
            if (s_key && !inWardrobe) { nx -= dirX * move; ny -= dirY * move; moving = true; }
            if (a && !inWardrobe) { nx += (-dirY) * move; ny += ( dirX) * move; moving = true; }
            if (d && !inWardrobe) { nx += ( dirY) * move; ny += (-dirX) * move; moving = true; }

            // Wall collision comes first, then the billboard push-out corrects the result.
            double[] r = map.resolveCollision(px, py, nx, ny, PLAYER_RADIUS);
            px = r[0]; py = r[1];

            // Billboard collisions
            resolveBillboardCollisions();

            // Distance order may have changed, so renderSprites sorts again before drawing.
            if (moving) sortDirty = true;

            // Bob phase runs fastest when sprinting and slowly when still, but the amplitude is
            // zero when not moving.
            if (moving) bobT += dt * (running ? 2.0 : 1.2);
            else        bobT += dt * 0.5;

            // Vertical camera bob of up to 7 px sprinting or 3.5 px walking, cut by up to 70%
            // while crouched.
            camBobPx = Math.sin(bobT * 10.0) * (moving ? (running ? 7.0 : 3.5) : 0.0) * (1.0 - 0.7 * crouchLerp);

            // The timer grows 0.1 per tick walking or 0.2 sprinting and fires at 3, which is about
            // every 30 or 15 ticks. Stopping resets it.
            if (moving && isBoots) {
                stepTimer += (running ? 0.2f : 0.1f);
            } else {
                stepTimer = 0f;
            }
            if (stepTimer >= 3f) {
                stepTimer = 0f;
                // nextInt(1, 3) yields 1 or 2, so the sound alternates at random between two
                // footstep keys.
                int i = new Random().nextInt(1,3);
                SND.playAt("walk"+i, px, py, running ? 0.2f : 0.1f);
            }

            // Only advances frame animation and stores time. The billboards' own update runs in
            // renderSprites with the stored time.
            for (Sprite spt : sprites) spt.update(dt, px, py);

            // Recomputed every tick, so the prompt follows whatever is under the center ray within
            // one cell.
            InteractHit hovered = findUseTarget(MAX_USE_DIST);
            String newPrompt = null;

            if (hovered != null) {
                // Wall prompts appear only when a handler is registered for that wall key and its
                // prompt is not blank.
                if (hovered.type == InteractHit.Type.WALL) {
                    var h = hovered.wallHit;
                    var handler = INTERACT.wallHandler(h.wallKey);
                    if (handler != null) {
                        String text = handler.prompt(h);
                        if (text != null && !text.isBlank()) newPrompt = "[E] " + text;
                    }
                } else if (hovered.type == InteractHit.Type.SPRITE) {
                    var bb = hovered.sprite;
                    String text = null;
                    var handler = INTERACT.spriteHandlerFor(bb);
                    if (handler != null) {
                        text = handler.prompt(bb);
                    } else if (bb.canInteract()) {
                        text = bb.prompt();
                    }
                    if (text != null && !text.isEmpty()) newPrompt = "[E] " + text;
                }
            }

            hoverPrompt = newPrompt;
            // Fades in or out at 10 per second, so the prompt appears or vanishes over about 0.1
            // s.
            hoverAlpha += ((hoverPrompt != null) ? 1f : -1f) * (float)Math.min(1.0, dt * 10.0);
            if (hoverAlpha < 0f) hoverAlpha = 0f;
            if (hoverAlpha > 1f) hoverAlpha = 1f;

            // The tap is consumed even when nothing is targeted, so a press never carries over to
            // a later tick.
            if (useTap) {
                useTap = false;
                if (hovered != null) {
                    performUse(hovered);
                }
            }

            // The cooldown runs down before the throw check, so a throw can happen on the tick it
            // reaches zero.
            if (throwCooldown > 0.0) throwCooldown = Math.max(0.0, throwCooldown - dt);
            if (throwTap) { throwTap = false; attemptThrow(); }

            updateProximityNoise(dt);

            // The listener is updated after all movement so positional sounds use this tick's
            // final position and facing.
            SND.setListener(px, py, dirX, dirY);
        }

        /**
         * The nearest visible billboard whose threat is active sets a closeness t = (1 − d/4)²,
         * and beyond 4 cells t is zero. Example: d = 2 gives t = 0.25 and a volume of 0.125.
         */
        private void updateProximityNoise(double dt) {
            double minDist = Double.POSITIVE_INFINITY;
            for (Sprite sp : sprites) {
                Billboard b = sp.billboard;
                if (b.isHidden()) continue;
                // Only billboards tagged as enemies with an active threat count; hidden ones are
                // skipped.
                if (!(b instanceof EnemyTag enemy) || !enemy.isThreatActive()) continue;

                double dx = b.getX() - px;
                double dy = b.getY() - py;
                double d = Math.hypot(dx, dy);
                if (d < minDist) minDist = d;
            }

            double t = 0.0;
            if (minDist < NOISE_MAX_DIST) {
                double nd = Math.max(0.0, Math.min(NOISE_MAX_DIST, minDist));
                t = 1.0 - (nd / NOISE_MAX_DIST);
                t *= t;
            }

            float targetVol = (float)(t * NOISE_MAX_VOL);
            proxVisualNoise = (float) t;
            // The visual noise is updated every tick, but the clip is touched only every 0.05 s.
            noiseUpdateAcc += dt;
            if (noiseUpdateAcc < NOISE_UPDATE_RATE) return;
            noiseUpdateAcc = 0.0;

            // Near-silence stops and frees the clip, a first approach starts a new loop, and an
            // existing loop is re-gained only if the volume moved by more than 0.02.
            if (targetVol <= 0.001f) {
                if (proximityNoise != null) {
                    proximityNoise.stop();
                    proximityNoise.close();
                    proximityNoise = null;
                }
                noiseVolCur = 0f;
            } else if (proximityNoise == null) {
                proximityNoise = SND.loop(NOISE_KEY, targetVol, 0f);
                noiseVolCur = targetVol;
            } else {
                if (Math.abs(targetVol - noiseVolCur) > 0.02f) {
                    setClipGain(proximityNoise, targetVol);
                    noiseVolCur = targetVol;
                }
            }
        }

        /**
         * Converts linear volume to decibels as 20·log10. For example 0.125 becomes about −18 dB,
         * then clamped to the control's range. The 0.0001 floor keeps log10 away from zero. Clips
         * without a master gain control throw IllegalArgumentException, which is ignored.
         */
        private static void setClipGain(Clip c, float linear) {
            if (c == null) return;
            linear = Math.max(0.0001f, Math.min(1.0f, linear));
            try {
                FloatControl gc = (FloatControl) c.getControl(FloatControl.Type.MASTER_GAIN);
                float min = gc.getMinimum();
                float max = gc.getMaximum();
                float db = (float)(20.0 * Math.log10(linear));
                db = Math.max(min, Math.min(max, db));
                gc.setValue(db);
            } catch (IllegalArgumentException ignore) {}
        }

        /**
         * The handlers are tried in order: a registered wall or sprite handler, then the
         * billboard's own onInteract, then the fallback branch.
         */
        private void performUse(InteractHit hit) {
            if (hit.type == InteractHit.Type.WALL) {
                var h = hit.wallHit;
                var handler = INTERACT.wallHandler(h.wallKey);
                if (handler != null) {
                    handler.onUse(h, new InteractionHub.UseContext(px, py, this::say));
                } else {
                    say("There is nothing to use (wall: " + h.wallKey + ")");
                }
            } else {
                var bb = hit.sprite;
                var handler = INTERACT.spriteHandlerFor(bb);
                if (handler != null) {
                    handler.onUse(bb, new InteractionHub.UseContext(px, py, this::say));
                } else if (bb.canInteract()) {
                    bb.onInteract(new Billboard.InteractionCtx() {
                        @Override public double playerX() { return px; }
                        @Override public double playerY() { return py; }
                        @Override public void say(String text) { GameCanvas.this.say(text); }
                    });
                } else {
                    // Leaving the wardrobe this way plays a door sound, sets the victims' short
                    // grace timer, and drops every chasing victim to SEARCH. CHASE_ACTIVE_COUNT is
                    // decremented only for victims flagged as in the chase, and never below zero.
                    if (inWardrobe) {
                        SND.playAt("wopen", px, py, 0.9f);
                        inWardrobe = false;
                        VictimBillboard.playerJustLeftWardrobeTimer = 1.5;
                        for (Billboard<?> b : WorldMap.entities) {
                            if (b instanceof VictimBillboard v && v.state == VictimBillboard.State.CHASE) {
                                v.state = VictimBillboard.State.SEARCH;
                                if (v.thisInChase) {
                                    v.thisInChase = false;
                                    VictimBillboard.CHASE_ACTIVE_COUNT = Math.max(0, VictimBillboard.CHASE_ACTIVE_COUNT - 1);
                                }
                            }
                        }
                    }
                    say("Nothing to use");
                }
            }
        }

        /**
         * The checks run in order: hidden players cannot throw, an empty hand gives a quiet click,
         * and a cooldown silently blocks. Otherwise one item is spent before the target is looked
         * up, so a miss still costs an item.
         */
        private void attemptThrow() {
            if (inWardrobe) return;
            if (STUN_ITEM_COUNT <= 0) {
                SND.playAt("switch", px, py, 0.2f);
                return;
            }
            if (throwCooldown > 0.0) return;

            throwCooldown = THROW_COOLDOWN;
            STUN_ITEM_COUNT--;

            VictimBillboard target = findThrowTarget(THROW_RANGE);
            if (target != null) {
                target.applyStun(THROW_STUN_TIME);
                SND.playAt("switch", target.getX(), target.getY(), 0.9f);
            } else {
                SND.playAt("switch", px, py, 0.5f);
            }
        }

        /**
         * Nearest visible victim whose box the center ray enters. The wall distance along the ray
         * is the upper bound, so a wall in front blocks the throw.
         */
        private VictimBillboard findThrowTarget(double maxDist) {
            UseWallCandidate wall = raycastCenterWall(maxDist);
            double wallDist = (wall != null) ? wall.perpDist : maxDist;

            VictimBillboard best = null;
            double bestDist = wallDist;
            final double ox = px, oy = py, dx = dirX, dy = dirY;

            for (Sprite sp : sprites) {
                Billboard b = sp.billboard;
                if (b.isHidden()) continue;
                if (!(b instanceof VictimBillboard victim)) continue;

                final double cx = b.getX(), cy = b.getY();
                final double minX = cx - b.boxHalfX(), maxX = cx + b.boxHalfX();
                final double minY = cy - b.boxHalfY(), maxY = cy + b.boxHalfY();

                double t = rayAabb2D(ox, oy, dx, dy, minX, minY, maxX, maxY);
                if (!Double.isNaN(t) && t > 1e-6 && t <= bestDist) {
                    best = victim;
                    bestDist = t;
                }
            }
            return best;
        }

        /**
         * Messages go to standard output only and are not shown in the game window.
         */
        private void say(String text) {
            System.out.println("[USE] " + text);
        }

        // ====================================================================================
        // Rendering pipeline: clear buffer, draw floor + walls (parallel), sprites, flip
        // ====================================================================================
        private double crouchLerp = 0.0;
        /**
         * bobT is the head-bob phase; camBobPx is the resulting vertical offset in pixels, added
         * to the horizon line.
         */
        private double bobT = 0.0;
        private double camBobPx = 0.0;
        /**
         * Eased plane-length boost: 0.18 when sprinting, lowered by 0.05 at full crouch.
         */
        private double fovKick = 0.0;

        /**
         * Draws in this order: sky and floor fill, textured ceiling and floor, walls (which fill
         * zBuffer), sprites (depth-tested against it), post effects, then the HUD and overlay,
         * which are drawn after post and so are not tone-mapped.
         */
        void renderFrame() {
            if (bs == null) return;

            // Horizon split line
            double crouchPitchPx = H * 0.08 * crouchLerp;
            // Horizon row = H/2 + pitch + bob + crouch offset. A full crouch adds 0.08·H, about 51
            // px at H = 640. The horizon can leave the screen at extreme pitch, and then one of
            // the fills has zero height.
            int split = (int) Math.round(H / 2.0 + pitchPx + camBobPx + crouchPitchPx);
            lastSplit = split;

            // Sky / floor fills (underlays)
            g.setColor(SKY);
            // Plain fills under the textured passes. They show only where those passes skip rows,
            // for example the horizon row itself.
            g.fillRect(0, 0, W, Math.max(0, split));
            g.setColor(FLOOR);
            g.fillRect(0, split, W, Math.max(0, H - split));

            // Per-frame ambient noise (filtered dither): keep subtle
            double ambient = 0.03 + 0.02 * Math.sin(time * 0.7) + (rng.nextDouble() * 0.02 - 0.01);

            // Ceiling then floor under walls for proper occlusion
            renderCeiling(split, (float) ambient);
            // Ambient light is about 0.01 to 0.06 with a slow sine and a small random jitter, and
            // it is shared by every surface this frame. Ceiling and floor are drawn before the
            // walls, so wall columns overwrite them.
            renderFloor(split, (float) ambient);

            // Walls (columns)
            renderWallsParallel(split, (float) ambient);

            // Sprites
            renderSprites((float) ambient, split);

            // Screen-space FX
            drawPostFX();

            g.setColor(new Color(220, 220, 230));
            // Stamina bar
            int bw = 180, bh = 8, bx = 10, by = H - 18;
            // Stamina bar: a 1 px dark border, a grey track, and a green fill 180·stamina pixels
            // wide.
            g.setColor(new Color(30, 30, 35));
            g.fillRect(bx - 1, by - 1, bw + 2, bh + 2);
            g.setColor(new Color(60, 60, 70));
            g.fillRect(bx, by, bw, bh);
            g.setColor(new Color(140, 200, 140));
            g.fillRect(bx, by, (int)(bw * stamina), bh);
            // Stunning item count
            if (STUN_ITEM_COUNT > 0) {
                // A new Font and new Colors are created every frame for the HUD text.
                g.setFont(new Font("SansSerif", Font.PLAIN, 12));
                g.setColor(new Color(220, 220, 230));
                g.drawString("G: throw (" + STUN_ITEM_COUNT + ")", bx, by - 6);
            }

            if (hoverAlpha > 0f && hoverPrompt != null) {
                g.setFont(new Font("SansSerif", Font.PLAIN, 14));
                int tw = g.getFontMetrics().stringWidth(hoverPrompt);
                // The prompt is centered horizontally, 40 px above the bottom, on a rounded box
                // whose alpha follows hoverAlpha.
                int x = (W - tw) / 2;
                int y = H - 40;
                int pad = 6;
                int th = g.getFontMetrics().getAscent();
                g.setColor(new Color(0, 0, 0, (int)(160 * hoverAlpha)));
                g.fillRoundRect(x - pad, y - th - pad + 4, tw + pad*2, th + pad*2, 10, 10);
                g.setColor(new Color(230,230,235, (int)(255 * hoverAlpha)));
                g.drawString(hoverPrompt, x, y);
            }

            // The wardrobe image is stretched over the whole frame, on top of the HUD.
            if (wardrobeOverlay != null && inWardrobe) g.drawImage(wardrobeOverlay, 0, 0, W, H, null);

            // Backbuffer flip
            do {
                // The usual BufferStrategy loop: redraw if the contents were restored during
                // drawing, and draw the whole frame again if they were lost after show. The back
                // buffer is scaled from W×H to the canvas size.
                do {
                    Graphics gg = bs.getDrawGraphics();
                    try {
                        gg.drawImage(back, 0, 0, getWidth(), getHeight(), null);
                    } finally {
                        gg.dispose();
                    }
                } while (bs.contentsRestored());
                bs.show();
                Toolkit.getDefaultToolkit().sync();
            } while (bs.contentsLost());
        }

        // ----------------------------------------------------------------------------------
        // Floor: per-scanline ray interpolation + MIPMAPPING + FOG + dynamic shading
        // ----------------------------------------------------------------------------------
        private void renderFloor(int split, float ambient) {
            // Floor casting: each row below the horizon lies at one distance, so the world
            // position steps linearly from the leftmost ray to the rightmost across the row.
            int yStart = Math.max(split + 1, 0);
            if (yStart >= H) return;
            // Leftmost and rightmost ray directions
            double r0x = dirX - planeX, r0y = dirY - planeY;
            double r1x = dirX + planeX, r1y = dirY + planeY;
            final float basePosZ = H * 0.5f;
            for (int y = yStart; y < H; y++) {
                // Rows less than a pixel below the horizon would give an unbounded distance, so
                // they are skipped.
                float p = y - split;
                if (p < 1f) continue;

                // posZ is the camera height in screen pixels (H/2 = 320). With H = 640, a row 32
                // px below the horizon is rowDist = 10 cells away, and the bottom row (p = 320) is
                // 1 cell away.
                float posZ = basePosZ;
                if (fxGeoWarp) posZ *= (1f + geoFloorWave * (float)Math.sin(time * 0.7 + y*0.03 + px*0.3 + py*0.2));

                // Distance to floor hit for this scanline
                float rowDist = posZ / p;
                // Step in world space from left to right across the screen
                float stepX = (float)(rowDist * (r1x - r0x) / W);
                float stepY = (float)(rowDist * (r1y - r0y) / W);
                // Starting world position
                float worldX = (float)(px + rowDist * r0x);
                float worldY = (float)(py + rowDist * r0y);

                // Mip level from distance: nearer = 0, farther = higher blur
                int mip = (int)(rowDist * 0.45f) - 1;
                // floor(rowDist·0.45) − 1: anything closer than about 4.4 cells uses level 0, and
                // 10 cells uses level 3. Each pixel clamps this to its texture's levels.
                if (mip < 0) mip = 0;

                float fog = fogFromLUT(rowDist);
                // Distance shade
                float shade = Math.max(0.06f, 1.0f / (1.0f + rowDist * 0.22f));
                // Distance shade 1/(1 + 0.22·d), never below 0.06, plus ambient, clamped to 0..1
                // before the flashlight adds to it.
                float litBase = ambient + shade;
                litBase = (litBase < 0f) ? 0f : ((litBase > 1f) ? 1f : litBase);

                int off = y * W;
                for (int x = 0; x < W; x++) {
                    // Texture (supports PNG)
                    String key = map.floorKeyAt(worldX, worldY);
                    // The texture key is looked up per pixel, so different floor materials can
                    // meet mid-row along cell borders.
                    WallTextures.Tex tex = floorTex.get(key);
                    // Clamp mip to the available levels
                    int mm = mip; if (mm >= tex.levels) mm = tex.levels-1;
                    // Conversion from world to texture coordinates
                    float fx = worldX - (float)Math.floor(worldX);
                    // Only the fractional part of the world position is used, so each texture
                    // covers exactly one cell.
                    float fy = worldY - (float)Math.floor(worldY);
                    int[] tdata = tex.data[mm];
                    int lw = tex.levelW[mm], lh = tex.levelH[mm];
                    // Clamped because float rounding can push fx·lw up to lw.
                    int tx = (int)(fx * lw); if (tx < 0) tx = 0; else if (tx >= lw) tx = lw-1;
                    int ty = (int)(fy * lh); if (ty < 0) ty = 0; else if (ty >= lh) ty = lh-1;
                    int argb = tdata[ty * lw + tx];
                    // Dynamic flashlight accumulation per pixel
                    float lit = litBase;

                    // The flashlight is evaluated per pixel, so the cone shows as a spot on the
                    // floor; the result is clamped again to 0..1.
                    if (flashlight) {
                        double flash = flashlightIntensity(worldX, worldY, rowDist);
                        lit += (float)flash;
                        if (lit > 1f) lit = 1f;
                        if (lit < 0f) lit = 0f;
                    }

                    // Light is applied first and fog is blended over the lit color, so fogged
                    // areas stay fog-colored even when dark.
                    argb = mulColorFastK(argb, lit);
                    // Fog
                    if (fog > 0f) argb = lerpColorFast(argb, fogColor, fog);
                    PIX[off] = argb;
                    worldX += stepX;
                    worldY += stepY;
                    off++;
                }
            }
        }

        // ----------------------------------------------------------------------------------
        // Ceiling: mirror loop above the split line
        // ----------------------------------------------------------------------------------
        private void renderCeiling(int split, float ambient) {
            // The mirror of renderFloor: p counts rows above the horizon, the same distance math
            // applies, and textures come from the ceiling keys.
            int yEnd = Math.min(Math.max(split, 0), H);
            if (yEnd <= 0) return;

            double r0x = dirX - planeX, r0y = dirY - planeY;
            double r1x = dirX + planeX, r1y = dirY + planeY;
            final float basePosZ = H * 0.5f;

            for (int y = 0; y < yEnd; y++) {
                // The row at the horizon has p = 0 and is skipped, like the floor's.
                float p = (split - y);
                if (p < 1f) continue;

                float posZ = basePosZ;
                if (fxGeoWarp) posZ *= (1f + geoFloorWave * (float)Math.sin(time * 0.7 + y*0.03 + px*0.3 + py*0.2));

                float rowDist = posZ / p;
                float stepX = (float)(rowDist * (r1x - r0x) / W);
                float stepY = (float)(rowDist * (r1y - r0y) / W);
                float worldX = (float)(px + rowDist * r0x);
                float worldY = (float)(py + rowDist * r0y);

                int mip = (int)(rowDist * 0.45f) - 1;
                if (mip < 0) mip = 0;

                float fog = fogFromLUT(rowDist);
                float shade = Math.max(0.06f, 1.0f / (1.0f + rowDist * 0.22f));
                float litBase = ambient + shade;
                litBase = (litBase < 0f) ? 0f : ((litBase > 1f) ? 1f : litBase);

                int off = y * W;
                for (int x = 0; x < W; x++) {
                    String key = map.ceilKeyAt(worldX, worldY);
                    WallTextures.Tex tex = ceilTex.get(key);
                    // The mip level is clamped to the texture's last level, as in the floor.
                    int mm = (mip >= tex.levels) ? tex.levels-1 : mip;

                    float fx = worldX - (float)Math.floor(worldX);
                    float fy = worldY - (float)Math.floor(worldY);
                    int[] tdata = tex.data[mm];
                    int lw = tex.levelW[mm], lh = tex.levelH[mm];
                    int tx = (int)(fx * lw); if (tx < 0) tx = 0; else if (tx >= lw) tx = lw-1;
                    int ty = (int)(fy * lh); if (ty < 0) ty = 0; else if (ty >= lh) ty = lh-1;

                    int argb = tdata[ty * lw + tx];

                    float lit = litBase;
                    if (flashlight) {
                        double flash = flashlightIntensity(worldX, worldY, rowDist);
                        lit += (float) flash;
                        if (lit > 1f) lit = 1f; else if (lit < 0f) lit = 0f;
                    }

                    argb = mulColorFastK(argb, lit);

                    if (fog > 0f) argb = lerpColorFast(argb, fogColor, fog);
                    PIX[off] = argb;

                    worldX += stepX;
                    worldY += stepY;
                    off++;
                }
            }
        }

        /**
         * Walls are split into vertical stripes rendered in parallel. Each stripe writes only its
         * own columns of PIX and zBuffer, so jobs never share pixels.
         */
        private void renderWallsParallel(final int split, final float ambient) {
            // Number of vertical stripes split by worker count (usually 2 per core)
            final int stripes = Math.min(W, Math.max(1, WORKERS));
            // With W = 1024 and 6 cores: 12 stripes of 85 columns, the last one covering 935 to
            // 1023 to take the remainder.
            final int stripeW = Math.max(1, W / stripes);

            List<Callable<Void>> jobs = new ArrayList<>(stripes);
            for (int i = 0; i < stripes; i++) {
                final int x0 = i * stripeW;
                final int x1 = (i == stripes - 1) ? (W - 1) : (x0 + stripeW - 1);
                jobs.add(() -> { renderWallsStripe(x0, x1, split, ambient); return null; });
            }

            try {
                // invokeAll blocks until every stripe is done, so renderSprites reads a complete
                // zBuffer. An interrupt, as during shutdown, returns early.
                pool.invokeAll(jobs);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * One DDA ray per column: step cell by cell to the first nonzero tile, then draw a
         * textured vertical line scaled by the inverse perpendicular distance.
         */
        private void renderWallsStripe(int xStart, int xEnd, int split, float ambient) {
            for (int x = xStart; x <= xEnd; x++) {
                // camX goes from −1 at the left edge to almost +1 at the right, so the rays fan
                // across the plane.
                float camX = 2f * x / W - 1f;
                float rayX = (float) (dirX + planeX * camX);
                float rayY = (float) (dirY + planeY * camX);

                // The walk starts in the player's cell; int truncation matches floor because
                // positions are not negative.
                int mapX = (int) px, mapY = (int) py;
                float deltaX = (rayX == 0) ? 1e30f : Math.abs(1f / rayX);
                float deltaY = (rayY == 0) ? 1e30f : Math.abs(1f / rayY);
                int stepX, stepY; float sideX, sideY;

                if (rayX < 0) { stepX = -1; sideX = (float)((px - mapX) * deltaX); }
                else          { stepX =  1; sideX = (float)((mapX + 1.0 - px) * deltaX); }
                if (rayY < 0) { stepY = -1; sideY = (float)((py - mapY) * deltaY); }
                else          { stepY =  1; sideY = (float)((mapY + 1.0 - py) * deltaY); }

                int hitId = 0, side = 0;
                // Stops at the first nonzero tile. side records which kind of grid line was
                // crossed last, which decides the texture coordinate and shading.
                while (hitId == 0) {
                    if (sideX < sideY) { sideX += deltaX; mapX += stepX; side = 0; }
                    else               { sideY += deltaY; mapY += stepY; side = 1; }
                    hitId = map.tileClamped(mapX, mapY);
                }

                // Perpendicular rather than Euclidean distance, so walls do not bulge at the
                // screen edges.
                float perpDist = (side == 0)
                        ? (float) ((mapX - px + (1 - stepX) * 0.5) / (rayX == 0 ? 1e-9f : rayX))
                        : (float) ((mapY - py + (1 - stepY) * 0.5) / (rayY == 0 ? 1e-9f : rayY));
                // The 0.3 minimum caps the column height at about 3.3·H when pressed against a
                // wall.
                if (perpDist < 0.3f) perpDist = 0.3f;

                // Эффект с геометрией стен
                float hitX = (float) (px + perpDist * rayX);
                float hitY = (float) (py + perpDist * rayY);

                // The depth is stored before any warp, so the sprite depth test compares against
                // the true wall distance.
                zBuffer[x] = perpDist;

                double geoScale = fxGeoWarp ? (1.0 + geoWallAmp * Math.sin(time * 0.7 + hitX*0.9 + hitY*1.1)) : 1.0;

                int geoOffset = fxGeoWarp ? (int)Math.round(Math.sin(time * 0.6 + hitX*0.6 + hitY*0.4) * geoWallOffset) : 0;

                // Example: at perpDist 2 and no warp, the column is 320 px tall, centered on the
                // horizon.
                int lineH = (int) (H / perpDist * geoScale); if (lineH < 1) lineH = 1;
                int yStart = -lineH / 2 + split + geoOffset;
                int yEnd   =  lineH / 2 + split + geoOffset;

                // Chose texture and mip
                String key = map.wallKeyById(hitId);
                WallTextures.Tex tex = wallTex.get(key);

                final int LOD_BIAS = 1;
                // floor(perpDist·0.7) − 1: walls within about 2.9 cells use level 0, and 3 cells
                // uses level 1.
                int mip = (int)(perpDist * 0.7f) - 1;

                if (mip < 0) mip = 0;
                else if (mip >= tex.levels) mip = tex.levels - 1;

                int[] tdata = tex.data[mip];
                int lw = tex.levelW[mip], lh = tex.levelH[mip];

                // wallX is where the ray struck the face, along the wall, taken as a 0..1
                // fraction.
                double wallX = (side == 0) ? (py + perpDist * rayY) : (px + perpDist * rayX);
                wallX -= Math.floor(wallX);
                int tx = (int)(wallX * lw);
                // Faces seen from the other side are mirrored so textures read the same way on
                // both.
                if (side == 0 && rayX > 0) tx = lw - 1 - tx;
                if (side == 1 && rayY < 0) tx = lw - 1 - tx;
                if (tx < 0) tx = 0; else if (tx >= lw) tx = lw-1;

                // Texture rows per screen pixel. vPos starts at the clipped top, so columns taller
                // than the screen still sample the right part of the texture.
                float step = (float)lh / lineH;
                int y0 = Math.max(0, yStart);
                int y1 = Math.min(H-1, yEnd);
                float vPos = (y0 - yStart) * step;

                float shade = Math.max(0.04f, 1.0f / (1.0f + perpDist * 0.20f));

                // Faces crossed along y are drawn 25% darker to tell the two orientations apart.
                if (side == 1) shade *= 0.75f;
                double flash = flashlight ? flashlightIntensity(hitX, hitY, perpDist) : 0.0;
                float fog = fogFromLUT(perpDist);
                float lit = ambient + shade + (float)flash;
                lit = (lit < 0f) ? 0f : ((lit > 1f) ? 1f : lit);
                int off = y0 * W + x;
                // The light is turned into a 0..256 fixed-point factor once per column; lit 0.5
                // gives 128.
                int k256 = (int)(lit * 256f + 0.5f);
                for (int y = y0; y <= y1; y++, off += W) {
                    int ty = (int) vPos; vPos += step;
                    if (ty < 0) ty = 0; else if (ty >= lh) ty = lh-1;
                    int argb = tdata[ty * lw + tx];
                    argb = mulRGB_K256(argb, k256);
                    if (fog > 0f) argb = lerpColorFast(argb, fogColor, fog);
                    PIX[off] = argb | 0xFF000000;
                }
            }
        }

        // ----------------------------------------------------------------------------------
        // Sorted sprite rendering + FOG + dynamic shading + DEPTH-TEST vs walls
        // ----------------------------------------------------------------------------------
        private void renderSprites(float ambient, int split) {
            // Sort back-to-front when dirty
            if (sortDirty) {
                // Sorted far to near so nearer sprites are drawn over farther ones.
                sprites.sort((a, b) -> Double.compare(b.sqDistTo(px, py), a.sqDistTo(px, py)));
                sortDirty = false;
            }

            for (Sprite sp : sprites) {
                Billboard bb = sp.billboard;
                if (bb.isHidden()) continue;

                // Update frames list + animation time
                if (bb.consumeTextureChangeFlag()) {
                    // A texture change flag reloads frames for the billboard's current key. Images
                    // are decoded again on each change, since SpriteSet keeps no cache.
                    String k = bb.effKey();
                    int f = bb.frames();
                    double ffps = bb.fps();
                    sp.frames = (f > 1) ? spriteSet.loadAnimated(k, f, ffps) : spriteSet.loadStatic(k);
                }
                // The billboard logic runs here, once per drawn frame, with all tick time gathered
                // since the last draw. Hidden billboards skip this, so their stored time keeps
                // growing.
                bb.update(sp.dtAccum, px, py);
                sp.dtAccum = 0;

                SpriteFrames.Frame fr = sp.frames.currentFrame();
                SpriteTexture tex = fr.tex;

                double sx = bb.getX() - px, sy = bb.getY() - py;
                // Inverse of the 2×2 camera matrix [plane dir]. trX is the sideways screen offset
                // and trY the depth along the view direction.
                double invDet = 1.0 / (planeX * dirY - dirX * planeY);
                double trX = invDet * (dirY * sx - dirX * sy);
                double trY = invDet * (-planeY * sx + planeX * sy);
                // Sprites at or behind the camera plane are not drawn.
                if (trY <= 1e-4) continue;

                // Example: trX/trY = 0.5 puts the sprite center at 1.5·W/2 = 768 px when W = 1024.
                int screenX = (int) ((W / 2.0) * (1.0 + trX / trY));

                double geoScale = fxGeoWarp ? (1.0 + geoWallAmp * Math.sin(time * 0.7 + bb.getX() * 0.9 + bb.getY() * 1.1)) : 1.0;

                int geoOffset = fxGeoWarp ? (int) Math.round(Math.sin(time * 0.6 + bb.getX() * 0.6 + bb.getY() * 0.4) * geoWallOffset) : 0;

                // Square sprites whose height is H/depth, like a wall one cell tall; warp applies
                // as for walls.
                int spriteH = Math.abs((int) (H / trY * geoScale));
                int y0 = Math.max(0, (-spriteH / 2 + split + geoOffset));
                int y1 = Math.min(H - 1, (spriteH / 2 + split + geoOffset));

                int spriteW = spriteH;
                int x0 = -spriteW / 2 + screenX, x1 = spriteW / 2 + screenX;
                // Sprites fully off-screen sideways are skipped; the rest are clipped to the
                // screen.
                if (x1 < 0 || x0 >= W) continue;
                x0 = Math.max(x0, 0);
                x1 = Math.min(x1, W - 1);

                // UV steps
                double stepX = (double) tex.w / (double) spriteW;
                // Texture texels per screen pixel on each axis.
                double stepY = (double) tex.h / (double) spriteH;

                // Distance fog (between viewer and the sprite)
                float dx = (float) sx, dy = (float) sy;
                // Light and fog use the Euclidean distance, while the depth test uses trY.
                float dist = (float) Math.sqrt(dx * dx + dy * dy);

                double flash = flashlight ? flashlightIntensity(bb.getX(), bb.getY(), dist) : 0.0;
                float fog = fogFromLUT(dist);
                // Sprites often fully lit, but we also apply some atmospheric darkening
                float shade = Math.max(0.08f, 1.0f / (1.0f + dist * 0.18f));
                float litBase = ambient + shade + (float) flash;

                if (litBase < 0f) litBase = 0f; else if (litBase > 1f) litBase = 1f;

                int k256 = (int)(litBase * 256.0f + 0.5f);

                // A column is skipped when the wall in that column is nearer than the sprite;
                // per-column depth lets sprites peek around corners.
                for (int stripe = x0; stripe <= x1; stripe++) {
                    // depth
                    if (trY >= zBuffer[stripe]) continue;

                    // Texture column measured from the unclipped left edge, so clipping does not
                    // shift the image.
                    int tx = (int) Math.floor((stripe - (-spriteW / 2.0 + screenX)) * stepX);
                    if (tx < 0 || tx >= tex.w) continue;

                    // Starting texture row for the clipped top, measured from the unclipped top
                    // edge.
                    double tyf = (y0 - (split + geoOffset - spriteH / 2.0)) * stepY;
                    int off = y0 * W + stripe;

                    for (int y = y0; y <= y1; y++, off += W) {
                        int ty = (int) tyf;
                        tyf += stepY;
                        if (ty < 0 || ty >= tex.h) continue;

                        int argb = tex.sample(tx, ty);
                        // Texels with alpha below 16 count as transparent and leave the pixel
                        // alone.
                        if (((argb >>> 24) & 0xFF) < 16) continue;

                        argb = mulRGB_K256(argb, k256);
                        if (fog > 0f) argb = lerpColorFast(argb, fogColor, fog);

                        PIX[off] = argb | 0xFF000000;
                    }
                }
            }
        }

        /**
         * Spotlight from the player toward a world point. The angle comes from the view direction,
         * the distance is passed in by the caller, and the result is added to surface light.
         */
        private double flashlightIntensity(double hx, double hy, double dist) {
            double vx = hx - px, vy = hy - py;
            double invLen = 1.0 / Math.max(1e-6, Math.sqrt(vx*vx + vy*vy));
            vx *= invLen; vy *= invLen;
            double dot = vx * dirX + vy * dirY; // cos(angle) between view dir and point dir

            // Zero outside 16 degrees, full inside 8, smooth in between.
            double t = smoothstep(SPOT_OUTER_COS, SPOT_INNER_COS, dot);
            if (t <= 0) return 0.0;

            // Example: at 1 cell inside the cone, 1/(1 + 1.5) × (1 − 1/6.5) ≈ 0.34, times 3 ≈ 1.0.
            double att = 1.0 / (1.0 + 1.5 * dist*dist);
            att *= Math.max(0.0, 1.0 - dist / SPOT_RANGE);

            double intens = t * att * SPOT_INTENS;

            // The near hot spot adds up to 10 at dead center; dot 0.996 adds 5. Callers clamp the
            // total light to 1.
            if (dist < SPOT_OVEREXPOSE_NEAR && dot > SPOT_OVEREXPOSE_DOT) {
                double over = (dot - SPOT_OVEREXPOSE_DOT) / (1.0 - SPOT_OVEREXPOSE_DOT) * 10.0; // 0 at the cone's edge
                intens += Math.max(0.0, over);
            }
            return intens;
        }

        /**
         * Hermite curve 3t² − 2t³ on t clamped to 0..1; t = 0.5 gives 0.5. The 1e-6 floor guards
         * against equal edges.
         */
        private static double smoothstep(double edge0Cos, double edge1Cos, double xDot) {
            double t = clamp01((xDot - edge0Cos) / Math.max(1e-6, (edge1Cos - edge0Cos)));
            return t*t*(3 - 2*t);
        }

        /**
         * With an 8-cell limit and a 0.05 step there are 161 entries. Example: d = 4 gives 1 −
         * exp(−0.96²) ≈ 0.60.
         */
        private static float[] buildFogLUT(float hardDist, float density, float step) {
            int n = Math.max(2, (int)Math.ceil(hardDist / step) + 1);
            float[] lut = new float[n];
            for (int i = 0; i < n; i++) {
                float d = i * step;
                float v;
                if (d >= hardDist) v = 1f;
                else if (d <= 1f)  v = 0f;
                else {
                    float dd = d * density;
                    v = 1f - (float)Math.exp(-(dd * dd));
                    if (v < 0f) v = 0f; else if (v > 1f) v = 1f;
                }
                lut[i] = v;
            }
            return lut;
        }

        /**
         * Clamped at both ends before indexing, so any distance is safe to pass. The index rounds
         * down to the step below.
         */
        private float fogFromLUT(float dist) {
            if (dist >= FOG_HARD_DIST) return 1f;
            if (dist <= 0f) return 0f;
            int idx = (int)(dist / FOG_LUT_STEP);
            if (idx < 0) idx = 0;
            if (idx >= fogLUT.length) idx = fogLUT.length - 1;
            return fogLUT[idx];
        }

        /**
         * Works on a copy of the frame: auto exposure, bloom, optional chromatic aberration, then
         * per-pixel Reinhard tone mapping, grain, vignette, floor dust and the low-stamina red
         * tint.
         */
        private void drawPostFX() {
            if (postSrc == null || postSrc.length != PIX.length) {
                allocatePostBuffers();
            }
            // The copy lets chromatic aberration read neighbours that this loop has not yet
            // overwritten in PIX.
            System.arraycopy(PIX, 0, postSrc, 0, PIX.length);

            if (fxAutoExposure) {
                exposureTarget = computeExposureTarget(postSrc);
                // Eases exposure by min(1, dt·2.5) per frame, about 4% of the gap at 60 Hz, so
                // brightness shifts take around a second.
                float t = (float)Math.min(1.0, lastDt * 2.5);
                exposureCur = exposureCur + (exposureTarget - exposureCur) * t;
            } else {
                exposureCur = 1.0f;
            }

            if (fxBloom) {
                buildBloom(postSrc);
            }

            // The grain seed changes each frame, so the noise moves over time.
            final int baseNoise = (frameId) * 0x9E3779B9;

            // panic 0..1 from low stamina
            float panic = (float)clamp01d((0.35 - stamina) / 0.35);
            // Panic grows as stamina falls below 0.35 (0.175 gives 0.5) and is pulsed between 0.3
            // and 1 with a period of about 1 s.
            float pulse = (float)(0.65 + 0.35 * Math.sin(time * 6.0));
            float panicK = panic * pulse;

            // At full panic the vignette is 60% stronger, red is raised 12%, and green and blue
            // are lowered 8%.
            float vignetteBoost = (1.0f + 0.60f * panicK) * vignetteMul;
            float redBoost      = 1.0f + 0.12f * panicK;
            float gbMul         = 1.0f - 0.08f * panicK;

            int split = lastSplit;
            if (split < 0) split = 0;
            if (split > H - 1) split = H - 1;
            // Rows below the horizon map to floorT 0..1 from the horizon to the bottom; at least 1
            // avoids division by zero.
            final float invFloorH = 1f / Math.max(1, H - split);

            // dust drift vector
            final int scrollX = (int)(time * 38.0) ^ (int)(px * 12.0);
            // Dust scrolls with time and player position and drifts with the view direction; the
            // XOR mixes the two terms.
            final int scrollY = (int)(time * 22.0) ^ (int)(py * 12.0);
            final int driftX = (int)(dirX * 24.0);
            final int driftY = (int)(dirY * 24.0);

            int idx = 0;
            for (int y = 0; y < H; y++) {
                // Dust appears only on floor rows and grows with the square of floorT, so it is
                // densest near the bottom.
                final boolean isFloor = (y > split);
                final float floorT = isFloor ? (y - split) * invFloorH : 0f;
                final float floorFade = isFloor ? (floorT * floorT) : 0f; // 0..1

                final float dustRow = dustIntensity * floorFade;
                final float speckRow = dustSpeckIntensity * dustRow;

                for (int x = 0; x < W; x++, idx++) {
                    int argb = postSrc[idx];

                    // Red is read from the right and blue from the left by up to 0.65·dist² px; at
                    // 0.65 the shift stays below 1 px, so the int offset is 0 and nothing changes.
                    if (fxChromAb) {
                        float nx = (x - W*0.5f) / (W*0.5f);
                        float ny = (y - H*0.5f) / (H*0.5f);
                        float dist2 = nx*nx + ny*ny;
                        int off = (int)(chromAbStrength * dist2);
                        if (off != 0) {
                            int xr = clampI(x + off, 0, W-1);
                            int xb = clampI(x - off, 0, W-1);
                            int r = (postSrc[y*W + xr] >>> 16) & 0xFF;
                            int g = (argb >>> 8) & 0xFF;
                            int b = (postSrc[y*W + xb] & 0xFF);
                            argb = (argb & 0xFF000000) | (r<<16) | (g<<8) | b;
                        }
                    }

                    int r0 = (argb >>> 16) & 0xFF;
                    int g0 = (argb >>>  8) & 0xFF;
                    int b0 =  argb         & 0xFF;

                    // Reinhard v/(1 + v): at exposure 1 a channel of 255 maps to 0.5, which is
                    // 127. Full white returns only when exposure or bloom pushes the value higher.
                    float rf = tonemap((r0 * (exposureCur/255f)));
                    float gf = tonemap((g0 * (exposureCur/255f)));
                    float bf = tonemap((b0 * (exposureCur/255f)));

                    // Nearest sample from the quarter-size blurred bloom, added after tone
                    // mapping.
                    if (fxBloom) {
                        int bx = (x * bloomW) / W;
                        int by = (y * bloomH) / H;
                        int bc = bloomC[by * bloomW + bx];
                        float br = ((bc >>> 16) & 0xFF) / 255f;
                        float bg = ((bc >>>  8) & 0xFF) / 255f;
                        float bb = ( bc         & 0xFF) / 255f;
                        rf += br * bloomStrength;
                        gf += bg * bloomStrength;
                        bf += bb * bloomStrength;
                    }

                    int r = clamp255((int)(rf * 255f));
                    int g = clamp255((int)(gf * 255f));
                    int b = clamp255((int)(bf * 255f));
                    argb = (argb & 0xFF000000) | (r<<16) | (g<<8) | b;

                    // Per-pixel xorshift grain of about ±0.02, multiplied by up to 101 as a threat
                    // gets close, so the screen breaks into noise nearby.
                    int h = idx ^ baseNoise;
                    h ^= (h << 13); h ^= (h >>> 17); h ^= (h << 5);
                    float n = (((h & 0xFF) - 128) * (1f/6400f)) * (1f + 100.0f * proxVisualNoise) * filmGrainMul;

                    float v = vignetteLUT[idx];
                    // The vignette and grain combine into one brightness factor. It is floored at
                    // zero, and values of 1 or more leave the pixel unchanged.
                    float k = 1f - v * vignetteBoost + n;
                    if (k < 0f) k = 0f;

                    // --- dust ---
                    if (dustRow > 0.0001f) {
                        // The DUST_TILE − 1 mask wraps the tile coordinates, which works because
                        // 128 is a power of two.
                        int tx = (x + scrollX + driftX) & (DUST_TILE - 1);
                        int ty = (y + scrollY + driftY + (int)(floorT * 22f)) & (DUST_TILE - 1);
                        int dv = dustTile[ty * DUST_TILE + tx] & 0xFF;
                        float haze  = (dv / 255f) * dustRow;
                        // Only the bright speck bytes above 190 make specks; the rest add faint
                        // haze.
                        float speck = (dv > 190) ? ((dv - 190) / 65f) * speckRow : 0f;
                        // center falls from 1 near (W/2, 0.65·H) to 0 at the border. With the
                        // flashlight on, dust there glows up to 1.4×; with it off the level is a
                        // flat 0.65.
                        float center = 1f - (float)Math.min(1.0, Math.hypot(((x - W*0.50)/(W*0.55)), ((y - H*0.65)/(H*0.65))));
                        float litDust = flashlight ? (0.55f + 0.85f * (center * center)) : 0.65f;
                        int add = (int)((haze * 18f + speck * 110f) * litDust);
                        if (add > 0) {
                            r = (argb >>> 16) & 0xFF;
                            g = (argb >>>  8) & 0xFF;
                            b = (argb       ) & 0xFF;
                            r = clamp255(r + add);
                            g = clamp255(g + add);
                            b = clamp255(b + add);
                            argb = (argb & 0xFF000000) | (r<<16) | (g<<8) | b;
                        }
                    }

                    // The red tint is applied after the dust and before the final vignette and
                    // grain factor.
                    if (panicK > 0.001f) {
                        r = (argb >>> 16) & 0xFF;
                        g = (argb >>>  8) & 0xFF;
                        b = (argb       ) & 0xFF;
                        r = clamp255((int)(r * redBoost));
                        g = clamp255((int)(g * gbMul));
                        b = clamp255((int)(b * gbMul));
                        argb = (argb & 0xFF000000) | (r<<16) | (g<<8) | b;
                    }

                    // final
                    PIX[idx] = mulColorFastK(argb, k) | 0xFF000000;
                }
            }

            // Advances the grain seed for the next frame.
            frameId++;
        }

        /**
         * Samples about an 18×18 grid (361 points at 1024×640) and sets the target to 0.22 /
         * average luminance, clamped to 0.6..1.8. An average of 0.3 gives about 0.73, and a dark
         * frame at 0.1 hits the 1.8 limit.
         */
        private float computeExposureTarget(int[] src) {
            final int stepX = Math.max(1, W / 18);
            final int stepY = Math.max(1, H / 18);
            double sum = 0.0; int count = 0;
            for (int y = 0; y < H; y += stepY) {
                int off = y * W;
                for (int x = 0; x < W; x += stepX) {
                    int c = src[off + x];
                    int r = (c>>>16)&255, g=(c>>>8)&255, b=c&255;
                    double lum = (0.2126*r + 0.7152*g + 0.0722*b) / 255.0;
                    sum += lum; count++;
                }
            }
            double avg = count > 0 ? (sum / count) : 0.18;
            double target = 0.22 / Math.max(0.05, avg);
            if (target < 0.60) target = 0.60;
            if (target > 1.80) target = 1.80;
            return (float)target;
        }

        /**
         * Averages 4×4 blocks, keeps only the part of each block above the threshold, then blurs.
         * Example: luminance 0.86 gives ((0.86 − 0.72)/0.28)² = 0.25 of the block color.
         */
        private void buildBloom(int[] src) {
            int bw = bloomW, bh = bloomH;
            int idx = 0;
            for (int by = 0; by < bh; by++) {
                int y0 = by*4, y1 = Math.min(H, y0+4);
                for (int bx = 0; bx < bw; bx++) {
                    int x0 = bx*4, x1 = Math.min(W, x0+4);
                    int rr=0, gg=0, bb=0, cnt=0;
                    for (int y=y0; y<y1; y++) {
                        int off = y*W + x0;
                        for (int x=x0; x<x1; x++, off++) {
                            int c = src[off];
                            rr += (c>>>16)&255;
                            gg += (c>>>8)&255;
                            bb += c&255;
                            cnt++;
                        }
                    }
                    // A guard for partial blocks at the edges; with full blocks cnt is 16.
                    if (cnt == 0) cnt = 1;
                    rr/=cnt; gg/=cnt; bb/=cnt;

                    float lum = (0.2126f*rr + 0.7152f*gg + 0.0722f*bb) / 255f;
                    float t = (lum - bloomThreshold) / Math.max(0.001f, (1f - bloomThreshold));
                    if (t < 0f) t = 0f;
                    t = t*t;
                    rr = (int)(rr * t);
                    gg = (int)(gg * t);
                    bb = (int)(bb * t);

                    bloomA[idx++] = 0xFF000000 | (rr<<16) | (gg<<8) | bb;
                }
            }
            // blur: H -> V -> H -> V
            blurHorizontal(bloomA, bloomB, bw, bh);
            // Two rounds of separable [1 2 1]/4 blur, ending in bloomC, the buffer the post pass
            // samples.
            blurVertical(bloomB, bloomC, bw, bh);
            blurHorizontal(bloomC, bloomB, bw, bh);
            blurVertical(bloomB, bloomC, bw, bh);
        }

        /**
         * Edge pixels repeat themselves in place of their missing neighbour. Channels are summed
         * separately and shifted right by 2, so results never exceed 255.
         */
        private void blurHorizontal(int[] src, int[] dst, int w, int h) {
            // [ 1 2 1 ] / 4
            for (int y = 0; y < h; y++) {
                int row = y*w;
                for (int x = 0; x < w; x++) {
                    int xm = (x==0)?0:x-1, xp = (x==w-1)?w-1:x+1;
                    int c0 = src[row+xm], c1 = src[row+x], c2 = src[row+xp];
                    int r = ((c0>>>16)&255) + ((c2>>>16)&255) + 2*((c1>>>16)&255);
                    int g = ((c0>>>8)&255)  + ((c2>>>8)&255)  + 2*((c1>>>8)&255);
                    int b = (c0&255)        + (c2&255)        + 2*(c1&255);
                    r >>= 2; g >>= 2; b >>= 2;
                    dst[row+x] = 0xFF000000 | (r<<16) | (g<<8) | b;
                }
            }
        }

        /**
         * The vertical counterpart of blurHorizontal, with the same edge rule.
         */
        private void blurVertical(int[] src, int[] dst, int w, int h) {
            for (int y = 0; y < h; y++) {
                int ym = (y==0)?0:y-1, yp = (y==h-1)?h-1:y+1;
                int row = y*w, rowM = ym*w, rowP = yp*w;
                for (int x = 0; x < w; x++) {
                    int c0 = src[rowM+x], c1 = src[row+x], c2 = src[rowP+x];
                    int r = ((c0>>>16)&255) + ((c2>>>16)&255) + 2*((c1>>>16)&255);
                    int g = ((c0>>>8)&255)  + ((c2>>>8)&255)  + 2*((c1>>>8)&255);
                    int b = (c0&255)        + (c2&255)        + 2*(c1&255);
                    r >>= 2; g >>= 2; b >>= 2;
                    dst[row+x] = 0xFF000000 | (r<<16) | (g<<8) | b;
                }
            }
        }

        /**
         * Maps 0..∞ to 0..1; 1 becomes 0.5 and 3 becomes 0.75.
         */
        private static float tonemap(float v) {
            return v / (1f + v);
        }

        private static int clampI(int v, int lo, int hi) {
            if (v < lo) return lo;
            if (v > hi) return hi;
            return v;
        }

        // RGB multiplication by k (0..1), result forced opaque
        private static int mulColorFastK(int argb, float k) {
            // Rounds k to a 0..256 factor; k = 0.5 gives 128.
            if (k <= 0f) return 0xFF000000;
            if (k >= 1f) return argb | 0xFF000000;
            int k256 = (int)(k * 256f + 0.5f);
            return 0xFF000000 | mulRGB_K256(argb, k256);
        }

        /**
         * Scales red and blue in one multiply because they sit 16 bits apart, and green
         * separately. With k256 at most 256 no channel overflows into the next. Example: 0xFF8040
         * at 128 gives 0x7F4020. Alpha is dropped, so callers OR it back in.
         */
        private static int mulRGB_K256(int argb, int k256) {
            // RGB trick without clamp (values stay ≤255 if k ≤ 1)
            int rgb = argb & 0x00FFFFFF;
            int rb = rgb & 0x00FF00FF;
            int g  = rgb & 0x0000FF00;
            rb = (rb * k256) >>> 8;
            g  = (g  * k256) >>> 8;
            return (rb & 0x00FF00FF) | (g & 0x0000FF00);
        }

        // Fast RGB lerp a->b, result forced opaque
        private static int lerpColorFast(int a, int b, float t) {
            if (t <= 0f) return 0xFF000000 | a;
            if (t >= 1f) return 0xFF000000 | b;
            int ar=(a>>>16)&255, ag=(a>>>8)&255, ab=a&255;
            int br=(b>>>16)&255, bg=(b>>>8)&255, bb=b&255;
            // Each channel moves toward b by t and truncates toward zero; t = 0.5 from 0 to 255
            // gives 127.
            int r = ar + (int)((br-ar)*t);
            int g = ag + (int)((bg-ag)*t);
            int bl= ab + (int)((bb-ab)*t);
            return 0xFF000000 | (r<<16) | (g<<8) | bl;
        }

        private static int clamp255(int v) {
            return v < 0 ? 0 : Math.min(255, v);
        }

        /**
         * Returns float; smoothstep is its only caller.
         */
        private static float clamp01(double v) {
            return (float)(v < 0 ? 0 : (v > 1 ? 1 : v));
        }

        private static double clamp01d(double v) {
            return (v < 0 ? 0 : (v > 1 ? 1 : v));
        }

        // ====================================================================================
        // Input & mouse
        // ====================================================================================

        @Override public void addNotify() { super.addNotify(); requestFocus(); }

        @Override public void keyTyped(KeyEvent e) {}

        /**
         * Holding keys only set flags; the loop reads them on its next tick. E and G raise their
         * tap flag only on the first press.
         */
        @Override public void keyPressed(KeyEvent event) {
             switch (event.getKeyCode()) {
                case KeyEvent.VK_W -> w = true;
                case KeyEvent.VK_S -> s_key = true;
                case KeyEvent.VK_Q -> q = true;
                case KeyEvent.VK_A -> a = true;
                case KeyEvent.VK_D -> d = true;
                case KeyEvent.VK_RIGHT -> right = true;
                case KeyEvent.VK_LEFT -> left = true;
                case KeyEvent.VK_CONTROL -> ctrl = true;
                case KeyEvent.VK_SHIFT -> shift = true;
                case KeyEvent.VK_B -> {
                    System.out.println("X: " + getPlayerPos().x + " Y: "+ getPlayerPos().y);
                }
                // Auto-repeat sends more presses while E is held, but usePressed stops them from
                // raising another tap.
                case KeyEvent.VK_E -> {
                    if (!usePressed) useTap = true;
                    usePressed = true;
                }
                // F toggles on each press event.
                case KeyEvent.VK_F -> flashlight = !flashlight;
                case KeyEvent.VK_G -> {
                    if (!throwPressed) throwTap = true;
                    throwPressed = true;
                }
            }
        }

        /**
         * Releasing E or G re-arms its tap for the next press.
         */
        @Override public void keyReleased(KeyEvent event) {
            switch (event.getKeyCode()) {
                case KeyEvent.VK_W -> w = false;
                case KeyEvent.VK_S -> s_key = false;
                case KeyEvent.VK_Q -> q = false;
                case KeyEvent.VK_A -> a = false;
                case KeyEvent.VK_D -> d = false;
                case KeyEvent.VK_RIGHT -> right = false;
                case KeyEvent.VK_LEFT -> left = false;
                case KeyEvent.VK_CONTROL -> ctrl = false;
                case KeyEvent.VK_SHIFT -> shift = false;
                case KeyEvent.VK_E -> usePressed = false;
                case KeyEvent.VK_G -> throwPressed = false;
            }
        }

        /**
         * Mouse look: the offset of each event from the canvas center is turned into yaw and
         * pitch, then the pointer is warped back to the center.
         */
        @Override public void mouseMoved(MouseEvent e) {
            if (!mouseCaptured) return;
            if (ignoringWarp) { ignoringWarp = false; return; }

            // Converts display pixels to back-buffer pixels because the canvas is stretched. On a
            // 1920-wide display sx ≈ 0.53, so 100 px of movement turns about 0.13 rad.
            double sx = W / Math.max(1.0, getWidth());
            double sy = H / Math.max(1.0, getHeight());
            int dx = e.getXOnScreen() - centerX;
            int dy = e.getYOnScreen() - centerY;

            if (dx != 0 && !inWardrobe) {
                // The negative sign makes rightward movement turn the view right in this
                // coordinate layout; the sprite order may change, so sortDirty is set.
                rotate(-dx * mouseSensitivity * sx);
                sortDirty = true;
            }

            if (dy != 0 && !inWardrobe) {
                // Up movement raises pitchPx and moves the horizon down, so the view looks up;
                // pitch is clamped to ±H.
                pitchPx += (-dy * mouseSensitivityY * sy);
                double maxPitch = H;
                if (pitchPx > maxPitch) pitchPx = maxPitch;
                if (pitchPx < -maxPitch) pitchPx = -maxPitch;
            }

            // The center is recomputed in case the window moved.
            recalcCenter();
            warpToCenter();
        }

        /**
         * Dragging counts as moving, so looking works with a button held.
         */
        @Override public void mouseDragged(MouseEvent e) { mouseMoved(e); }

        @Override public void mousePressed(MouseEvent e) {}

        @Override public void mouseReleased(MouseEvent e) {}

        /**
         * The center may have moved while the pointer was outside.
         */
        @Override public void mouseEntered(MouseEvent e) { if (mouseCaptured) recalcCenter(); }

        @Override public void mouseExited(MouseEvent e) {}

        @Override public void mouseClicked(MouseEvent e) {}

        // ====================================================================================
        // Wall textures (MIPMAPS, alpha preserved)
        // ====================================================================================

        private static final class WallTextures {
            // filled by the wall stripes' pool threads at once
            private final Map<String, Tex> cache = new java.util.concurrent.ConcurrentHashMap<>();

            /**
             * A null key falls back to the texture named default. computeIfAbsent loads each key
             * once, even with several stripes asking at the same time.
             */
            Tex get(String key) {
                if (key == null) key = "default";
                return cache.computeIfAbsent(key, WallTextures::loadOrGen);
            }

            // Texture with MIP chain
            private static Tex loadOrGen(String key) {
                // A missing image gives generated bricks tinted by a color derived from the key,
                // so different keys still look different.
                String path = "/assets/" + MODID + "/textures/ray/" + key + ".png";
                BufferedImage img = loadPNG(path);
                if (img == null) {
                    // Fallback procedural bricks
                    return Tex.genBrick(64, 64, colorFromKey(key), colorFromKey(key).darker()).buildMipmaps();
                }
                return Tex.fromImage(img).buildMipmaps();
            }

            /**
             * Three 7-bit slices of the key's hash give each channel a value of 100..227.
             */
            private static Color colorFromKey(String key) {
                int h = key == null ? 0 : key.hashCode();
                return new Color(100 + ((h >>> 1) & 0x7F), 100 + ((h >>> 9) & 0x7F), 100 + ((h >>> 17) & 0x7F));
            }

            static BufferedImage loadPNG(String classpath) {
                try (InputStream is = RaycasterApp.class.getResourceAsStream(classpath)) {
                    if (is == null) return null;
                    return ImageIO.read(is);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * A texture with its mip chain. Level 0 is the full image, each further level halves
             * both sides down to 1×1, and levelW and levelH hold each size.
             */
            static final class Tex {
                final int w, h;
                final int levels;
                final int[] levelW, levelH;
                final int[][] data; // [level][w*h]

                /**
                 * Single-level form; buildMipmaps returns a new Tex with the full chain.
                 */
                Tex(int w, int h, int[] argb) { this.w=w; this.h=h; this.levels=1; this.levelW=new int[]{w}; this.levelH=new int[]{h}; this.data=new int[][]{ argb }; }

                Tex(int w, int h, int L, int[] lw, int[] lh, int[][] d){ this.w=w; this.h=h; this.levels=L; this.levelW=lw; this.levelH=lh; this.data=d; }

                /**
                 * getRGB returns ARGB ints in row order, matching the data layout.
                 */
                static Tex fromImage(BufferedImage img) {
                    int w = img.getWidth(), h = img.getHeight();
                    int[] px = img.getRGB(0, 0, w, h, null, 0, w);
                    return new Tex(w, h, px);
                }

                // Build MIP chain: colors averaged in linear space (gamma-corrected), alpha averaged directly.
                Tex buildMipmaps() {
                    // level 0 already set
                    java.util.List<int[]> lv = new java.util.ArrayList<>();
                    java.util.List<Integer> lw = new java.util.ArrayList<>();
                    java.util.List<Integer> lh = new java.util.ArrayList<>();
                    lv.add(data[0]); lw.add(w); lh.add(h);
                    int cw = w, ch = h;
                    int[] prev = data[0];
                    // Far levels get gentle desaturation
                    int level = 0;
                    // Halves until both sides are 1. A 64×64 image gives 7 levels (64 to 1); 64×16
                    // gives 32×8, 16×4, 8×2, 4×1, 2×1, 1×1.
                    while (cw > 1 || ch > 1) {
                        int nw = Math.max(1, cw / 2), nh = Math.max(1, ch / 2);
                        int[] nxt = new int[nw*nh];

                        // Desaturation factor grows slowly with level: 0..0.35
                        float desat = 0f;
                        // The first two generated levels stay as they are, the third loses 25% of
                        // its saturation, and the later ones 35%.
                        if (level >= 2) desat = Math.min(0.35f, 0.15f + 0.10f * (level - 1));

                        for (int y = 0; y < nh; y++) {
                            // Clamping the second texel keeps odd sizes and 1-wide levels inside
                            // the previous level.
                            int y0 = Math.min(ch - 1, y * 2);
                            int y1 = Math.min(ch - 1, y0 + 1);
                            for (int x = 0; x < nw; x++) {
                                int x0 = Math.min(cw - 1, x * 2);
                                int x1 = Math.min(cw - 1, x0 + 1);

                                int c00 = prev[y0*cw + x0];
                                int c10 = prev[y0*cw + x1];
                                int c01 = prev[y1*cw + x0];
                                int c11 = prev[y1*cw + x1];

                                int avg = avg4GammaCorrect(c00, c10, c01, c11);

                                // gentle desaturation on far MIPS to reduce shimmering color noise
                                if (desat > 0f) avg = desaturate(avg, desat);

                                nxt[y*nw + x] = avg;
                            }
                        }
                        lv.add(nxt); lw.add(nw); lh.add(nh);
                        prev = nxt; cw = nw; ch = nh; level++;
                    }
                    int L = lv.size();
                    int[] aw = new int[L], ah = new int[L];
                    int[][] ad = new int[L][];
                    for (int i = 0; i < L; i++) { aw[i] = lw.get(i); ah[i] = lh.get(i); ad[i] = lv.get(i); }
                    return new Tex(w, h, L, aw, ah, ad);
                }

                /**
                 * Colors are averaged in linear light and alpha directly. Averaging black and
                 * white gives 187, not 127, so far textures keep their brightness.
                 */
                private static int avg4GammaCorrect(int c0, int c1, int c2, int c3) {
                    // alpha
                    float a0 = ((c0>>>24)&255)/255f, a1=((c1>>>24)&255)/255f, a2=((c2>>>24)&255)/255f, a3=((c3>>>24)&255)/255f;
                    // colors to linear
                    float[] l0 = srgbToLinear(c0), l1 = srgbToLinear(c1), l2 = srgbToLinear(c2), l3 = srgbToLinear(c3);
                    // Indices 1..3 because the helper returns {A, R, G, B}.
                    float lr = (l0[1]+l1[1]+l2[1]+l3[1]) * 0.25f;
                    float lg = (l0[2]+l1[2]+l2[2]+l3[2]) * 0.25f;
                    float lb = (l0[3]+l1[3]+l2[3]+l3[3]) * 0.25f;
                    float la = (a0+a1+a2+a3) * 0.25f;

                    // back to sRGB + alpha
                    int A = clamp255((int)(la*255f));
                    int R = clamp255((int)(linearToSrgb(lr)*255f));
                    int G = clamp255((int)(linearToSrgb(lg)*255f));
                    int B = clamp255((int)(linearToSrgb(lb)*255f));
                    return (A<<24) | (R<<16) | (G<<8) | B;
                }

                private static float[] srgbToLinear(int argb) {
                    float A = ((argb>>>24)&255)/255f;
                    float R = srgbToLinear(((argb>>>16)&255)/255f);
                    float G = srgbToLinear(((argb>>>8)&255)/255f);
                    float B = srgbToLinear((argb&255)/255f);
                    return new float[]{A,R,G,B};
                }
                /**
                 * The standard sRGB transfer curves with a linear segment near black.
                 */
                private static float srgbToLinear(float c) { return (c <= 0.04045f) ? (c/12.92f) : (float)Math.pow((c+0.055f)/1.055f, 2.4); }
                private static float linearToSrgb(float c) { return (c <= 0.0031308f) ? (12.92f*c) : (1.055f*(float)Math.pow(c, 1/2.4) - 0.055f); }

                /**
                 * Moves each channel toward the Rec. 709 luma by k; k = 0.35 keeps 65% of the
                 * color difference.
                 */
                private static int desaturate(int argb, float k) {
                    int A = (argb>>>24)&255;
                    int R = (argb>>>16)&255;
                    int G = (argb>>>8)&255;
                    int B = argb&255;
                    int L = clamp255((int)(R*0.2126f + G*0.7152f + B*0.0722f));
                    R = clamp255((int)(R + (L - R)*k));
                    G = clamp255((int)(G + (L - G)*k));
                    B = clamp255((int)(B + (L - B)*k));
                    return (A<<24)|(R<<16)|(G<<8)|B;
                }

                private static int clamp255(int v){ return v<0?0:Math.min(255,v); }

                /**
                 * Clamps the level and wraps coordinates, so any tile index is accepted.
                 */
                int sample(int tx, int ty, int level) {
                    if (level < 0) level = 0; if (level >= levels) level = levels-1;
                    int lw = levelW[level], lh = levelH[level];
                    tx = mod(tx, lw); ty = mod(ty, lh);
                    return data[level][ty*lw + tx];
                }

                /**
                 * An 8×8 checkerboard of the two colors with darker lines on every eighth row and
                 * column.
                 */
                static Tex genBrick(int w, int h, Color a, Color b) {
                    int[] px = new int[w*h];
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            boolean brick = ((x / 8) % 2) == ((y / 8) % 2);
                            Color c = brick ? a : b;
                            if ((x % 8) == 0 || (y % 8) == 0) c = c.darker();
                            px[y*w + x] = (0xFF<<24) | (c.getRed()<<16) | (c.getGreen()<<8) | c.getBlue();
                        }
                    }
                    return new Tex(w, h, px);
                }

                /**
                 * Modulo that stays non-negative, so −1 wraps to m − 1.
                 */
                private static int mod(int x, int m) { int r = x % m; return r < 0 ? r + m : r; }
            }
        }

        // ====================================================================================
        // Floor textures (MIPMAPS, alpha preserved)
        // ====================================================================================

        private static final class FloorTextures {
            /**
             * A plain HashMap is enough because floor and ceiling drawing run only on the loop
             * thread; a null key falls back to floor.
             */
            private final Map<String, WallTextures.Tex> cache = new HashMap<>();
            WallTextures.Tex get(String key) {
                if (key == null) key = "floor";
                return cache.computeIfAbsent(key, FloorTextures::loadOrGen);
            }
            /**
             * Missing floor images give dark grey bricks.
             */
            private static WallTextures.Tex loadOrGen(String key) {
                String path = "/assets/" + MODID + "/textures/ray/" + key + ".png";
                BufferedImage img = WallTextures.loadPNG(path);
                if (img == null) {
                    Color a = new Color(40, 40, 45), b = new Color(28, 28, 32);
                    return WallTextures.Tex.genBrick(64, 64, a, b).buildMipmaps();
                }
                return WallTextures.Tex.fromImage(img).buildMipmaps();
            }
        }

        private static final class CeilTextures {
            /**
             * Same scheme as the floor cache, with the fallback key ceil and slightly bluer grey
             * bricks.
             */
            private final Map<String, WallTextures.Tex> cache = new HashMap<>();
            WallTextures.Tex get(String key) {
                if (key == null) key = "ceil";
                return cache.computeIfAbsent(key, CeilTextures::loadOrGen);
            }
            private static WallTextures.Tex loadOrGen(String key) {
                String path = "/assets/" + MODID + "/textures/ray/" + key + ".png";
                BufferedImage img = WallTextures.loadPNG(path);
                if (img == null) {
                    Color a = new Color(48, 50, 60), b = new Color(30, 32, 38);
                    return WallTextures.Tex.genBrick(64, 64, a, b).buildMipmaps();
                }
                return WallTextures.Tex.fromImage(img).buildMipmaps();
            }
        }

        // ====================================================================================
        // Sprites (billboards) with alpha test + simple culling
        // ====================================================================================

        private static final class Sprite {
            /**
             * Pairs a map billboard with its current frames; frames can be swapped when the
             * billboard changes texture.
             */
            final Billboard billboard;
            SpriteFrames frames; // swappable
            double dtAccum;
            Sprite(Billboard b, SpriteFrames fr) { this.billboard = b; this.frames = fr; }
            /**
             * Stores time for renderSprites to pass on to the billboard, and advances the
             * animation.
             */
            void update(double dt, double px, double py) { dtAccum += dt; frames.update(dt); }
            /**
             * The squared distance is enough for sorting, so no square root is needed.
             */
            double sqDistTo(double ax, double ay) { double dx = billboard.getX() - ax, dy = billboard.getY() - ay; return dx*dx + dy*dy; }
        }

        /**
         * Frame list with a playback clock. t counts fractional frames and idx is the current one.
         */
        private static final class SpriteFrames {
            static final class Frame {
                final SpriteTexture tex;
                Frame(SpriteTexture t) { tex = t; }
            }
            private final List<Frame> frames = new ArrayList<>();
            private final double fps;
            private double t;
            private int idx;
            SpriteFrames(double fps) { this.fps = fps; }
            void add(SpriteTexture t) { frames.add(new Frame(t)); }
            /**
             * Example: at 8 fps and dt = 1/60, t grows by 0.133 per tick and the frame changes
             * about every 8 ticks, wrapping around the list.
             */
            void update(double dt) {
                if (fps <= 0 || frames.size() <= 1) return;
                t += dt * fps;
                int adv = (int)Math.floor(t);
                if (adv != 0) { t -= adv; idx = (idx + adv) % frames.size(); }
            }
            /**
             * The index is clamped as a guard; the callers in this file always add at least one
             * frame.
             */
            Frame currentFrame() { return frames.get(Math.max(0, Math.min(frames.size() - 1, idx))); }
        }

        private static final class SpriteTexture {
            final int w, h; final int[] data; // ARGB
            SpriteTexture(int w, int h, int[] px) { this.w=w; this.h=h; this.data=px; }
            /**
             * Out-of-range reads give 0, fully transparent, which the sprite alpha test skips.
             */
            int sample(int x, int y) { if (x < 0 || x >= w || y < 0 || y >= h) return 0; return data[y*w + x]; }
        }

        private static final class SpriteSet {
            /**
             * Frame i is read from spr_<key>_<i>.png. A missing frame becomes a red radial disc,
             * so animation keeps its frame count.
             */
            SpriteFrames loadAnimated(String key, int count, double fps) {
                SpriteFrames f = new SpriteFrames(fps);
                for (int i=0;i<count;i++) {
                    String path = "/assets/" + MODID + "/textures/ray/spr_" + key + "_" + i + ".png";
                    BufferedImage img = loadPNG(path);
                    f.add(img==null?genCircle(48,48,new Color(220,50,50,220),new Color(120,0,0,180)):fromImage(img));
                }
                return f;}
            /**
             * A static sprite is one frame, spr_<key>.png, with a yellow disc when the image is
             * missing; fps 0 means it never advances.
             */
            SpriteFrames loadStatic(String key) {
                SpriteFrames f = new SpriteFrames(0); String path = "/assets/"+MODID+"/textures/ray/spr_"+key+".png"; BufferedImage img=loadPNG(path);
                f.add(img==null?genCircle(48,48,new Color(240,200,80,230),new Color(160,120,20,180)):fromImage(img)); return f;}
            private static BufferedImage loadPNG(String classpath) {
                try (InputStream is=RaycasterApp.class.getResourceAsStream(classpath)){ if(is==null) return null; return ImageIO.read(is);}
                catch(Exception e){ e.printStackTrace(); return null;}}
            private static SpriteTexture fromImage(BufferedImage img) {
                int w=img.getWidth(), h=img.getHeight(); int[] px=img.getRGB(0,0,w,h,null,0,w); return new SpriteTexture(w,h,px);}
            /**
             * Radial gradient from c1 at the center to c2 at the rim, including alpha; at 48×48
             * the radius is 23 and pixels outside it are transparent.
             */
            private static SpriteTexture genCircle(int w, int h, Color c1, Color c2) {
                int[] px=new int[w*h]; double cx=w/2.0, cy=h/2.0, r=Math.min(w,h)/2.0-1.0;
                for(int y=0;y<h;y++){for(int x=0;x<w;x++){double dx=x-cx,dy=y-cy,d=Math.sqrt(dx*dx+dy*dy);
                        if(d<=r){double t=d/r; int R=(int)(c1.getRed()*(1-t)+c2.getRed()*t); int G=(int)(c1.getGreen()*(1-t)+c2.getGreen()*t); int B=(int)(c1.getBlue()*(1-t)+c2.getBlue()*t); int A=(int)(c1.getAlpha()*(1-t)+c2.getAlpha()*t); px[y*w+x]=(A<<24)|(R<<16)|(G<<8)|B;}
                        else px[y*w+x]=0; }}
                return new SpriteTexture(w,h,px);}
        }

        /**
         * Pushes the player circle out of each solid billboard box along the line to the closest
         * box point. Example: a box with half size 0.5 at (5,5) and the player at (5.6,5) gives a
         * closest point of (5.5,5), d = 0.1, so the player moves 0.2 in +x to 5.8.
         */
        private void resolveBillboardCollisions() {
            // Two passes for corners/multiple contacts
            for (int iter = 0; iter < 2; iter++) {
                boolean pushed = false;
                for (Sprite sp : sprites) {
                    Billboard b = sp.billboard;
                    if (b.isHidden() || !b.isSolid()) continue;
                    // While hidden in the wardrobe, enemy billboards do not block.
                    if (inWardrobe && b instanceof EnemyTag) continue;

                    final double cx = b.getX(), cy = b.getY();
                    final double minX = cx - b.boxHalfX(), maxX = cx + b.boxHalfX();
                    final double minY = cy - b.boxHalfY(), maxY = cy + b.boxHalfY();
                    // Clamping the player center to the box gives the closest point on or inside
                    // the box.
                    final double clX = clamp(px, minX, maxX), clY = clamp(py, minY, maxY);

                    double dx = px - clX, dy = py - clY;
                    double d2 = dx*dx + dy*dy;
                    double r = PLAYER_RADIUS;

                    if (d2 < r*r - 1e-9) {
                        double d = Math.sqrt(Math.max(1e-12, d2));
                        double nx, ny, pen;

                        // Outside the box, push along the contact normal by the overlap.
                        if (d > 1e-9) {
                            nx = dx / d; ny = dy / d; pen = r - d;
                        } else {
                            // Center inside the AABB — push out along the dominant axis from the box center
                            double pxToCenterX = px - cx, pxToCenterY = py - cy;
                            if (Math.abs(pxToCenterX) > Math.abs(pxToCenterY)) {
                                nx = Math.signum(pxToCenterX); ny = 0.0;
                            } else {
                                nx = 0.0; ny = Math.signum(pxToCenterY);
                            }
                            // With the center inside the box there is no normal, so half the
                            // radius is pushed along the larger offset from the box center. More
                            // passes may be needed to clear it.
                            pen = r * 0.5;
                        }

                        px += nx * pen; py += ny * pen;
                        pushed = true;
                    }
                }
                // A second pass settles contacts with two boxes at once; a pass without any push
                // ends early.
                if (!pushed) break;
            }
        }

        private static double clamp(double v, double lo, double hi) { return v < lo ? lo : (v > hi ? hi : v); }

        /**
         * Nearest usable thing along the center view ray within maxDist: the wall hit first, then
         * any interactable billboard whose box is entered earlier replaces it.
         */
        private InteractHit findUseTarget(double maxDist) {
            InteractHit best = null;

            UseWallCandidate wall = raycastCenterWall(maxDist);

            if (wall != null) {
                InteractHit h = new InteractHit();
                h.type = InteractHit.Type.WALL;
                h.dist = wall.perpDist;
                h.wallHit = new InteractionHub.UseWallHit(wall.mapX, wall.mapY, wall.side, map.wallKeyById(wall.hitId), wall.perpDist);
                best = h;
            }

            final double ox = px, oy = py, dx = dirX, dy = dirY;

            for (Sprite sp : sprites) {
                Billboard b = sp.billboard;
                if (b.isHidden() || !b.canInteract()) continue;

                final double cx = b.getX(), cy = b.getY();
                final double minX = cx - b.boxHalfX(), maxX = cx + b.boxHalfX();
                final double minY = cy - b.boxHalfY(), maxY = cy + b.boxHalfY();

                double t = rayAabb2D(ox, oy, dx, dy, minX, minY, maxX, maxY);

                // Hits at t ≈ 0 (the ray starting on the box edge) and beyond reach are ignored.
                if (!Double.isNaN(t) && t > 1e-6 && t <= maxDist) {
                    if (best == null || t < best.dist) {
                        InteractHit h = new InteractHit();
                        h.type = InteractHit.Type.SPRITE;
                        h.dist = t;
                        h.sprite = b;
                        best = h;
                    }
                }
            }

            // Checks the distance once more; a wall hit is already limited by raycastCenterWall.
            return (best != null && best.dist <= maxDist) ? best : null;
        }

        /**
         * Slab test: the ray's entry and exit for each axis are intersected. Returns the entry
         * distance, or the exit when the origin is inside the box, or NaN on a miss or a box
         * behind. Example: origin (0,0), dir (1,0), box x 2..3, y −0.5..0.5 gives 2.
         */
        private static double rayAabb2D(double ox, double oy, double dx, double dy, double minX, double minY, double maxX, double maxY) {
            double INF = 1e30, tmin = -INF, tmax = INF;

            if (Math.abs(dx) < 1e-9) {
                if (ox < minX || ox > maxX) return Double.NaN;
            } else {
                double t1 = (minX - ox) / dx, t2 = (maxX - ox) / dx;
                if (t1 > t2) { double tmp = t1; t1 = t2; t2 = tmp; }
                tmin = Math.max(tmin, t1);
                tmax = Math.min(tmax, t2);
                if (tmax < tmin) return Double.NaN;
            }

            if (Math.abs(dy) < 1e-9) {
                if (oy < minY || oy > maxY) return Double.NaN;
            } else {
                double t1 = (minY - oy) / dy, t2 = (maxY - oy) / dy;
                if (t1 > t2) { double tmp = t1; t1 = t2; t2 = tmp; }
                tmin = Math.max(tmin, t1);
                tmax = Math.min(tmax, t2);
                if (tmax < tmin) return Double.NaN;
            }

            // With a unit direction the result is in cells, comparable with the wall distances.
            if (tmin >= 0) return tmin;
            if (tmax >= 0) return tmax;
            return Double.NaN;
        }

        private static final class UseWallCandidate {
            int mapX, mapY, side, hitId; double perpDist;
        }

        /**
         * The same DDA as the wall renderer, for the center ray only, but it gives up once the
         * crossing distance passes maxDist, so it never walks far.
         */
        private UseWallCandidate raycastCenterWall(double maxDist) {
            float rayX = (float) dirX, rayY = (float) dirY;
            int mapX = (int) px, mapY = (int) py;
            float deltaX = (rayX == 0) ? 1e30f : Math.abs(1f / rayX);
            float deltaY = (rayY == 0) ? 1e30f : Math.abs(1f / rayY);
            int stepX, stepY; float sideX, sideY;

            if (rayX < 0) { stepX = -1; sideX = (float) ((px - mapX) * deltaX); }
            else { stepX = 1; sideX = (float) ((mapX + 1.0 - px) * deltaX); }
            if (rayY < 0) { stepY = -1; sideY = (float) ((py - mapY) * deltaY); }
            else { stepY = 1; sideY = (float) ((mapY + 1.0 - py) * deltaY); }

            int hitId = 0, side = 0; float traveled = 0f;
            while (hitId == 0) {
                if (sideX < sideY) { traveled = sideX; sideX += deltaX; mapX += stepX; side = 0; }
                else { traveled = sideY; sideY += deltaY; mapY += stepY; side = 1; }
                hitId = map.tileClamped(mapX, mapY);
                // traveled is the ray distance to the crossing just made; past maxDist there is
                // nothing in reach.
                if (traveled > maxDist) return null;
            }

            float perpDist = (side == 0)
                    ? (float) ((mapX - px + (1 - stepX) * 0.5) / (rayX == 0 ? 1e-9f : rayX))
                    : (float) ((mapY - py + (1 - stepY) * 0.5) / (rayY == 0 ? 1e-9f : rayY));
            // The hit is rejected if it lies behind the player or beyond reach after the
            // perpendicular correction.
            if (perpDist < 0) return null;
            if (perpDist > maxDist) return null;

            UseWallCandidate res = new UseWallCandidate();
            res.mapX = mapX; res.mapY = mapY; res.side = side; res.hitId = hitId; res.perpDist = perpDist;
            return res;
        }

        /**
         * A result of findUseTarget: for WALL only wallHit is set, for SPRITE only sprite; dist
         * compares the candidates.
         */
        private static final class InteractHit {
            enum Type { WALL, SPRITE } Type type; double dist;
            InteractionHub.UseWallHit wallHit; Billboard sprite;
        }
    }
}
