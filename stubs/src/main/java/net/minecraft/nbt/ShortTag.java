// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private ShortTag(short value) { super(value); }

    public static ShortTag valueOf(short value) { return new ShortTag(value); }
    @Override public byte getId() { return TAG_SHORT; }
    @Override public String toString() { return value + "s"; }
}
