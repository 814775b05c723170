// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core;


public interface Holder<T> {
    T value();
    public static class Reference<T> implements Holder<T> {
        public T value() { return null; }
    }
}
