/*
 * Holds a shared flag that is on while the mob-face scare runs: fire sets it on the server and
 * tells the client, and a timer 600 ticks later clears it on both sides unless a later fire came
 * in between.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.network.payloads.MobFacePayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class MobFaceEvent implements Event {
    private static final int DURATION_TICKS = 600;

    // Read by AnimalForceTargetMixin and ConditionalMeleeAttackGoal (server side)
    public static volatile boolean IS_VISIBLE = false;
    // the latest event; an earlier one's timer leaves the face on for it
    private static int fired;

    @Override
    public void fire(ServerPlayer player) {
        IS_VISIBLE = true;
        // Each fire takes a new number; fires 1 and 2 close together leave only the timer of fire
        // 2 able to clear the flag.
        int mine = ++fired;
        PacketDistributor.sendToPlayer(player, new MobFacePayload(true));
        BadJokeMod.queueServerWork(DURATION_TICKS, () -> {
            if (mine != fired) return;
            IS_VISIBLE = false;
            PacketDistributor.sendToPlayer(player, new MobFacePayload(false));
        });
    }

    public void clientExecution(boolean value) {
        // On the client the same static field mirrors the payload value; in single player both
        // sides share this one field.
        IS_VISIBLE = value;
    }
}
