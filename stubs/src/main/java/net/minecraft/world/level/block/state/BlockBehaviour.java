// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    public static class Properties {
        public BlockBehaviour.Properties instabreak() { return null; }
        public BlockBehaviour.Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return null; }
        public BlockBehaviour.Properties noCollission() { return null; }
        public static BlockBehaviour.Properties of() { return null; }
        public BlockBehaviour.Properties pushReaction(PushReaction pushReaction) { return null; }
        public BlockBehaviour.Properties sound(SoundType soundType) { return null; }
    }
}
