// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float value) { super(value); }

    public static FloatTag valueOf(float value) { return new FloatTag(value); }
    @Override public byte getId() { return TAG_FLOAT; }
    @Override public String toString() { return value + "f"; }
}
