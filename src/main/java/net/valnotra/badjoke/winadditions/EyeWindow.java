/*
 * Opens borderless, always-on-top Swing windows, each showing an animated eye whose pupil follows
 * the global mouse cursor. eyeStart clamps the count and leaves fullscreen. On the Swing event
 * thread it then loads both sprite sheets once into shared static fields and builds and shows each
 * window. Each window's repeating timer advances the eye and pupil frame indices on separate
 * intervals and repaints, and the inner panel draws both frames, shifting the pupil toward the
 * cursor. A click, Escape or a system close stops the timer, disposes the window and drops it from
 * the shared list.
 */
package net.valnotra.badjoke.winadditions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.minecraft.client.Minecraft;

public final class EyeWindow extends JFrame {
    /**
     * These are absolute classpath paths, resolved from the root by load; each sheet holds its
     * frames stacked vertically.
     */
    private static final String EYE_PATH = "/assets/joke/textures/screens/eye.png";
    private static final String DOT_PATH = "/assets/joke/textures/screens/eye_dot.png";

   
    /**
     * The repaint timer fires every 1000 / 60 = 16 ms and checks the two frame durations below
     * against wall-clock time. A frame therefore lasts from 100 ms up to about 116 ms.
     */
    private static final int TICK_FPS = 60;
    private static final int EYE_FRAME_MS = 100;
    private static final int DOT_FRAME_MS = 150;

    private final int eyeFrameW, eyeFrameH, eyeFrames;
    private final int dotFrameW, dotFrameH, dotFrames;
    private final BufferedImage eyeSheet, dotSheet;
    private int eyeFrameIndex = 0;
    private int dotFrameIndex = 0;
    private long lastEyeFrameAt = 0L;
    private long lastDotFrameAt = 0L;

    
    private final javax.swing.Timer timer;

   
    /**
     * Holds the open windows: each is added when created and removed on close.
     */
    private static final List<EyeWindow> WINDOWS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static volatile BufferedImage EYE_IMG;
    private static volatile BufferedImage DOT_IMG;

    /**
     * Loads each sheet only while its field is still null, so later calls reuse the same images.
     * Synchronization means concurrent callers load each sheet at most once. A failed load throws
     * to the caller and leaves that field null, so a later call tries again.
     */
    private static synchronized void ensureImagesLoaded() throws Exception {
        if (EYE_IMG == null) {
            EYE_IMG = load(EYE_PATH);
        }
        if (DOT_IMG == null) {
            DOT_IMG = load(DOT_PATH);
        }
    }

