// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    protected final Button.OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, Button.OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    protected Button(Button.Builder builder) {
        this(builder.x, builder.y, builder.width, builder.height, builder.message, builder.onPress);
    }

    public static Button.Builder builder(Component message, Button.OnPress onPress) { return new Button.Builder(message, onPress); }

    @Override
    public void onPress() { onPress.onPress(this); }

    public static class Builder {
        private final Component message;
        private final Button.OnPress onPress;
        private int x;
        private int y;
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;

        public Builder(Component message, Button.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Button.Builder pos(int x, int y) { this.x = x; this.y = y; return this; }
        public Button.Builder width(int width) { this.width = width; return this; }
        public Button.Builder size(int width, int height) { this.width = width; this.height = height; return this; }
        public Button.Builder bounds(int x, int y, int width, int height) { return pos(x, y).size(width, height); }
        public Button.Builder tooltip(Tooltip tooltip) { return this; }
        public Button build() { return new Button(this); }
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }
}
