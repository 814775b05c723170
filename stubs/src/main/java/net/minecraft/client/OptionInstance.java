// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

import standin.Trace;

public final class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initialValue) {
        this.caption = caption;
        this.value = initialValue;
    }

    /**
     * Keeps any value; the game validates it first.
     */
    public void set(T value) {
        if (!value.equals(this.value)) Trace.event("option " + caption + " = " + value);
        this.value = value;
    }
}
