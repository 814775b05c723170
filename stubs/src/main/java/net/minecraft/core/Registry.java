// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
}
