// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> loaded;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage() { this(new HashMap<>(), RegistryAccess.EMPTY); }

    public DimensionDataStorage(Map<String, CompoundTag> loaded, HolderLookup.Provider registries) {
        this.loaded = loaded;
        this.registries = registries;
    }

    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T data = get(factory, name);
        if (data == null) {
            data = factory.constructor().get();
            set(name, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null && loaded.containsKey(name)) {
            data = factory.deserializer().apply(loaded.get(name).getCompound("data"), registries);
            cache.put(name, data);
        }
        return (T) data;
    }

    public void set(String name, SavedData data) { cache.put(name, data); }

    public Map<String, CompoundTag> saveAll() {
        Map<String, CompoundTag> out = new LinkedHashMap<>(loaded);
        // This stub serializes every cached entry whether dirty or not and returns a map, while
        // Minecraft writes only dirty data, and writes it to files.
        cache.forEach((name, data) -> {
            CompoundTag tag = new CompoundTag();
            tag.put("data", data.save(new CompoundTag(), registries));
            out.put(name, tag);
            data.setDirty(false);
        });
        return out;
    }
}
