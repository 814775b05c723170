// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

/**
 * Per-entity values keyed by accessor id. Ids are handed out per class hierarchy as the game does
 * (a subclass continues after its superclass's ids). set() marks dirty; there is no network sync.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
    private final SyncedDataHolder entity;
    private final Object[] values;
    private boolean isDirty;

    private SynchedEntityData(SyncedDataHolder entity, Object[] values) {
        this.entity = entity;
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ID_REGISTRY) {
            int id;
            if (ID_REGISTRY.containsKey(clazz)) {
                id = ID_REGISTRY.get(clazz) + 1;
            } else {
                int parent = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != Object.class) {
                    c = c.getSuperclass();
                    if (ID_REGISTRY.containsKey(c)) {
                        parent = ID_REGISTRY.get(c) + 1;
                        break;
                    }
                }
                id = parent;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            ID_REGISTRY.put(clazz, id);
            return serializer.createAccessor(id);
        }
    }

    public boolean hasItem(EntityDataAccessor<?> key) { return key.id() < values.length && values[key.id()] != null; }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!hasItem(key)) throw new IllegalArgumentException("Unknown data id " + key.id() + " for " + entity);
        return (T) values[key.id()];
    }

    public <T> void set(EntityDataAccessor<T> key, T value) { set(key, value, false); }

    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        T old = get(key);
        if (force || !java.util.Objects.equals(old, value)) {
            values[key.id()] = key.serializer().copy(value);
            entity.onSyncedDataUpdated(key);
            isDirty = true;
        }
    }

    public boolean isDirty() { return isDirty; }

    public static class Builder {
        private final SyncedDataHolder entity;
        private final Object[] values = new Object[255];

        public Builder(SyncedDataHolder entity) { this.entity = entity; }

        public <T> SynchedEntityData.Builder define(EntityDataAccessor<T> key, T value) {
            if (values[key.id()] != null) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
            values[key.id()] = key.serializer().copy(value);
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(entity, values); }
    }
}
