// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderGuiEvent extends Event {
    public GuiGraphics getGuiGraphics() { return null; }
    public static class Post extends RenderGuiEvent {
    }
    public static class Pre extends RenderGuiEvent implements ICancellableEvent {
    }
}
