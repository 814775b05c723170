// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;

    protected NumericTag(Number value) { this.value = value; }

    public long getAsLong() { return value.longValue(); }
    public int getAsInt() { return value.intValue(); }
    public byte getAsByte() { return value.byteValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    public float getAsFloat() { return value.floatValue(); }
    @Override public Tag copy() { return this; }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((NumericTag) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return value.toString(); }
}
