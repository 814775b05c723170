/*
 * Turns a server player's ground walking in the joke:empty dimension into step beats. On a beat
 * every 5 or 10 ticks, depending on speed, it sends a StepPayload to every player in that
 * dimension, plays a footstep sound and adds one to the player's synced step_counter. At 32 the
 * counter resets and the player is teleported to vars.oldPos in the overworld. Standing still for
 * more than 40 ticks drains the counter. The two static maps are keyed by UUID and shared by all
 * players.
 */
package net.valnotra.badjoke.event.clientToServer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.StepPayload;
import net.valnotra.badjoke.scare.realise.VictimRealising;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber
public class StepEvent {

    /**
     * Holds each player's position at their last beat, so the delta sent with a beat spans the
     * whole gap since the previous beat, not one tick.
     */
    private static final Map<UUID, Vec3> lastPositions = new HashMap<>();
    private static final Map<UUID, Integer> idleTimers = new HashMap<>();
    private static final ResourceLocation EMPTY_DIM = ResourceLocation.fromNamespaceAndPath("joke", "empty");
    private static final int IDLE_THRESHOLD = 40; // 2 секунды = 40 тиков

    @SubscribeEvent
    public static void onLivingTick(EntityTickEvent.Pre event) {
        // Only server-side players pass, so the counting, packets and teleport run once, on the
        // server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.level().dimension().location().equals(EMPTY_DIM)) return;

        UUID id = player.getUUID();
        // This is the walk distance gained this tick. Walking needs at least 0.1 of it while on
        // the ground, so jumping or falling counts as idle.
        float walkDelta = player.walkDist - player.walkDistO;
        boolean isWalking = walkDelta >= 0.1f && player.onGround();

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        if (isWalking) {
            boolean fast = walkDelta >= 0.15f;
            boolean slow = walkDelta >= 0.1f && walkDelta < 0.15f;
            // Because isWalking already requires at least 0.1, this gives 5 or 10 here. For
            // example, 0.2 per tick beats every 5 ticks and 0.12 every 10. Beats line up with
            // tickCount multiples, not with when the walk began.
            int interval = fast ? 5 : slow ? 10 : -1;

            if (interval > 0 && (player.tickCount % interval == 0)) {
                Vec3 currentPos = player.position();
                // A player's first beat has no stored position, so its delta is zero.
                Vec3 lastPos = lastPositions.getOrDefault(id, currentPos);
                Vec3 delta = currentPos.subtract(lastPos);
                lastPositions.put(id, currentPos);

                double dx = delta.x;
                double dz = delta.z;

                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                if (server != null) {
                    // Every player in the empty dimension receives the payload, the walker
                    // included, with the walker's position and horizontal delta.
                    for (ServerPlayer other : server.getPlayerList().getPlayers()) {
                        if (other.level().dimension().location().equals(EMPTY_DIM)) {
                            PacketDistributor.sendToPlayer(other, new StepPayload(
                                    player.getX(),
                                    player.getY(),
                                    player.getZ(),
                                    dx,
                                    dz
                            ));
                        }
                    }
                }
                vars.step_counter += 1;
                vars.syncPlayerVariables(player);

                // At the fastest rate 32 beats take at least 160 ticks of walking. Syncing again
                // after the reset lets the client see 0 before the teleport.
                if (vars.step_counter >= 32) {
                    vars.step_counter = 0;
                    vars.syncPlayerVariables(player);
                    VictimRealising.teleport(player, Level.OVERWORLD, vars.oldPos);
                }
                // Idle resets only on a beat. Walking ticks between beats neither add to nor clear
                // the idle count.
                idleTimers.put(id, 0);

                // A null player means no listener is excluded, so the walker hears the footstep
                // too.
                player.serverLevel().playSound(
                        null,
                        player.getX(), player.getY(), player.getZ(),
                        ModSounds.EMPTY_FOOTSTEP,
                        SoundSource.PLAYERS,
                        1.0F,
                        1.0F
                );
            }
        } else {
            int idle = idleTimers.getOrDefault(id, 0) + 1;
            idleTimers.put(id, idle);

            // Past the threshold the counter drops by one each tick. For example, a count of 10
            // falls by one on each idle tick from 41 to 50 and reaches 0 on tick 50.
            if (idle > IDLE_THRESHOLD) {
                if (vars.step_counter > 0) {
                    vars.step_counter -= 1;
                    vars.syncPlayerVariables(player);
                }
            }
        }
    }

}
