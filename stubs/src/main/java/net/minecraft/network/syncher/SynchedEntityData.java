// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network.syncher;

import java.util.Objects;

// per-entity values keyed by accessor id; there is no network sync
public class SynchedEntityData {
    private static int nextId;
    private final SyncedDataHolder entity;
    private final Object[] values;

    private SynchedEntityData(SyncedDataHolder entity, Object[] values) {
        this.entity = entity;
        this.values = values;
    }

    // ids are unique over all classes here (the game counts per class hierarchy)
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        return (T) values[key.id()];
    }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(values[key.id()], value)) {
            values[key.id()] = value;
            entity.onSyncedDataUpdated(key);
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final Object[] values = new Object[255];

        public Builder(SyncedDataHolder entity) { this.entity = entity; }

        public <T> SynchedEntityData.Builder define(EntityDataAccessor<T> key, T value) {
            // Redefining an id overwrites it; the game throws for a duplicate.
            values[key.id()] = value;
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
    }
}
