// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;

public abstract class ContainerScreenEvent extends Event {
    public AbstractContainerScreen<?> getContainerScreen() { return null; }
    public abstract static class Render extends ContainerScreenEvent {
        public GuiGraphics getGuiGraphics() { return null; }
        public int getMouseX() { return 0; }
        public int getMouseY() { return 0; }
        public static class Foreground extends ContainerScreenEvent.Render {
        }
    }
}
