// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block;

public abstract class BaseTorchBlock extends Block {
    protected BaseTorchBlock(Properties properties) { super(properties); }
}
