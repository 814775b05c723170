/*
 * Places a chest on the surface a random 2 to 4 blocks from the player and puts one eyes item in
 * its first slot, using the ground picker shared from JokeSpawnerEvent.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestSpawnerEvent implements Event {
    // A single chest near the player with eyes in slot 0 (EyesWatcher reacts when it is opened)
    @Override
    public void fire(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = JokeSpawnerEvent.groundNear(player, 2.0, 4.0);
        // Flag 3 notifies neighbours and sends the change to clients; the chest's block entity is
        // created by this call, so it must come before the lookup below.
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);

        // The pattern check skips filling when the block entity is missing or is not a chest.
        if (level.getBlockEntity(pos) instanceof ChestBlockEntity chest) {
            chest.setItem(0, new ItemStack(ModItems.EYES.get()));
        }
    }
}
