// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block getBlock() { return owner; }
    public Collection<Property<?>> getProperties() { return values.keySet(); }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return owner.builtInTags().contains(tag); }
    public boolean isAir() { return owner == Blocks.AIR; }
    public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
    public boolean blocksMotion() { return !isAir() && owner.properties().hasCollision; }
    public void handleNeighborChanged(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, Block neighborBlock, net.minecraft.core.BlockPos neighborPos, boolean movedByPiston) {
        owner.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        // In this stub each call builds a new state, even for the current value, and any value is
        // accepted. Minecraft instead returns shared state instances and rejects values outside
        // the property's possible values.
        return new BlockState(owner, m);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.owner == owner && s.values.equals(values); }
    @Override public int hashCode() { return Objects.hash(System.identityHashCode(owner), values); }

    // the id and the properties that differ from the block's default state, e.g. joke:ex_torch_wall[facing=east]
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        StringJoiner changed = new StringJoiner(",", "[", "]").setEmptyValue("");
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet())
            if (!e.getValue().equals(owner.defaultBlockState().values.get(e.getKey())))
                changed.add(e.getKey().getName() + "=" + ((Property) e.getKey()).getName(e.getValue()));
        // Minecraft instead prints the block as Block{id} and lists every property, not only those
        // that differ from the default.
        return BuiltInRegistries.BLOCK.getKey(owner) + changed.toString();
    }
}
