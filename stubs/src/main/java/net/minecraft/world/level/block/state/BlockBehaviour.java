// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /** Called by Level.setBlock when this block's state is put in the world. */
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
    /** Called by Level.setBlock when a state of this block is replaced. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
    protected void randomTick(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) { }
    protected void tick(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) { }

    /** Level.setBlock's hooks (onPlace/onRemove are protected, as in the game). */
    public void standinOnPlace(BlockState state, Level level, BlockPos pos, BlockState oldState) { onPlace(state, level, pos, oldState, false); }
    public void standinOnRemove(BlockState state, Level level, BlockPos pos, BlockState newState) { onRemove(state, level, pos, newState, false); }

    /** Public entry for the stand-in host to run a right click on a block. */
    public InteractionResult standinUse(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return useWithoutItem(state, level, pos, player, hit);
    }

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
        public Properties explosionResistance(float r) { this.explosionResistance = r; return this; }
        public Properties randomTicks() { randomlyTicking = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties noLootTable() { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties ignitedByLava() { return this; }
    }
}
