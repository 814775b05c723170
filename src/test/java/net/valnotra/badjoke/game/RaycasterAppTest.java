/*
 * Drives the raycaster game window from end to end. The GameEvent command opens a frame titled
 * Dolphin.exe. The tests move the player by setting its position and angle directly, press E by
 * sending key events to the canvas, and read puzzle state from static billboard fields and
 * WorldMap.entities. The game loop runs on its own thread, so every wait goes through await, which
 * polls a condition every 50 ms and fails after 10 seconds. After each test the window is closed
 * and the AWT event queue drained, so the next test starts with no frame.
 */
package net.valnotra.badjoke.game;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import javax.swing.JFrame;
import net.minecraft.world.phys.Vec2;
import net.valnotra.badjoke.game.billboards.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Trace;

// The Dolphin.exe window opened by /joke event GameEvent, played through the game's own classes
// (needs a display: Xvfb in CI).
class RaycasterAppTest {
    @BeforeEach
    void freshScene() throws Exception {
        // Skips rather than fails when there is no screen, since the game opens a real AWT frame
        // and one test reads its pixels with a Robot.
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        reset();
    }

    @AfterEach
    void closeGame() throws Exception {
        RaycasterApp.closeWindow();
        await(() -> window() == null);
        // invokeAndWait returns only after every event queued before this empty task has been
        // handled.
        EventQueue.invokeAndWait(() -> { }); // windowClosed has run
    }

    @Test
    void escapeSendsSixAndIsRewarded() {
        int deaths = worldVars().death_counter;
        float rep = vars().reputation;
        Frame w = open();
        assertEquals(w.getGraphicsConfiguration().getBounds(), w.getBounds()); // not left 1x1 without a window manager
        DolphinBillboard dolphin = entity(DolphinBillboard.class);
        // Trying the dolphin while the alarm is on checks the order the puzzle requires.
        dolphin.onInteract(null);
        assertFalse(DolphinBillboard.isOpening); // the alarm is still on
        entity(VictimBillboard.class).applyStun(60); // the victim stays away

        // The steps go alarm panel, dolphin, bars, then door. Each use repeats until its condition
        // holds, so a press lost between frames only costs another try.
        use(4.7, 18.5, Math.PI, () -> SecurityBillboard.isDisabled); // the alarm panel (5.5, 18.5)
        use(7, 3.3, Math.PI / 2, () -> DolphinBillboard.isOpening); // the dolphin (7, 2.4)
        BarsBillboard bars = entity(BarsBillboard.class);
        await(() -> bars.getY() < 2); // the bars at (3.5, 2.5) slide away
        use(1.5, 2.5, 0, () -> window() == null); // the open door (0, 2)

        assertTrue(Trace.payloads.contains("C->S joke:game_close"), Trace.payloads.toString());
        assertTrue(run("tick 1").contains("S->C joke:saved_data_sync"));  // the server does the work at its next tick
        assertEquals(deaths + 6, worldVars().death_counter);
        // Reputation is a float, so it is compared within 1e-6: escaping adds 2 to it and 6 to the
        // world death counter.
        assertEquals(rep + 2, vars().reputation, 1e-6);
    }

    @Test
    void caughtSendsOneOnceWithoutReward() {
        int deaths = worldVars().death_counter;
        float rep = vars().reputation;
        open();
        VictimBillboard victim = entity(VictimBillboard.class);
        await(() -> { // the game loop may overwrite a position set between its reads and writes: set it again
            RaycasterApp.setPlayerPos(victim.getPos());
            return window() == null;
        });
        run("tick 1");
        assertEquals(deaths + 1, worldVars().death_counter);
        // Being caught adds one death after a server tick, as in the escape case, and leaves
        // reputation unchanged.
        assertEquals(rep, vars().reputation, 1e-6);
    }

