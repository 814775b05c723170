/*
 * Creates a lightning bolt entity and places it on the surface 3 to 6 blocks from the player,
 * using groundNear.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;

public class LightingBoltEvent implements Event {
    // A lightning bolt strikes the ground a few blocks from the player
    @Override
    public void fire(ServerPlayer player) {
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(player.serverLevel());
        // create may return null; then nothing happens.
        if (bolt == null) return;

        BlockPos pos = JokeSpawnerEvent.groundNear(player, 3.0, 6.0);
        // Centring on the block puts the strike in the middle of the chosen column.
        bolt.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0f, 0f);
        player.serverLevel().addFreshEntity(bolt);
    }
}
