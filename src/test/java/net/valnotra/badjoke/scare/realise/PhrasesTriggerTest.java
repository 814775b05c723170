/*
 * Checks the triggers that set the player's phrase outside the scheduler: reaching certain
 * structures, depths and dimensions, killing certain mobs, and a DialogueBoxClientPayload sent by
 * the client. Each trigger fires only once. It also follows how kills and depth feed repInfluence,
 * which a tick folds into a clamped reputation. expect runs its command lines, ticks once so the
 * checks run, asserts the phrase and clears it as if answered, so every trigger starts from Empty.
 */
package net.valnotra.badjoke.scare.realise;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.valnotra.badjoke.network.payloads.DialogueBoxClientPayload;
import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

// Phrases called by places, kills and the client; reputation from behaviour
class PhrasesTriggerTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        // Phrases are checked with a phone in the inventory.
        run("/give joke:phone");
    }

    @Test
    void placesAndKillsCallTheirPhraseOnce() {
        // The structures are placed 1000 blocks apart, so each arrival sees only its own
        // structure.
        expect(PhonePhrases.village, "/tp 1000 64 1000", "/place structure minecraft:village_plains"); // away from spawn
        expect(PhonePhrases.end_city, "/tp 2000 64 2000", "/place structure minecraft:end_city");
        expect(PhonePhrases.deep_dark, "/tp 3000 64 3000", "/place structure minecraft:ancient_city");
        expect(PhonePhrases.bedrock, "/tp 0.5 64 0.5", "/setblock 0 63 0 bedrock");
        // Restores grass under the player, so later checks are not standing on bedrock.
        run("/setblock 0 63 0 grass_block");
        // y -1 triggers under_zero, and y -66 triggers abyss_player.
        expect(PhonePhrases.under_zero, "/tp 0.5 -1 0.5");
        expect(PhonePhrases.abyss_player, "/tp 0.5 -66 0.5");
        expect(PhonePhrases.nether, "/execute in minecraft:the_nether run tp 0.5 64 0.5");
        expect(PhonePhrases.end, "/execute in minecraft:the_end run tp 0.5 64 0.5");
        // Back in the overworld at y 65, above the grass block at 63, for the kill checks.
        run("/execute in minecraft:overworld run tp 0.5 65 0.5");
        attackUntilDead("minecraft:creeper");
        expect(PhonePhrases.creeper);
        attackUntilDead("joke:scare_joke");
        expect(PhonePhrases.long_joke);
        attackUntilDead("minecraft:villager");
        // A villager kill picks one of several kill_villager phrases.
        assertTrue(vars().phrase.name().startsWith("kill_villager"), vars().phrase.name());
        vars().phrase = PhonePhrases.Empty;
        // A second creeper kill and a return to the village both leave the phrase Empty.
        kill(EntityType.CREEPER); // each once
        run("/tp 1000 64 1000");
        assertEquals(PhonePhrases.Empty, vars().phrase);
    }

    @Test
    void killsAndDepthTurnIntoReputationClamped() {
        for (int i = 0; i < 3; i++) kill(EntityType.VILLAGER);
        // Three villager kills give -1.8, so each costs 0.6.
        assertEquals(-1.8f, vars().repInfluence, 1e-5);
        Host.tick(1);
        assertEquals(-0.2f, vars().reputation, 0.041f); // -0.5 +-0.1, x0.4 between -2 and 2
        // After the tick repInfluence is scaled to 0.3 of its value, -1.8 × 0.3 = -0.54, and a
        // 6000-tick cooldown starts.
        assertEquals(-0.54f, vars().repInfluence, 1e-5);
        assertEquals(6000, vars().repCooldown);
        run("/tp 0.5 -70 0.5");
        Host.tick(10);
        // Ten ticks at y -70 lower repInfluence by 0.5, from -0.54 to -1.04, which is 0.05 a tick.
        assertEquals(-1.04f, vars().repInfluence, 1e-4);
        vars().reputation = -7;
        Host.tick(1);
        // Reputation is clamped: -7 becomes -3 after one tick.
        assertEquals(-3f, vars().reputation);
    }

    @Test
    void thatSameKillPastFiveCostsInstead() {
        for (int i = 0; i < 7; i++) kill(EntityType.ZOMBIE);
        // Seven zombie kills add up to only +0.4, so kills of the same type past the fifth take
        // influence away.
        assertEquals(0.4f, vars().repInfluence, 1e-5);
    }

    @Test
    void aPhraseAskedByTheClientIsCalledOnce() {
        ask(PhonePhrases.hi);
        assertEquals(PhonePhrases.hi, vars().phrase);
        vars().phrase = PhonePhrases.Empty;
        ask(PhonePhrases.hi);
        // A second request for hi is ignored, because each phrase is called once.
        assertEquals(PhonePhrases.Empty, vars().phrase);
    }

    private static void expect(PhonePhrases phrase, String... lines) {
        for (String line : lines) run(line);
        Host.tick(1);
        assertEquals(phrase, vars().phrase);
        vars().phrase = PhonePhrases.Empty; // answered
    }

    private static void kill(EntityType<?> type) {
        LivingEntity mob = (LivingEntity) type.create(player().level());
        // Places the mob 2 blocks east of the player, so the kill happens close by.
        mob.moveTo(player().getX() + 2, player().getY(), player().getZ(), 0, 0);
        player().level().addFreshEntity(mob);
        // A player-attack source with 1000 damage kills the mob in one blow and counts as the
        // player's kill.
        mob.hurt(player().damageSources().playerAttack(player()), 1000);
    }

    // the host's attack line, a blow at a time with the bare hand, as a player kills it
    private static void attackUntilDead(String type) {
        // Summons the mob 2 blocks away, then attacks up to 30 times until the host reports its
        // death.
        run("/summon " + type + " " + (player().getX() + 2) + " " + player().getY() + " " + player().getZ());
        for (int i = 0; i < 30; i++) if (run("attack " + type).contains("event: died " + type)) return;
        throw new AssertionError(type + " still alive");
    }

    private static void ask(PhonePhrases phrase) {
        // Sent on the client's connection as if the client's box had asked for the phrase.
        Minecraft.getInstance().getConnection().getConnection().send(new ServerboundCustomPayloadPacket(new DialogueBoxClientPayload(phrase)));
    }
}