    private EyeWindow(BufferedImage eyeSheet, BufferedImage dotSheet) {
        this.eyeSheet = eyeSheet;
        this.dotSheet = dotSheet;

        this.eyeFrameW = eyeSheet.getWidth();
        // Frames are taken as square and stacked vertically: a 64x256 sheet gives 4 frames of
        // 64x64, and the frame height is then height divided by that count.
        this.eyeFrames = eyeSheet.getHeight() / eyeSheet.getWidth();
        this.eyeFrameH = eyeSheet.getHeight() / eyeFrames;

        this.dotFrameW = dotSheet.getWidth();
        this.dotFrames = (dotSheet.getHeight() / dotSheet.getWidth());
        this.dotFrameH = dotSheet.getHeight() / dotFrames;

       
        setUndecorated(true);
        setResizable(false);
        
        setType(Type.NORMAL);
        setAlwaysOnTop(true);
        setBackground(Color.BLACK);
        // The window is exactly one eye frame in size, and it must be sized before placeRandomly,
        // which reads getWidth and getHeight.
        setSize(eyeFrameW, eyeFrameH);
        placeRandomly();
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

       
        // One click raises both pressed and clicked, so disposeAndMarkClosed can run twice for a
        // single click; every step in it can be repeated without harm.
        addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) { disposeAndMarkClosed(); }
            @Override public void mouseClicked(MouseEvent e) { disposeAndMarkClosed(); }
        });
        // closed by the system (its close shortcut) as by a click
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override public void windowClosing(java.awt.event.WindowEvent e) { disposeAndMarkClosed(); }
        });

        setContentPane(new EyePanel());

       
        final int delay = Math.max(1, 1000 / TICK_FPS);
        // lastEyeFrameAt starts at 0, so the first tick advances both indices. The modulo wraps
        // them, so with 4 frames index 3 goes back to 0.
        this.timer = new javax.swing.Timer(delay, e -> {
            long now = System.currentTimeMillis();
            if (now - lastEyeFrameAt >= EYE_FRAME_MS) {
                eyeFrameIndex = (eyeFrameIndex + 1) % eyeFrames;
                lastEyeFrameAt = now;
            }
            if (now - lastDotFrameAt >= DOT_FRAME_MS) {
                dotFrameIndex = (dotFrameIndex + 1) % dotFrames;
                lastDotFrameAt = now;
            }
            repaint();
        });

       
        // Escape closes the window whenever the window or anything in it has focus.
        getRootPane().registerKeyboardAction(e -> disposeAndMarkClosed(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * The timer is stopped first, so no further repaint ticks reach the window; it is then hidden,
     * disposed and removed from the list.
     */
    private void disposeAndMarkClosed() {
        try { timer.stop(); } catch (Throwable ignored) {}
        setVisible(false);
        dispose();
        WINDOWS.remove(this);
    }

    /**
     * Must run on the event thread after ensureImagesLoaded, because it reads the static images
     * directly.
     */
    private static void createAndShowOne() throws Exception {
        EyeWindow w = new EyeWindow(EYE_IMG, DOT_IMG);
        WINDOWS.add(w);
        w.setVisible(true);
        w.toFront();
        w.requestFocus();
    }

    /**
     * Picks a random screen and subtracts its insets to get the usable area, then picks a top-left
     * corner that keeps the window inside that area. For example, a usable width of 1920 and a
     * window width of 200 give x = usableX + 0..1719.
     */
    private void placeRandomly() {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] devices = ge.getScreenDevices();
        GraphicsDevice dev = devices[ThreadLocalRandom.current().nextInt(devices.length)];
        GraphicsConfiguration gc = dev.getDefaultConfiguration();

        Rectangle b = gc.getBounds();
        Insets in = Toolkit.getDefaultToolkit().getScreenInsets(gc);

        int usableX = b.x + in.left;
        int usableY = b.y + in.top;
        int usableW = b.width  - in.left - in.right;
        int usableH = b.height - in.top  - in.bottom;

        // nextInt needs a positive bound, so a window as wide as the usable area or wider gets
        // bound 1 and sits at the usable left or top edge.
        int xMax = Math.max(1, usableW - getWidth());
        int yMax = Math.max(1, usableH - getHeight());
        int x = usableX + ThreadLocalRandom.current().nextInt(xMax);
        int y = usableY + ThreadLocalRandom.current().nextInt(yMax);
        setLocation(x, y);
    }

    @Override
    public void setVisible(boolean b) {
        super.setVisible(b);
        if (b) {
            timer.start();
           
            // Alongside the frame timer, this self-stopping timer brings the window to the front
            // and requests focus every 80 ms, five times, which takes about 400 ms.
            new javax.swing.Timer(80, new java.awt.event.ActionListener() {
                int n = 0;
                @Override public void actionPerformed(java.awt.event.ActionEvent e) {
                    toFront(); requestFocus();
                    if (++n >= 5) ((javax.swing.Timer) e.getSource()).stop();
                }
            }) {{ setRepeats(true); start(); }};
        }
    }

    private final class EyePanel extends JPanel {
        EyePanel() {
            setOpaque(true);
            setBackground(Color.BLACK);
        }

        /**
         * Draws on a copy of the graphics context so the rendering hints stay local, and disposes
         * the copy in finally.
         */
        @Override protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_OFF);

                // --- глаз ---
                int sy1 = eyeFrameIndex * eyeFrameH;
                // Source rows start at frame index times frame height; for example, frame 2 of
                // 64-pixel frames copies rows 128 to 192 to the panel's top-left.
                g2.drawImage(eyeSheet,
                        0, 0, eyeFrameW, eyeFrameH,
                        0, sy1, eyeFrameW, sy1 + eyeFrameH,
                        null);

                // === Курсор --> центр окна. Берём глобальные экранные координаты ===
                Point winOnScreen = getLocationOnScreenSafe();
                // The center and the cursor are both in screen coordinates, so dx and dy give the
                // cursor's offset from the window center even when the cursor is outside the
                // window.
                int cx = winOnScreen.x + getWidth() / 2;
                int cy = winOnScreen.y + getHeight() / 2;

                Point mouse = getGlobalMouse(); // глобальные координаты (экран)
                int dx = mouse.x - cx;
                int dy = mouse.y - cy;

                // Глаз ~фикс по размеру -> берём 12% меньшей стороны окна
                double maxRadius = Math.min(getWidth(), getHeight()) * 0.12;

                double dist = Math.hypot(dx, dy);
                // k scales the offset down to at most maxRadius. A 200x150 window gives maxRadius
                // 18, so a cursor 300 px to the right gives k = 0.06 and a pupil center at x 118.
                // A cursor within 18 px gives k = 1, and a zero distance gives k = 0, which avoids
                // dividing by zero.
                double k = dist > 1e-6 ? Math.min(1.0, maxRadius / dist) : 0.0;

                // Перевод в локальные координаты (для рисования в панели)
                int localX = (int) Math.round(getWidth() / 2.0 + dx * k);
                int localY = (int) Math.round(getHeight() / 2.0 + dy * k);

                // === зрачок ===
                int dotSy1 = dotFrameIndex * dotFrameH;
                // The pupil frame is centered on the computed point.
                int drawX = localX - dotFrameW / 2;
                int drawY = localY - dotFrameH / 2;

                g2.drawImage(dotSheet,
                        drawX, drawY, drawX + dotFrameW, drawY + dotFrameH,
                        0, dotSy1, dotFrameW, dotSy1 + dotFrameH,
                        null);

            } finally {
                g2.dispose();
            }
        }

        /**
         * If the pointer can't be read, returning the window center makes the offset zero and
         * leaves the pupil centered.
         */
        private Point getGlobalMouse() {
            // 1) через MouseInfo
            try {
                PointerInfo pi = MouseInfo.getPointerInfo();
                if (pi != null && pi.getLocation() != null) return pi.getLocation();
            } catch (Throwable ignored) {}
            // 2) fallback: центр окна
            Point p = getLocationOnScreenSafe();
            return new Point(p.x + getWidth()/2, p.y + getHeight()/2);
        }

        /**
         * getLocationOnScreen throws while the window isn't showing; the frame's own location is
         * used in that case.
         */
        private Point getLocationOnScreenSafe() {
            try {
                return EyeWindow.this.getLocationOnScreen();
            } catch (java.awt.IllegalComponentStateException ex) {
                return EyeWindow.this.getLocation(); // запасной вариант
            }
        }
    }


    /**
     * Can be called from any thread, because all window work is handed to the event thread.
     */
    public static void eyeStart(int count) {
        // Without a display no windows can be made, so the method returns without doing anything.
        if (GraphicsEnvironment.isHeadless()) return;
        Minecraft mc = Minecraft.getInstance();
        // Leaves game fullscreen first. The count is then clamped to 1..32, so 0 gives 1 and 100
        // gives 32.
        if (mc.getWindow().isFullscreen()) {
            mc.getWindow().toggleFullScreen();
        }
        final int n = Math.max(1, Math.min(count, 32));

        // Any failure, such as a missing sheet, is printed and ends the job; windows already
        // created stay open.
        Runnable job = () -> {
            try {
                ensureImagesLoaded();
                for (int i = 0; i < n; i++) createAndShowOne();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        };

        // Swing components are built on the event dispatch thread, so the job runs directly when
        // already on it and is queued otherwise.
        if (java.awt.EventQueue.isDispatchThread()) job.run();
        else java.awt.EventQueue.invokeLater(job);
    }

    /**
     * Throws if the resource is absent; try-with-resources closes the stream once ImageIO has read
     * it.
     */
    private static BufferedImage load(String path) throws Exception {
        InputStream in = EyeWindow.class.getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Resource not found on classpath: " + path);
        try (InputStream stream = in) { return ImageIO.read(stream); }
    }
}
