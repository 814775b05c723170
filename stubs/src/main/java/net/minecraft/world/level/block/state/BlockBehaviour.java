// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
    /**
     * Empty in this stub, unlike Minecraft, whose base onRemove removes the block entity when the
     * block changes.
     */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { }
    protected void tick(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) { }

    /**
     * These two entry points exist only in this stub and always pass movedByPiston as false.
     */
    public void standinOnPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) { onPlace(state, level, pos, oldState, false); }
    public void standinOnRemove(BlockState state, Level level, BlockPos pos, BlockState newState) { onRemove(state, level, pos, newState, false); }

    public static class Properties {
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public boolean hasCollision = true;
        public boolean replaceable;
        public boolean randomlyTicking;
        public boolean canOcclude = true;
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType = SoundType.STONE;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.lightEmission = o.lightEmission;
            p.hasCollision = o.hasCollision;
            p.replaceable = o.replaceable;
            p.randomlyTicking = o.randomlyTicking;
            p.canOcclude = o.canOcclude;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.soundType = o.soundType;
            p.pushReaction = o.pushReaction;
            return p;
        }

        public static Properties ofLegacyCopy(BlockBehaviour block) { return ofFullCopy(block); }

        public Properties instabreak() { return strength(0f); }
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties pushReaction(PushReaction pushReaction) { this.pushReaction = pushReaction; return this; }
        public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties destroyTime(float destroyTime) { this.destroyTime = destroyTime; return this; }
        /**
         * A negative value is stored as given in this stub, unlike Minecraft, which clamps
         * explosion resistance to zero.
         */
        public Properties explosionResistance(float r) { this.explosionResistance = r; return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }
}
