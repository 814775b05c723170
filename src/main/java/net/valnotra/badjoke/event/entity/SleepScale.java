/*
 * Keeps a per-player sleep stamina that rises while the player plays, and a world-level blood_moon
 * counter. When a player's stamina reaches 100, that player adds one to the counter. A wake-up not
 * flagged immediate removes that one and resets the stamina. have_stamina pairs each increment
 * with at most one decrement. While the counter is above zero, newly spawned hostile mobs are
 * tagged.
 */
package net.valnotra.badjoke.event.entity;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.util.Misc;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class SleepScale {

    @SubscribeEvent
    public static void playerTick(PlayerTickEvent.Post event) {

        if (event.getEntity().level().isClientSide)
            return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        BadJokeModVariables.MapVariables map_vars = BadJokeModVariables.MapVariables.get(player.level());

        // At one point per 360 ticks, going from 0 to 100 stamina takes 36,000 ticks, which is 30
        // minutes at 20 ticks per second.
        final int TICKS_PER_STEP = 360;

        if (vars.sleep_stamina < 100 && player.tickCount % TICKS_PER_STEP == 0) {
            vars.sleep_stamina++;
        }

        // have_stamina makes the counter rise once per stamina cycle rather than on every tick
        // that stamina stays at 100.
        if (vars.sleep_stamina >= 100 && !vars.have_stamina) {
            map_vars.blood_moon++;
            map_vars.syncData(player.level());
            vars.have_stamina = true;
        }

        vars.syncPlayerVariables(player);
    }

    @SubscribeEvent
    public static void onWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        BadJokeModVariables.PlayerVariables vars = Misc.getVars(player);
        BadJokeModVariables.MapVariables map_vars = BadJokeModVariables.MapVariables.get(player.level());

        if (event.getEntity().level().isClientSide)
            return;

        // Only a wake-up not flagged immediate goes on to lower the counter and reset stamina. An
        // immediate one leaves both as they are.
        if (event.wakeImmediately())
            return;

        // The decrement is gated on the flag, so a player who slept before reaching 100 cannot
        // push the counter below its true count.
        if (vars.have_stamina) map_vars.blood_moon--; // only a tired player raised it
        map_vars.syncData(player.level());
        vars.have_stamina = false;
        vars.syncPlayerVariables(player);

        vars.sleep_stamina = 0;
        vars.syncPlayerVariables(player);
    }

    // Hostile mobs that spawn while the blood moon is up belong to it (MobMixin removes them when it is over)
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // loadedFromDisk excludes mobs reloaded with their chunks, so only fresh spawns are
        // tagged. Enemy is the vanilla marker interface for hostile mobs.
        if (event.getEntity().level().isClientSide || event.loadedFromDisk() || !(event.getEntity() instanceof Enemy))
            return;

        // The tag is a boolean key in the entity's persistent data, which is saved with the
        // entity.
        if (BadJokeModVariables.MapVariables.get(event.getEntity().level()).blood_moon > 0)
            event.getEntity().getPersistentData().putBoolean("blood_moon_spawn", true);
    }
}
