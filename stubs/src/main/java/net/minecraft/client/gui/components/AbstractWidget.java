// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    public int getHeight() { return 0; }
    public Component getMessage() { return null; }
    public int getWidth() { return 0; }
    public int getX() { return 0; }
    public int getY() { return 0; }
    public void setFocused(boolean focused) { }
    public void setMessage(Component message) { }
    public void setX(int x) { }
    public void setY(int y) { }
}
