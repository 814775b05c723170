// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    public <T extends Comparable<T>> T getValue(Property<T> property) { return null; }
    public boolean is(Block block) { return false; }
    public boolean is(TagKey<Block> tag) { return false; }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) { return null; }
}
