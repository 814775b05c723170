// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        block.setItem(this);
    }

    @Override public String getDescriptionId() { return block.getDescriptionId(); }

    // places the block on the clicked face; NeoForge's EntityPlaceEvent can cancel it
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The block always goes beside the clicked face in its default state. The game can replace
        // the clicked block itself and checks the spot first.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        BlockState state = block.defaultBlockState();
        if (NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, level.getBlockState(context.getClickedPos()), context.getPlayer())).isCanceled())
            return InteractionResult.FAIL;
        level.setBlock(pos, state, 3);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
