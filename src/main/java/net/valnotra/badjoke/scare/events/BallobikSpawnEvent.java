/*
 * Spawns a Ballobik one block behind the player, turned to face them. The corrupted variant is
 * chosen when the player's reputation is BAD. Position is set before the entity is added to the
 * level, and rotation is set after.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class BallobikSpawnEvent implements Event{
    @Override
    public void fire(ServerPlayer player) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        PathfinderMob entity;

        // Every reputation other than BAD, including NORMAL and GOOD, gets the plain
        // BallobikEntity.
        if (vars.defineReputation() == BadJokeModVariables.PlayerVariables.Reputation.BAD) {
            entity = new BallobikCorruptedEntity(ModEntities.BALLOBIK_CORRUPTED.get(),player.level());
        } else {
            entity = new BallobikEntity(ModEntities.BALLOBIK.get(),player.level());
        }

        Vec3 look = player.getLookAngle();
        // The vertical part of the look vector is dropped before normalizing, so the spawn point
        // stays at the player's height even when they look up or down.
        look = new Vec3(look.x,0,look.z).normalize();
        // Subtracting the unit horizontal vector places the entity exactly one block behind the
        // player's feet.
        Vec3 behind = player.position().subtract(look);
        entity.setPos(behind);

        player.level().addFreshEntity(entity);

        // Позиции ентити и игрока
        Vec3 entityPos = entity.position();
        Vec3 targetVec = player.position();

        // Разница координат
        double ddx = targetVec.x - entityPos.x;
        // The height difference is measured from the entity's eyes to the player's feet position,
        // so the pitch tilts the gaze toward the ground at the player.
        double ddy = targetVec.y - (entityPos.y + entity.getEyeHeight());
        double ddz = targetVec.z - entityPos.z;
        double horizontalDistance = Math.sqrt(ddx * ddx + ddz * ddz);

        // Оборот
        float yaw = (float)(Mth.atan2(-ddx, ddz) * (180F / Math.PI));
        float pitch = (float)(-Mth.atan2(ddy, horizontalDistance) * (180F / Math.PI));

        // Изменяем взгляд ентити
        entity.setYRot(yaw);
        entity.setXRot(pitch);
        entity.setYHeadRot(yaw);
        entity.setYBodyRot(yaw);
        // Setting the previous-tick rotations to the same values keeps the first rendered frame
        // from interpolating from a default rotation.
        entity.yRotO = yaw;
        entity.xRotO = pitch;
    }
}
