// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

/** Colour and formats only (enough to record what a line looked like). */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final Integer color;
    private final Set<ChatFormatting> formats;

    private Style(Integer color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    public Integer getColorValue() { return color; }
    public boolean isBold() { return formats.contains(ChatFormatting.BOLD); }
    public boolean isItalic() { return formats.contains(ChatFormatting.ITALIC); }
    public boolean isUnderlined() { return formats.contains(ChatFormatting.UNDERLINE); }
    public boolean isStrikethrough() { return formats.contains(ChatFormatting.STRIKETHROUGH); }
    public boolean isObfuscated() { return formats.contains(ChatFormatting.OBFUSCATED); }
    public boolean isEmpty() { return this == EMPTY || (color == null && formats.isEmpty()); }

    public Style withColor(int rgb) { return new Style(rgb, formats); }
    public Style withColor(ChatFormatting format) { return format != null && format.isColor() ? new Style(format.getColor(), formats) : this; }
    public Style withBold(Boolean bold) { return with(ChatFormatting.BOLD, bold); }
    public Style withItalic(Boolean italic) { return with(ChatFormatting.ITALIC, italic); }
    public Style withUnderlined(Boolean underlined) { return with(ChatFormatting.UNDERLINE, underlined); }

    private Style with(ChatFormatting f, Boolean on) {
        Set<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        if (Boolean.TRUE.equals(on)) s.add(f); else s.remove(f);
        return new Style(color, s);
    }

    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.RESET) return EMPTY;
        if (format.isColor()) return withColor(format);
        return with(format, true);
    }

    public Style applyFormats(ChatFormatting... formats) {
        Style s = this;
        for (ChatFormatting f : formats) s = s.applyFormat(f);
        return s;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(s.color, color) && s.formats.equals(formats);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(color, formats); }

    @Override
    public String toString() { return "Style{color=" + (color == null ? "none" : String.format("#%06X", color)) + ", " + formats + "}"; }
}
