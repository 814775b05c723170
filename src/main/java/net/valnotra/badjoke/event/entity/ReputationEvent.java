/*
 * Clamps each player's reputation into [-3, 3] and syncs it every tick, so a value pushed out of
 * range elsewhere comes back within one tick, e.g. 4.5 becomes 3.
 */
package net.valnotra.badjoke.event.entity;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.util.Mth;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ReputationEvent {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        BadJokeModVariables.PlayerVariables vars = event.getEntity().getData(BadJokeModVariables.PLAYER_VARIABLES);

        vars.reputation = Mth.clamp(vars.reputation, -3, 3);

        vars.syncPlayerVariables(event.getEntity());
    }
}
