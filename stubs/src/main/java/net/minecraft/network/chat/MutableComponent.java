// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    public MutableComponent append(Component sibling) { return null; }
    public MutableComponent append(String string) { return null; }
    public ComponentContents getContents() { return null; }
    public MutableComponent withStyle(ChatFormatting format) { return null; }
}
