// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// A one-line text field: setValue/insertText check the filter, then the responder hears the new value.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private boolean isEditable = true;
    private Predicate<String> filter = Objects::nonNull;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setFilter(Predicate<String> validator) { this.filter = validator; }
    public String getValue() { return value; }
    public void setEditable(boolean enabled) { this.isEditable = enabled; }
    public int getCursorPosition() { return cursorPos; }
    public void setCursorPosition(int pos) { cursorPos = Math.max(0, Math.min(value.length(), pos)); }
    public void moveCursorToEnd(boolean select) { setCursorPosition(value.length()); }
    public void moveCursorToStart(boolean select) { setCursorPosition(0); }

    public void setMaxLength(int length) {
        this.maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            onValueChange(value);
        }
    }

    public void setValue(String text) {
        if (filter.test(text)) {
            value = text.length() > maxLength ? text.substring(0, maxLength) : text;
            moveCursorToEnd(false);
            onValueChange(text);
        }
    }

    public void insertText(String textToWrite) {
        int room = maxLength - value.length();
        String text = textToWrite.length() > room ? textToWrite.substring(0, Math.max(0, room)) : textToWrite;
        String next = value.substring(0, cursorPos) + text + value.substring(cursorPos);
        if (filter.test(next)) {
            value = next;
            setCursorPosition(cursorPos + text.length());
            onValueChange(value);
        }
    }

    public void deleteChars(int num) {
        int from = Math.max(0, Math.min(cursorPos, cursorPos + num));
        int to = Math.min(value.length(), Math.max(cursorPos, cursorPos + num));
        if (from == to) return;
        String next = value.substring(0, from) + value.substring(to);
        if (filter.test(next)) {
            value = next;
            setCursorPosition(from);
            onValueChange(value);
        }
    }

    private void onValueChange(String newText) {
        if (responder != null) responder.accept(newText);
    }

    public boolean canConsumeInput() { return visible && isFocused() && isEditable; }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!canConsumeInput() || codePoint < ' ' || codePoint == 127) return false;
        insertText(Character.toString(codePoint));
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        switch (keyCode) {
            case 259 -> deleteChars(-1);            // backspace
            case 261 -> deleteChars(1);             // delete
            case 262 -> setCursorPosition(cursorPos + 1);
            case 263 -> setCursorPosition(cursorPos - 1);
            case 268 -> moveCursorToStart(false);   // home
            case 269 -> moveCursorToEnd(false);     // end
            default -> { return false; }
        }
        return true;
    }

    @Override
    public void onClick(double mouseX, double mouseY) { setCursorPosition(value.length()); }

    @Override
    public void playDownSound(net.minecraft.client.sounds.SoundManager handler) { }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.drawString(font, value, getX() + 4, getY() + (height - 8) / 2, isEditable ? 0xE0E0E0 : 0x707070);
    }
}
