/*
 * Turns logs and leaves around a player into cobblestone, mossy cobblestone or stone over a number
 * of ticks. `fire` or `start` stores a countdown per player UUID in a shared concurrent map. The
 * subscribed post-tick handler decrements it and, while it lasts, samples random points within
 * radius 6 of the player and replaces matching blocks. `stop`, or the countdown reaching zero,
 * removes the entry and ends the effect.
 */
package net.valnotra.badjoke.scare.events;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class TreeStoneifyEvent implements Event {
    private static final int RADIUS = 6; // вокруг игрока
    /**
     * At 20 ticks per second this is 600 ticks.
     */
    private static final int DEFAULT_DURATION_TICKS = 20 * 30; // 30 секунд
    /**
     * Each tick's loop ends at whichever cap is hit first: 300 sampled points or 96 replaced
     * blocks.
     */
    private static final int SAMPLES_PER_TICK = 300; // сколько точек проверяем за тик (контролируемо по нагрузке)
    private static final int MAX_REPLACEMENTS_PER_TICK = 96; // ограничение на число заменённых блоков в тик

    /**
     * Maps each player UUID to the ticks remaining. Calling `start` again overwrites the count,
     * restarting it rather than adding to it.
     */
    private static final Map<UUID, Integer> TIMERS = new ConcurrentHashMap<>();

    @Override
    public void fire(ServerPlayer player) {
        start(player, DEFAULT_DURATION_TICKS);
    }

    public static void start(ServerPlayer player, int durationTicks) {
        if (player == null) return;
        // Clamping to at least 1 makes a zero or negative duration still run one tick. For
        // example, with 1 the first tick stores 0 and replaces blocks, and the next tick finds 0
        // and removes the entry.
        TIMERS.put(player.getUUID(), Math.max(1, durationTicks));
    }

    public static void stop(ServerPlayer player) {
        if (player == null) return;
        TIMERS.remove(player.getUUID());
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post evt) {
        // Client-side player ticks are ignored, so blocks change only on the server.
        if (!(evt.getEntity() instanceof ServerPlayer sp)) return;
        ServerLevel level = sp.serverLevel();

        UUID id = sp.getUUID();
        Integer remaining = TIMERS.get(id);
        if (remaining == null || remaining <= 0) {
            TIMERS.remove(id);
            return;
        }
        // The tick that decrements still does its replacements, so a duration of N gives N working
        // ticks.
        TIMERS.put(id, remaining - 1);

        BlockPos center = sp.blockPosition();
        int r = RADIUS;
        int r2 = r * r;

        int replaced = 0;
        int attempts = 0;
        int maxAttempts = SAMPLES_PER_TICK;

        // Сэмпл случайных точек в кубе вокруг игрока
        while (attempts++ < maxAttempts && replaced < MAX_REPLACEMENTS_PER_TICK) {
            // The cube holds 13^3 = 2197 offsets, of which roughly 900 fall inside the radius-6
            // sphere. Rejected samples still count as attempts, so fewer than 300 points are
            // actually examined per tick.
            int dx = ThreadLocalRandom.current().nextInt(-r, r + 1);
            int dy = ThreadLocalRandom.current().nextInt(-r, r + 1);
            int dz = ThreadLocalRandom.current().nextInt(-r, r + 1);

            // ограничиваем сферой, чтобы не трогать углы куба, если не нужно
            if (dx * dx + dy * dy + dz * dz > r2) continue;

            BlockPos pos = center.offset(dx, dy, dz);
            // Positions whose chunk is not loaded are skipped, so sampling never reads an unloaded
            // chunk.
            if (!level.isLoaded(pos)) continue;

            BlockState state = level.getBlockState(pos);

            // A point may be sampled twice in one tick. Once replaced, it is stone and no longer
            // matches either tag.
            if (state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES)) {
                BlockState replacement = randomStone();
                // flags 3 = обновить соседей и клиентов
                level.setBlock(pos, replacement, 3);
                replaced++;
            }
        }
    }

    private static BlockState randomStone() {
        // A roll of 0..99 gives 0-44 cobblestone (45%), 45-69 mossy cobblestone (25%) and 70-99
        // stone (30%).
        int roll = ThreadLocalRandom.current().nextInt(100);
        if (roll < 45) {
            return Blocks.COBBLESTONE.defaultBlockState();
        } else if (roll < 70) {
            return Blocks.MOSSY_COBBLESTONE.defaultBlockState();
        } else {
            return Blocks.STONE.defaultBlockState();
        }
    }
}
