// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.stats;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

/** The recipes a player has unlocked (ids only). */
public class ServerRecipeBook {
    private final Set<ResourceLocation> known = new LinkedHashSet<>();

    public boolean contains(ResourceLocation recipeId) { return known.contains(recipeId); }
    public void add(ResourceLocation recipeId) { known.add(recipeId); }
    public void addAll(Collection<ResourceLocation> ids) { known.addAll(ids); }
    public void remove(ResourceLocation recipeId) { known.remove(recipeId); }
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
        for (int i = 0; i < l.size(); i++) known.add(ResourceLocation.parse(l.getString(i)));
    }
}
