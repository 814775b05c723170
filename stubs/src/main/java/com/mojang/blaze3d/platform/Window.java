// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.platform;

import standin.Trace;

// A window of a fixed size with no native handle (getWindow() is 0).
public final class Window {
    private final int width;
    private final int height;
    private boolean fullscreen;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Fixed at 2 here; in the game it follows the window size and settings.
     */
    public double getGuiScale() { return 2.0; }
    public int getGuiScaledWidth() { return width / 2; }
    public int getGuiScaledHeight() { return height / 2; }
    public long getWindow() { return 0L; }
    public boolean isFullscreen() { return fullscreen; }
    public void toggleFullScreen() {
        fullscreen = !fullscreen;
        Trace.event("window fullscreen: " + fullscreen);
    }
}
