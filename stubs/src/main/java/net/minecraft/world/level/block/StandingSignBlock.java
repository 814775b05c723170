// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block;

public class StandingSignBlock extends SignBlock {
    public StandingSignBlock(Properties properties) { super(properties); }
}
