/*
 * Tests the eye windows through plain AWT. Windows are opened via the event or EyeWindow.eyeStart
 * and found with Window.getWindows. They are closed by dispatching mouse, key or window-closing
 * events on the event dispatch thread with invokeAndWait. The after-each hook clicks every eye
 * still showing, so windows left by one test are closed before the next.
 */
package net.valnotra.badjoke.winadditions;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The eye windows opened by /joke event EyeEvent (needs a display: Xvfb in CI).
class EyeWindowTest {
    @BeforeEach
    void freshScene() throws Exception {
        // Without a display AWT cannot show windows, so the tests are skipped rather than failed,
        // before reset() runs.
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (Xvfb)");
        reset();
    }

    @AfterEach
    void closeEyes() throws Exception {
        for (EyeWindow w : eyes()) click(w);
    }

    @Test
    void eyeEventOpensEyesThatAClickCloses() throws Exception {
        // Going to full screen first lets the assert after the event show that the event itself
        // leaves it.
        Minecraft.getInstance().getWindow().toggleFullScreen();
        String out = run("/joke event EyeEvent");
        assertTrue(out.contains("S->C joke:eye_window"), out);
        assertFalse(Minecraft.getInstance().getWindow().isFullscreen()); // the game leaves full screen first
        List<EyeWindow> eyes = eyes();
        // Only a range is asserted here: at least one, and no more than the 32 cap that
        // atMost32OpenAndEscClosesOne checks.
        assertTrue(eyes.size() >= 1 && eyes.size() <= 32, "" + eyes.size());
        EyeWindow w = eyes.get(0);
        assertEquals(128, w.getWidth()); // one frame of the eye strip
        assertTrue(w.getGraphicsConfiguration().getBounds().contains(w.getBounds()));
        click(w);
        assertEquals(eyes.size() - 1, eyes().size());
    }

    @Test
    void atMost32OpenAndEscClosesOne() throws Exception {
        // Asking for 99 shows the cap, since only 32 are open afterwards.
        EyeWindow.eyeStart(99);
        List<EyeWindow> eyes = eyes();
        assertEquals(32, eyes.size());
        var root = eyes.get(0).getRootPane();
        // The Esc press goes to the root pane, not the frame, and runs on the event thread before
        // the count is taken again.
        EventQueue.invokeAndWait(() -> root.dispatchEvent(
                new KeyEvent(root, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(31, eyes().size());
    }

    @Test
    void theSystemsCloseLetsTheWindowGo() throws Exception {
        EyeWindow.eyeStart(1);
        EyeWindow w = eyes().get(0);
        EventQueue.invokeAndWait(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        assertTrue(eyes().isEmpty());
        // timer and WINDOWS are private, so they are read by reflection; WINDOWS is static, hence
        // get(null).
        Field timer = EyeWindow.class.getDeclaredField("timer"), windows = EyeWindow.class.getDeclaredField("WINDOWS");
        timer.setAccessible(true);
        windows.setAccessible(true);
        assertFalse(((javax.swing.Timer) timer.get(w)).isRunning()); // no more repaints
        assertFalse(((List<?>) windows.get(null)).contains(w));
    }

    // the eye windows on screen once the event queue has run what was queued
    private static List<EyeWindow> eyes() throws Exception {
        // An empty task run with invokeAndWait returns only after everything queued before it.
        // Windows opened or disposed by earlier queued work are therefore settled before they are
        // counted.
        EventQueue.invokeAndWait(() -> { });
        return Arrays.stream(Window.getWindows()).filter(w -> w instanceof EyeWindow && w.isShowing())
                .map(w -> (EyeWindow) w).toList();
    }

    private static void click(EyeWindow w) throws Exception {
        // Sends only a button-1 press at 5,5 with click count 1, with no release or click event
        // after it.
        EventQueue.invokeAndWait(() -> w.dispatchEvent(
                new MouseEvent(w, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }
}
