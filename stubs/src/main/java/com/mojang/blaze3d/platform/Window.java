// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.platform;

import standin.Trace;

// A window of a fixed size with no native handle (getWindow() is 0).
public final class Window {
    private final int width;
    private final int height;
    private double guiScale = 2.0;
    private boolean fullscreen;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getScreenWidth() { return width; }
    public int getScreenHeight() { return height; }
    public double getGuiScale() { return guiScale; }
    public void setGuiScale(double scale) { this.guiScale = scale; }
    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
    public long getWindow() { return 0L; }
    public boolean isFullscreen() { return fullscreen; }
    public void toggleFullScreen() {
        fullscreen = !fullscreen;
        Trace.event("window fullscreen: " + fullscreen);
    }
}
