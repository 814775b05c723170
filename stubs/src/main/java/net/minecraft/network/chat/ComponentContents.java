// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents EMPTY = new ComponentContents() {
        @Override public String resolve() { return ""; }
        @Override public String toString() { return "empty"; }
    };

    /** Stand-in: the plain text of this part alone (translations resolved). */
    String resolve();
}
