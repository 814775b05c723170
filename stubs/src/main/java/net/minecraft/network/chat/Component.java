// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.chat;


public interface Component extends FormattedText {
    static MutableComponent empty() { return null; }
    static MutableComponent literal(String text) { return null; }
    static MutableComponent translatable(String key) { return null; }
}
