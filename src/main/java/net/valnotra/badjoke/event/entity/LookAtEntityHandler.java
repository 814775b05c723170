/*
 * Each player tick, unless the player is in creative or spectator, finds the nearest pickable
 * entity that the player's line of sight crosses within 64 blocks and reacts to its type. Scary
 * joke entities with no target take the player as target. A Ballobik fires a screamer event and is
 * removed. A corrupted Ballobik is marked watched and targets the player. The target setting runs
 * on both logical sides, while the two Ballobik branches act only on the server.
 */
package net.valnotra.badjoke.event.entity;

import java.util.Comparator;
import java.util.List;

import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.BallobikEntity;
import net.valnotra.badjoke.entity.ScaryJokeCorruptedEntity;
import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class LookAtEntityHandler {

    private static final double REACH_DISTANCE = 64.0;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // The server reads the game mode from the player's own gameMode. The client looks the
        // player up in the connection's player info list, and a missing entry counts as neither
        // creative nor spectator.
        if (isInCreativeOrSpectator(player))
            return;

        Vec3 eyePos = player.getEyePosition(1.0F);
        Vec3 lookVec = eyePos.add(player.getLookAngle().scale(REACH_DISTANCE));

        // The box spanned by the eye and the ray end is axis-aligned, so it only narrows the
        // search coarsely. A diagonal look can make it up to 64 blocks along every axis, and the
        // exact ray test happens in the stream below.
        AABB searchBox = new AABB(eyePos, lookVec);

        List<Entity> entities = player.level().getEntities(
                player, searchBox, entity -> !entity.isSpectator() && entity.isPickable()
        );

        // Each candidate's box, inflated by its pick radius, is clipped against the ray, and the
        // closest hit point wins. With mobs on the ray at 10 and 30 blocks, the one at 10 is
        // chosen, so an entity hidden behind another in line is never the target. The
        // orElse(lookVec) fallback is never reached, because the filter has already kept only
        // hits.
        Entity target = entities.stream()
                .filter(e -> e.getBoundingBox().inflate(e.getPickRadius()).clip(eyePos, lookVec).isPresent())
                .min(Comparator.comparingDouble(e -> eyePos.distanceTo(e.getBoundingBox().inflate(e.getPickRadius()).clip(eyePos, lookVec).orElse(lookVec))))
                .orElse(null);

        if (target instanceof ScaryJokeEntity joke && joke.getTarget() == null)
            joke.setTarget(player);

        if (target instanceof ScaryJokeCorruptedEntity joke && joke.getTarget() == null)
            joke.setTarget(player);

        // Only a server-side player is a ServerPlayer, which the cast needs. discard removes the
        // Ballobik at once, so the screamer fires once per entity.
        if (target instanceof BallobikEntity ball && !player.level().isClientSide) {
            EventSystem.runEvent(Events.ScreamerEvent, (ServerPlayer) player);
            ball.discard();
        }

        if (target instanceof BallobikCorruptedEntity weird && !player.level().isClientSide) {
            weird.setWatched(true);
            weird.setTarget(player);
        }
    }

    private static boolean isInCreativeOrSpectator(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            GameType mode = serverPlayer.gameMode.getGameModeForPlayer();
            return mode == GameType.SPECTATOR || mode == GameType.CREATIVE;
        } else {
            PlayerInfo info = Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().getId());
            return info != null && (info.getGameMode() == GameType.SPECTATOR || info.getGameMode() == GameType.CREATIVE);
        }
    }
}
