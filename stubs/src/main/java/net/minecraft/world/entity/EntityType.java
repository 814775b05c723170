// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public T create(Level level) { return null; }
}
