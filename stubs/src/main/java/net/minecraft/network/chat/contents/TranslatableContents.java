// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    public String getKey() { return null; }
}
