// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.platform;


public final class Window {
    public double getGuiScale() { return 0; }
    public int getGuiScaledHeight() { return 0; }
    public int getGuiScaledWidth() { return 0; }
    public long getWindow() { return 0; }
    public boolean isFullscreen() { return false; }
    public void toggleFullScreen() { }
}
