/*
 * Turns the next blaze rod a flagged player picks up into timed bombs. fire sets blaze_event. The
 * pickup handler then clears it, deletes the rods and hands out the same number of bombs with one
 * shared end tick. The player-tick handler detonates bombs held in the inventory. Dropped or
 * tossed bombs are tracked by entity UUID in ACTIVE_DROPPED and detonated by the level-tick
 * handler. The timer lives in the stack's custom data, so it follows the item between inventory
 * and ground.
 */
package net.valnotra.badjoke.scare.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.item.BombItem;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public final class BlazeEvent implements Event {

    private static final String NBT_BOMB_END = "bomb_end_tick";

    /**
     * At 20 game ticks per second, 40 ticks is two seconds. The same value re-arms the rest of a
     * stack after each detonation.
     */
    private static final int DEFAULT_DURATION_TICKS = 40;

    private static final float EXPLOSION_POWER = 7f;
    private static final boolean EXPLOSION_BREAKS_BLOCKS = true;

    // ItemEntity UUID -> endTick
    private static final Map<UUID, Long> ACTIVE_DROPPED = new ConcurrentHashMap<>();

    // ==== EVENTS ====

    // При активном событии поднятый blaze_rod заменяется бомбами с таймером
    @SubscribeEvent
    public static void onItemPickupPre(ItemEntityPickupEvent.Pre evt) {
        if (!(evt.getPlayer() instanceof ServerPlayer sp)) return;

        BadJokeModVariables.PlayerVariables vars = sp.getData(BadJokeModVariables.PLAYER_VARIABLES);
        if (!vars.blaze_event) return;

        ItemEntity itemEntity = evt.getItemEntity();
        ItemStack stack = itemEntity.getItem();
        if (!stack.is(Items.BLAZE_ROD)) return;

        // The flag is cleared before the bombs are handed out, so only the first blaze rod pickup
        // after fire is converted.
        vars.blaze_event = false;
        vars.syncPlayerVariables(sp);

        // The rod count carries over, for example 3 rods become 3 bombs that share a single end
        // tick.
        int count = stack.getCount();

        // Блокируем пикап, полностью удаляем ItemEntity (без спавна предметов)
        evt.setCanPickup(TriState.FALSE);
        itemEntity.discard();

        // Выдаём стак бомб с одинаковым endTick
        giveBombStack(sp, count, DEFAULT_DURATION_TICKS);
    }

    // При выбросе передаём таймер на выброшенный предмет
    @SubscribeEvent
    public static void onToss(ItemTossEvent evt) {
        if (!(evt.getPlayer() instanceof ServerPlayer sp)) return;

        ItemEntity ie = evt.getEntity();
        ItemStack stack = ie.getItem();
        if (!(stack.getItem() instanceof BombItem)) return;

        long end = getEndTick(stack);
        if (end <= 0) {
            end = sp.serverLevel().getGameTime() + DEFAULT_DURATION_TICKS;
            putEndTick(stack, end);
            ie.setItem(stack);
        }
        ACTIVE_DROPPED.put(ie.getUUID(), end);
    }

    // Взрыв бомб в инвентаре по таймеру
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post evt) {
        if (!(evt.getEntity() instanceof ServerPlayer sp)) return;

        ServerLevel level = sp.serverLevel();
        long now = level.getGameTime();

        var inv = sp.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack st = inv.getItem(i);
            if (!(st.getItem() instanceof BombItem)) continue;

            long end = getEndTick(st);
            if (end <= 0) continue;

            // Example: end=1000 and now=1000 on a stack of 3. One explosion happens at the player,
            // the stack drops to 2, and the end becomes 1040. A stack therefore goes off one bomb
            // per 40 ticks.
            if (now >= end) {
                // Взрыв на позиции игрока
                explode(level, sp.getX(), sp.getY() + 0.5, sp.getZ());

                // Убираем одну бомбу из стака
                st.shrink(1);
                if (st.isEmpty()) {
                    // When the last bomb is used, the slot is set to EMPTY explicitly and no new
                    // end tick is written.
                    inv.setItem(i, ItemStack.EMPTY);
                    break;
                }

                // +40 для оставшихся
                long next = now + DEFAULT_DURATION_TICKS;
                putEndTick(st, next);
                inv.setItem(i, st);
                break;
            }
        }
    }

    // Тик для лежащих на земле бомб
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post evt) {
        if (!(evt.getLevel() instanceof ServerLevel level)) return;
        long now = level.getGameTime();

        List<UUID> toRemove = new ArrayList<>();

        for (var e : ACTIVE_DROPPED.entrySet()) {
            UUID id = e.getKey();
            long end = e.getValue();
            if (now < end) continue;

            Entity ent = level.getEntity(id);
            if (ent instanceof ItemEntity ie) {
                ItemStack st = ie.getItem();
                if (st.getItem() instanceof BombItem) {
                    // The entity is discarded even if its item is no longer a bomb, so an expired
                    // tracked item never lingers.
                    explode(level, ie.getX(), ie.getY(), ie.getZ());
                }
                ie.discard();
                toRemove.add(id); // a bomb lying in another dimension waits for that level's tick
            }
        }

        // Removal happens after the loop over the map has finished, using the collected IDs.
        toRemove.forEach(ACTIVE_DROPPED::remove);
    }

    // Очистка при выгрузке мира
    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload evt) {
        if (evt.getLevel() instanceof ServerLevel) {
            // Any server level unloading clears the whole map, including entries for bombs lying
            // in levels that stay loaded.
            ACTIVE_DROPPED.clear();
        }
    }

    // ==== API ====

    // Выдаёт игроку одну бомбу с заданным таймером
    public static void startFor(ServerPlayer player, int durationTicks) {
        giveBombStack(player, 1, durationTicks);
    }

    private static void giveBombStack(ServerPlayer sp, int count, int durationTicks) {
        ServerLevel level = sp.serverLevel();
        // The duration is clamped to at least 1 tick, so a bomb never starts already expired, even
        // when given 0 or a negative value.
        long end = level.getGameTime() + Math.max(1, durationTicks);

        // The count is clamped to at least 1, so a zero count still yields one bomb.
        ItemStack bomb = new ItemStack(ModItems.BOMB.get(), Math.max(1, count));

        // Сохранение в NBT item
        putEndTick(bomb, end);

        boolean added = sp.addItem(bomb);
        // When addItem reports failure, the stack is dropped at the player and registered with the
        // same end tick, so it keeps its timer on the ground.
        if (!added) {
            ItemEntity ie = new ItemEntity(level, sp.getX(), sp.getY() + 0.5, sp.getZ(), bomb);
            level.addFreshEntity(ie);
            ACTIVE_DROPPED.put(ie.getUUID(), end);
        }
    }

    // ==== DATA ====

    private static void putEndTick(ItemStack stack, long endTick) {
        // Copies the existing custom data tag so other keys survive. A new CustomData is then set,
        // rather than the stack's current tag being edited in place.
        CustomData existing = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = existing.copyTag();
        tag.putLong(NBT_BOMB_END, endTick);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static long getEndTick(ItemStack stack) {
        CustomData existing = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = existing.copyTag();
        // Returns -1 when the key is absent, and callers read any value of 0 or less as "no
        // timer".
        return tag.contains(NBT_BOMB_END) ? tag.getLong(NBT_BOMB_END) : -1L;
    }

    // ==== EXPLOSION ====

    private static void explode(ServerLevel level, double x, double y, double z) {
        // Passing a null source entity means no entity is credited with the blast. TNT interaction
        // is used because EXPLOSION_BREAKS_BLOCKS is true.
        level.explode(
                (Entity) null,
                x, y, z,
                EXPLOSION_POWER,
                EXPLOSION_BREAKS_BLOCKS
                        ? Level.ExplosionInteraction.TNT
                        : Level.ExplosionInteraction.NONE
        );
    }

    @Override
    public void fire(ServerPlayer player) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.blaze_event = true;
        vars.syncPlayerVariables(player);
    }
}
