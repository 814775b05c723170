// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

public class SignText {
    private final Component[] messages;
    private final Component[] filteredMessages;
    private final DyeColor color;
    private final boolean hasGlowingText;

    public SignText() { this(emptyLines(), emptyLines(), DyeColor.BLACK, false); }

    public SignText(Component[] messages, Component[] filteredMessages, DyeColor color, boolean hasGlowingText) {
        this.messages = messages;
        this.filteredMessages = filteredMessages;
        this.color = color;
        this.hasGlowingText = hasGlowingText;
    }

    private static Component[] emptyLines() { return new Component[]{Component.empty(), Component.empty(), Component.empty(), Component.empty()}; }

    public Component getMessage(int index, boolean isFiltered) { return (isFiltered ? filteredMessages : messages)[index]; }

    public SignText setMessage(int index, Component text) { return setMessage(index, text, text); }

    public SignText setMessage(int index, Component text, Component filteredText) {
        Component[] m = Arrays.copyOf(messages, 4), f = Arrays.copyOf(filteredMessages, 4);
        m[index] = text;
        f[index] = filteredText;
        return new SignText(m, f, color, hasGlowingText);
    }

    public boolean hasGlowingText() { return hasGlowingText; }
}
