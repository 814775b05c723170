// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) { return null; }
    public <T> T get(EntityDataAccessor<T> key) { return null; }
    public <T> void set(EntityDataAccessor<T> key, T value) { }
    public static class Builder {
        public <T> SynchedEntityData.Builder define(EntityDataAccessor<T> key, T value) { return null; }
    }
}
