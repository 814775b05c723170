// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) { return null; }
    public ResourceLocation location() { return null; }
}
