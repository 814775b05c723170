/*
 * Schedules random timed events and phone calls for each server player once the world's begin flag
 * is set. Two handlers on the same post-tick entity event share the player's variables:
 * perTickTimer advances the event and phone counters, counts down the personal cooldown and
 * expires a shown phone phrase, while perTick compares those counters against intervals scaled by
 * the world event rate, elapsed days and the player's situation. When a threshold is met,
 * randEvent draws a weighted event or randCall draws an unseen phrase, both ending in runEvent. A
 * shared cooldown then blocks further firing, and the weights held on the Events enum shift after
 * each fired event.
 */
package net.valnotra.badjoke.scare;

import java.util.ArrayList;
import java.util.List;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.events.CallEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EventSystem {
    // --- Гиперпараметры ---
    private static final int BASE_AVG_EVENT_TICKS = 12000; // 10 минут среднее интервала для событий
    /**
     * Half-width of the random spread, so reseedEventInterval draws from 9000 to 15000 inclusive.
     */
    private static final int BASE_RNG_EVENT_TICKS = 3000;  // ±2.5 мин
    private static final int BASE_AVG_CALL_TICKS = 12000;  // 10 минут для звонков
    /**
     * Calls draw from 8400 to 15600 inclusive.
     */
    private static final int BASE_RNG_CALL_TICKS = 3600;   // ±3 мин

    /**
     * Floors for reseeded and scaled intervals; adjustedPhone is not floored again after dividing
     * by the event rate.
     */
    private static final int MIN_EVENT_TICKS = 1200;       // минимум 60с
    private static final int MIN_CALL_TICKS = 1200;        // минимум 60с

    /**
     * Both cooldowns go through setCooldown, which keeps the larger remaining value.
     */
    private static final int COOLDOWN_AFTER_EVENT = 600;   // 30с общий кулдаун
    private static final int COOLDOWN_AFTER_CALL = 1800;   // звонок прерывает до 90с
    /**
     * phone_saver must exceed this, so a phrase clears after 1201 counted ticks.
     */
    private static final int PHRASE_TIMEOUT = 1200;        // 1 мин — фразы телефона исчезают

    public static final boolean DEBUG = false;

    @SubscribeEvent
    public static void perTickTimer(EntityTickEvent.Post e) {
        var ent = e.getEntity();
        if (ent.level().isClientSide) return;
        if (!(ent instanceof ServerPlayer player)) return;

        var world_vars = BadJokeModVariables.MapVariables.get(player.level());
        if (!world_vars.begin) return;

        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        // Инициализируем таймы
        if (vars.max_time <= 0) vars.max_time = reseedEventInterval(player.getRandom());
        if (vars.max_time_phone <= 0) vars.max_time_phone = reseedCallInterval(player.getRandom());

        // The event counter keeps rising during a cooldown, so an overdue event fires on the first
        // tick the cooldown ends.
        vars.event_timer += 1;

        // The call counter advances only while a phone item is found in the inventory.
        if (CallEvent.findPhoneInInventory(player).is(ModItems.PHONE.get())) {
            vars.phone_timer += 1;
        }

        if (vars.personal_cooldown > 0) vars.personal_cooldown -= 1;

        // Сброс фразы телефона через 1 мин (без звука)
        if (vars.phrase != PhonePhrases.Empty) {
            // Counts how long the current phrase has been shown; it is held at zero while no
            // phrase is set so the next phrase gets a full minute.
            vars.phone_saver += 1;
            if (vars.phone_saver > PHRASE_TIMEOUT) {
                vars.phrase = PhonePhrases.Empty;
                vars.phone_saver = 0;
                // Synced so the client also drops the phrase.
                vars.syncPlayerVariables(player);
            }
        } else if (vars.phone_saver != 0) {
            // Syncs only when the counter was nonzero, so idle ticks send nothing.
            vars.phone_saver = 0;
            vars.syncPlayerVariables(player);
        }
    }

    @SubscribeEvent
    public static void perTick(EntityTickEvent.Post e) {
        var ent = e.getEntity();
        if (ent.level().isClientSide) return;
        if (!(ent instanceof ServerPlayer player)) return;

        var world_vars = BadJokeModVariables.MapVariables.get(player.level());
        if (!world_vars.begin) return;

        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        // Только если event_rate > 0 — события вообще активны
        double eventRate = Math.max(0, world_vars.event_rate);
        if (eventRate <= 0) return; // никаких событий/звонков

        // A pending cooldown blocks both events and calls.
        if (isBusy(player)) return;

        long gameTime = player.serverLevel().getGameTime();
        // Days are counted as 12500 ticks each; the minDay values in Events are compared against
        // this same measure.
        double days = gameTime / 12500.0;

        // Интервалы сокращаются с ростом event_rate и числа прошедших дней
        double scale = 1.0 + 0.25 * Math.sqrt(Math.max(0, days));
        int dayBucket = (int) Math.floor(days / 5.0);
        // Doubles every two days, so day 4 gives 4.
        double dayBoost = Math.pow(2.0, days / 2.0);
        // Example at rate 1, day 4, max_time 12000: 12000 / 1.5 / 4 = 2000 ticks; from about day 6
        // typical draws fall to the 1200 floor.
        double adjustedEvent = Math.max(MIN_EVENT_TICKS, vars.max_time / scale / (eventRate * dayBoost));

        // Situation modifiers apply before dividing by the rate, so rate 2 turns a 12000 interval
        // into 6000 with no floor afterwards.
        int adjustedPhone = (int) Math.round(
                applyCallModifiers(vars.max_time_phone, player) / eventRate
        );

        // === СОБЫТИЯ ===
        if (vars.event_timer >= adjustedEvent) {
            // Reseeded before the draw, so a new interval is set even when randEvent picks
            // nothing.
            vars.max_time = reseedEventInterval(player.getRandom());
            randEvent(player);

            // Timer and cooldown reset even if randEvent found no candidate or the amulet absorbed
            // it.
            vars.event_timer = 0;

            setCooldown(player, COOLDOWN_AFTER_EVENT);
            vars.syncPlayerVariables(player);
            return;
        }

        // === ЗВОНОК ===
        if (vars.phone_timer >= adjustedPhone) {
            // If randCall finds no phrase, the timer still resets and the 1800-tick cooldown still
            // applies.
            randCall(player);

            vars.max_time_phone = reseedCallInterval(player.getRandom());
            vars.phone_timer = 0;

            // Звонок монополизирует игрока на 90 сек
            setCooldown(player, COOLDOWN_AFTER_CALL);
            vars.syncPlayerVariables(player);
        }
    }

    private static int reseedEventInterval(RandomSource r) {
        // nextInt's upper bound is exclusive, hence the +1 to keep the spread symmetric.
        int v = BASE_AVG_EVENT_TICKS + r.nextInt(-BASE_RNG_EVENT_TICKS, BASE_RNG_EVENT_TICKS + 1);
        return Math.max(MIN_EVENT_TICKS, v);
    }

    private static int reseedCallInterval(RandomSource r) {
        int v = BASE_AVG_CALL_TICKS + r.nextInt(-BASE_RNG_CALL_TICKS, BASE_RNG_CALL_TICKS + 1);
        return Math.max(MIN_CALL_TICKS, v);
    }

    // Влияние ситуации на звонок: глубина/опасность — реже, ночью — чаще
    private static int applyCallModifiers(int baseTicks, ServerPlayer p) {
        double m = 1.0;
        // More than 8 blocks below sea level.
        if (p.blockPosition().getY() < p.level().getSeaLevel() - 8) m *= 1.25;
        if (p.isUnderWater() || p.isOnFire() || p.fallDistance > 3.0f) m *= 1.5;
        if (p.hurtTime > 0) m *= 1.25;
        if (!p.level().isDay()) m *= 0.9;

        int out = (int) Math.round(baseTicks * m);
        return Math.max(MIN_CALL_TICKS, out);
    }

    // ===== Кулдауны =====
    private static boolean isBusy(ServerPlayer p) {
        var pv = p.getData(BadJokeModVariables.PLAYER_VARIABLES);
        return pv.personal_cooldown > 0;
    }

    private static void setCooldown(ServerPlayer p, int ticks) {
        var pv = p.getData(BadJokeModVariables.PLAYER_VARIABLES);
        // Keeps the longer cooldown, so a 600-tick event cooldown never cuts short a pending
        // 1800-tick call cooldown.
        pv.personal_cooldown = Math.max(pv.personal_cooldown, ticks);
    }

    // -- Логика выбора и запуска --------------------------------

    public static void randEvent(ServerPlayer player) {
        var rand = player.getRandom();

        double days = player.serverLevel().getGameTime() / 12500.0;

        var rep = player.getData(BadJokeModVariables.PLAYER_VARIABLES).defineReputation();

        List<Events> pool = new ArrayList<>();
        for (var ev : Events.values()) {
            if (ev == Events.EmptyEvent) continue;
            float chance = ev.getChance();

            if (chance <= 0f) continue;
            if (!ev.matchesReputation(rep)) continue;
            // days is fractional, so minDay 2 admits an event only from game tick 25000 on.
            if (days < ev.getMinDay()) continue;

            pool.add(ev);
        }

        if (pool.isEmpty()) {
            BadJokeMod.LOGGER.warn("No event candidates (weighted). days={}, rep={}", days, rep);
            return;
        }

        float totalWeight = 0f;
        for (var ev : pool) totalWeight += Math.max(0f, ev.getChance());

        if (totalWeight <= 0f) {
            BadJokeMod.LOGGER.warn("Total weight is zero; no events can be selected. days={}, rep={}", days, rep);
            return;
        }

        // Roulette draw: weights 0.5, 0.1, 0.3 give a total of 0.9; a roll of 0.55 passes 0.5 and
        // stops at 0.6, picking the second.
        float roll = rand.nextFloat() * totalWeight;
        float accum = 0f;
        // Falls back to the last candidate in case float rounding leaves the roll above the final
        // sum.
        Events picked = pool.get(pool.size() - 1);
        for (var ev : pool) {
            accum += ev.getChance();
            if (roll <= accum) {
                picked = ev;
                break;
            }
        }

        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        // With the amulet worn the draw only plays a sound: runEvent is not called, so chances and
        // the amulet counter stay unchanged.
        if (!chest.is(ModItems.AMULET.get())) {
            runEvent(picked, player);
        } else {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    ModSounds.AMULET_JOKE, SoundSource.MASTER, 1, 1);
        }
    }

    /**
     * Picks uniformly among phrases not yet seen, matching reputation and flagged random.
     */
    public static void randCall(ServerPlayer player) {
        var rand = player.getRandom();
        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        var rep = vars.defineReputation();

        var pool = new ArrayList<PhonePhrases>();
        for (var ph : PhonePhrases.values()) {
            if (ph == PhonePhrases.Empty) continue;
            // Phrases in seen are excluded, so each is drawn at most once while it stays in that
            // set.
            if (vars.seen.contains(ph)) continue;
            if (!ph.matchesReputation(rep)) continue;
            if (!ph.isRandom()) continue;
            pool.add(ph);
        }
        if (pool.isEmpty()) return;
        var picked = pool.get(rand.nextInt(pool.size()));
        runEvent(Events.CallEvent, player, picked);
    }

    /**
     * Runs one event, or lets a worn amulet absorb it, then rebalances all weights.
     */
    public static void runEvent(Events event, ServerPlayer player) {
        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        var chest = player.getItemBySlot(EquipmentSlot.CHEST);

        // Absorbing resets the counter and costs the amulet one point of durability.
        if (chest.is(ModItems.AMULET.get()) && vars.amulet_counter >= 2) {
            vars.amulet_counter = 0;
            vars.syncPlayerVariables(player);

            chest.hurtAndBreak(1, player, EquipmentSlot.CHEST);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    ModSounds.AMULET_JOKE, SoundSource.MASTER, 1, 1);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SHIELD_BLOCK, SoundSource.MASTER, 1, 1);
        } else {
            event.run(player);
        }

        // Counted after both branches, so an absorb leaves the counter at 1: with the amulet on,
        // events go run, run, absorb, run, absorb and so on.
        vars.amulet_counter++;
        vars.syncPlayerVariables(player);

        // Chances are enum state shared by every player in the running game and not saved; the
        // fired event returns to its default while all others grow by 0.025.
        for (var ev : Events.values()) {
            if (ev == Events.EmptyEvent) continue;
            if (ev == event) {
                ev.resetChance();
            } else {
                ev.increaseChance(0.025f);
            }
        }

        BadJokeMod.LOGGER.info("Event: {}", event);
    }

    /**
     * Skips phrases already seen and leaves the amulet counter and chances untouched; the log line
     * is written even when nothing fires.
     */
    public static void runEvent(Events event, ServerPlayer player, PhonePhrases phrases) {

        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        if (!vars.seen.contains(phrases)) {
            event.run(player, phrases);
        }

        BadJokeMod.LOGGER.info("Event: {}, Phrase: {}", event, phrases);
    }

}
