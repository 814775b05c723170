/*
 * Teleport helpers for server players, plus a login hook. If a player logs in while their current
 * event is the victim-attack event, they are moved to the "joke:empty" dimension and the event is
 * reset to empty. The three teleport overloads differ only in the destination. The first uses the
 * empty dimension at y 1 above the current X and Z. The second keeps the same coordinates in a
 * given dimension. The third uses a given block position.
 */
package net.valnotra.badjoke.scare.realise;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Events;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class VictimRealising {

    @SubscribeEvent
    public static void onLogIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        if(vars.cur_event == Events.VictimAttackEvent)
        {
            // The event is cleared even if the empty dimension cannot be found and no teleport
            // happens.
            teleport(player);
            vars.cur_event = Events.EmptyEvent;
            vars.syncPlayerVariables(player);
        }
    }

    /**
     * Keeps X, Z, yaw and pitch; only Y is forced to 1.
     */
    public static void teleport(ServerPlayer player) {
        if (player == null) return;

        if (!player.level().isClientSide()) {
            ResourceKey<Level> destinationType = ResourceKey
                    .create(Registries.DIMENSION, ResourceLocation.parse("joke:empty"));

            // A null level for the key makes the call do nothing.
            ServerLevel nextLevel = player.server.getLevel(destinationType);
            if (nextLevel != null) {
                player.teleportTo(nextLevel, player.getX(), 1, player.getZ(),
                        player.getYRot(), player.getXRot());
            }
        }
    }

    public static void teleport(ServerPlayer player, ResourceKey<Level> dimension) {
        if (player == null) return;

        if (!player.level().isClientSide()) {
            ServerLevel nextLevel = player.server.getLevel(dimension);
            if (nextLevel != null) {
                // Keeps every coordinate and the rotation, changing only the dimension.
                player.teleportTo(nextLevel, player.getX(), player.getY(),
                        player.getZ(), player.getYRot(), player.getXRot());
            }
        }
    }

    public static void teleport(ServerPlayer player, ResourceKey<Level> dimension, BlockPos pos) {
        if (player == null) return;

        if (!player.level().isClientSide()) {
            ServerLevel nextLevel = player.server.getLevel(dimension);
            if (nextLevel != null) {
                // Uses the block's integer corner coordinates, not its centre, as the destination.
                player.teleportTo(nextLevel, pos.getX(), pos.getY(),
                        pos.getZ(), player.getYRot(), player.getXRot());
            }
        }
    }
}
