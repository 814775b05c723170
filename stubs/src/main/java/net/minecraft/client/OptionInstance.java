// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

import standin.Trace;

// One option value; set() records the change.
public final class OptionInstance<T> {
    private final String caption;
    T value;

    public OptionInstance(String caption, T initialValue) {
        this.caption = caption;
        this.value = initialValue;
    }

    public T get() { return value; }

    public void set(T value) {
        if (!value.equals(this.value)) Trace.event("option " + caption + " = " + value);
        this.value = value;
    }

    @Override
    public String toString() { return caption; }
}