    @Test
    void aSoundHeardMidChaseOutOfSightEndsTheChase() {
        open();
        VictimBillboard victim = entity(VictimBillboard.class);
        synchronized (RaycasterApp.class) { // between two frames of the game loop
            // Picks, of four fixed map positions, the one at the greatest straight-line distance
            // from the victim. orElseThrow cannot fire, because the stream always has four
            // elements.
            Vec2 far = java.util.stream.Stream.of(new Vec2(1.5f, 2.5f), new Vec2(4.7f, 18.5f), new Vec2(11.9f, 5.8f), new Vec2(16.5f, 16.5f))
                    .max(java.util.Comparator.comparingDouble(p -> Math.hypot(p.x - victim.getX(), p.y - victim.getY()))).orElseThrow();
            RaycasterApp.setPlayerPos(far); // out of its sight
            // The chase is forced by hand: the state, the victim's own flag and the shared counter
            // are set together, so the end of the chase can be seen clearing both the flag and the
            // counter.
            victim.state = VictimBillboard.State.CHASE;
            victim.thisInChase = true;
            VictimBillboard.CHASE_ACTIVE_COUNT = 1;
            victim.onSound("walk1", victim.getX(), victim.getY(), 1f);
        }
        await(() -> VictimBillboard.CHASE_ACTIVE_COUNT == 0 && !victim.thisInChase); // and the chase music stops
    }

    @Test
    void secondGameStartsUnsolved() {
        // Every solved-puzzle flag is static and is set true before opening, so the assertion
        // shows that a new game resets them rather than inheriting the last game's values.
        SecurityBillboard.isDisabled = DolphinBillboard.isOpening = BarsBillboard.isOpening = LstatueBillboard.isUp = true;
        open();
        assertFalse(SecurityBillboard.isDisabled || DolphinBillboard.isOpening || BarsBillboard.isOpening || LstatueBillboard.isUp);
        assertNotNull(entity(LstatueBillboard.class));
    }

    @Test
    void changedTextureShows() throws Exception {
        // The red image is written into the test classpath's own assets folder, named
        // spr_test_red.png for the texture name test_red used below.
        Path ray = Path.of(RaycasterAppTest.class.getResource("/").toURI()).resolve("assets/joke/textures/ray");
        Files.createDirectories(ray);
        BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        // Fills all 16 pixels of the 4x4 image: i % 4 is the column and i / 4 the row, so i = 5
        // paints pixel (1, 1).
        for (int i = 0; i < 16; i++) red.setRGB(i % 4, i / 4, 0xFF0000);
        ImageIO.write(red, "png", ray.resolve("spr_test_red.png").toFile());

        Frame w = open();
        entity(DolphinBillboard.class).setTexture("test_red");
        Robot robot = new Robot();
        await(() -> {
            stand(7, 3.3, Math.PI / 2); // facing the dolphin
            Color c = robot.getPixelColor(w.getX() + w.getWidth() / 2, w.getY() + w.getHeight() / 2);
            // Red above 60 and more than three times green picks out the red sprite at the
            // window's centre. Calling stand inside the loop puts the view back on the dolphin on
            // every try.
            return c.getRed() > 60 && c.getRed() > 3 * c.getGreen();
        });
    }

    private static Frame open() {
        String out = run("/joke event GameEvent");
        // Fails at once if the command output lacks the game payload, before waiting for the frame
        // to show.
        assertTrue(out.contains("S->C joke:game"), out);
        await(() -> window() != null && window().isShowing());
        return window();
    }

    // stands at (x, y) looking along the angle and presses E until it takes effect
    private static void use(double x, double y, double angle, BooleanSupplier effect) {
        // The canvas is the first child of the frame's content pane. Key events are dispatched
        // straight to it, so the canvas does not need keyboard focus.
        Component canvas = ((JFrame) window()).getContentPane().getComponent(0);
        await(() -> {
            stand(x, y, angle);
            for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED})
                canvas.dispatchEvent(new KeyEvent(canvas, id, System.currentTimeMillis(), 0, KeyEvent.VK_E, 'e'));
            return effect.getAsBoolean();
        });
    }

    private static void stand(double x, double y, double angle) {
        RaycasterApp.setPlayerPos(new Vec2((float) x, (float) y));
        RaycasterApp.rotateTo(angle);
        pause(); // a few frames
    }

    private static Frame window() {
        for (Frame f : Frame.getFrames())
            if (f.isDisplayable() && "Dolphin.exe".equals(f.getTitle())) return f;
        return null;
    }

    private static <T> T entity(Class<T> type) {
        // Returns the first entity of the type in WorldMap.entities, or null when there is none.
        return WorldMap.entities.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    static void await(BooleanSupplier done) {
        // The 10-second deadline is set once at the start; a condition that is already true
        // returns without pausing.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // An interrupt becomes an assertion failure, so the test stops instead of carrying on
            // after a cut-short wait.
            throw new AssertionError(e);
        }
    }
}
