// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.stats;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;

public class ServerRecipeBook {
    private final Set<ResourceLocation> known = new LinkedHashSet<>();

    public boolean contains(ResourceLocation recipeId) { return known.contains(recipeId); }
    public void add(ResourceLocation recipeId) { known.add(recipeId); }
    public Set<ResourceLocation> known() { return known; }

    public CompoundTag toNbt() {
        CompoundTag t = new CompoundTag();
        ListTag l = new ListTag();
        known.forEach(id -> l.add(StringTag.valueOf(id.toString())));
        t.put("recipes", l);
        return t;
    }

    public void fromNbt(CompoundTag t) {
        known.clear();
        ListTag l = t.getList("recipes", Tag.TAG_STRING);
        // Keeps every id, whereas the game drops ids that match no known recipe.
        for (int i = 0; i < l.size(); i++) known.add(ResourceLocation.parse(l.getString(i)));
    }
}
