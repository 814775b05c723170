// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.core.component;

public interface DataComponentType<T> {
    final class Simple<T> implements DataComponentType<T> {
        private final String name;

        public Simple(String name) { this.name = name; }

        @Override public String toString() { return "minecraft:" + name; }
    }
}
