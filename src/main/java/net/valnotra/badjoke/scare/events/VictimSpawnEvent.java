/*
 * Plays a loud sound at the player, then spawns one victim entity on the surface at a random spot
 * 32 to 48 blocks away horizontally, in a random direction. It uses the level's `RandomSource`
 * throughout.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

public class VictimSpawnEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.level();
        RandomSource random = level.getRandom();
        // A volume above 1 widens the distance at which clients hear the sound.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.BALLOBIK, SoundSource.HOSTILE, 9.375F, 1F);
        // Generate a random offset for the spawn position
        double distance = Mth.nextDouble(random, 32.0, 48.0);
        double angle = Mth.nextDouble(random, 0.0, Math.PI * 2);

        // Polar to grid: distance 40 at angle 0 gives offsets (40, 0). At angle pi/2, cos is a
        // tiny positive number that floors to 0, and sin gives 40. Negative values floor away from
        // zero, so -39.6 becomes -40.
        int spawnOffsetX = Mth.floor(distance * Math.cos(angle));
        int spawnOffsetZ = Mth.floor(distance * Math.sin(angle));

        // Determine the spawn location
        BlockPos.MutableBlockPos spawnPos = new BlockPos.MutableBlockPos(player.getX() + spawnOffsetX, 0, player.getZ() + spawnOffsetZ);
        // This is the first Y above the highest motion-blocking non-leaf block in that column, so
        // the mob stands on the surface.
        int spawnY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawnPos.getX(), spawnPos.getZ());
        spawnPos.setY(spawnY);



        // Create and spawn the entity
        Entity mob = ModEntities.VICTIM.get().create(level);
        // If `create` returns null, nothing spawns, though the sound has already played.
        if (mob != null) {
            // Adding 0.5 centres the mob in the block. Yaw is random in 0..360, and pitch is
            // level.
            mob.moveTo(spawnPos.getX() + 0.5, spawnY, spawnPos.getZ() + 0.5, random.nextFloat() * 360f, 0f);
            level.addFreshEntity(mob);
        }
    }
}
