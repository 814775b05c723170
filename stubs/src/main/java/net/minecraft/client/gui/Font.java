// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

// A fixed-width font: every character is 6 pixels wide, lines are 9 high.
public class Font {
    public final int lineHeight = 9;

    /**
     * Counts § codes too; the game's width skips them.
     */
    public int width(String text) { return text.length() * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
}
