/*
 * Spawns a joker near the player, corrupted when the reputation is BAD, and holds two package-wide
 * helpers other events use: groundNear picks a random surface position in a ring around the
 * player, and spawnNear creates an entity there, turns it toward the player and adds it to the
 * level.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.levelgen.Heightmap;

public class JokeSpawnerEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        EntityType<? extends Entity> type = vars.defineReputation() == BadJokeModVariables.PlayerVariables.Reputation.BAD
                ? ModEntities.JOKER_CORRUPTED.get()
                : ModEntities.JOKER.get();
        spawnNear(player, type, 4.0, 8.0);
    }

    // A ground position (first free block above the surface) min..max blocks from the player
    static BlockPos groundNear(ServerPlayer player, double min, double max) {
        ServerLevel level = player.serverLevel();
        RandomSource random = level.getRandom();
        // The ring is sampled by distance and angle, so min 4 and max 8 give points between 4 and
        // 8 blocks away horizontally, in any direction.
        double distance = Mth.nextDouble(random, min, max);
        double angle = Mth.nextDouble(random, 0.0, Math.PI * 2);
        // Floor picks the block column, e.g. player x 10.3, distance 5, angle 0 gives x 15.
        int x = Mth.floor(player.getX() + distance * Math.cos(angle));
        int z = Mth.floor(player.getZ() + distance * Math.sin(angle));
        // The heightmap gives the first y above the top motion-blocking block, leaves ignored, so
        // the spot sits on the surface rather than inside terrain.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return new BlockPos(x, y, z);
    }

    // Spawns one entity of that type on the ground near the player, facing them
    static Entity spawnNear(ServerPlayer player, EntityType<? extends Entity> type, double min, double max) {
        ServerLevel level = player.serverLevel();
        Entity mob = type.create(level);
        // Callers such as EpilepticSpawnEvent rely on this null to skip their follow-up.
        if (mob == null) return null;

        BlockPos pos = groundNear(player, min, max);
        // Offsets run from the block centre, where the entity is placed, to the player.
        double ddx = player.getX() - (pos.getX() + 0.5);
        double ddz = player.getZ() - (pos.getZ() + 0.5);
        // Yaw 0 faces +z and grows toward -x, hence atan2 of -dx and dz; a player straight north
        // (dx 0, dz negative) gives 180 degrees.
        float yaw = (float) (Mth.atan2(-ddx, ddz) * (180F / Math.PI));

        // Pitch 0 keeps the entity looking level.
        mob.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yaw, 0f);
        // Body yaw alone does not turn a living entity's head, so the head is set to the same
        // angle.
        if (mob instanceof LivingEntity living) living.setYHeadRot(yaw);
        // Returning the entity lets callers act on its position, as EpilepticSpawnEvent does for
        // its sound.
        level.addFreshEntity(mob);
        return mob;
    }
}
