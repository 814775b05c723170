// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public EditBox(Font font, int x, int y, int width, int height, Component message) { }
    public String getValue() { return null; }
    public void setFilter(Predicate<String> validator) { }
    public void setMaxLength(int length) { }
    public void setResponder(Consumer<String> responder) { }
    public void setValue(String text) { }
    protected EditBox() { }
}
