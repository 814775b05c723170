// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    // stand-in: the plain text of this part alone (translations resolved)
    String resolve();
}
