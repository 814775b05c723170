// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public static Button.Builder builder(Component message, Button.OnPress onPress) { return null; }
    public static class Builder {
        public Button.Builder bounds(int x, int y, int width, int height) { return null; }
        public Button build() { return null; }
    }
    public interface OnPress {
        void onPress(Button button);
    }
}
