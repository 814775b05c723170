// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        // Not interned here, unlike the game.
        return new TagKey<>(registry, location);
    }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
