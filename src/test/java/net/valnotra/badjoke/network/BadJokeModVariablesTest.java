/*
 * Checks that player variables and world variables survive a reload and are synced to the client:
 * the client player's PLAYER_VARIABLES attachment and MapVariables read from the client level. It
 * then checks that a changed reputation still reaches the client after a death and respawn, and
 * after a move to the Nether. Each step sets a new server value before its client check, so a
 * check passes only if that step sent a fresh sync.
 */
package net.valnotra.badjoke.network;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.valnotra.badjoke.scare.PhonePhrases;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.World;

// The variables survive save and load and reach the client on login, respawn and dimension change
class BadJokeModVariablesTest {
    @BeforeEach
    void freshScene() throws Exception {
        // reset() from HostFixture starts each test from a fresh scene, so values set by other
        // tests do not carry over.
        reset();
    }

    @Test
    void variablesSurviveReloadAndReachTheClient() {
        vars().reputation = 2.5f;
        vars().seen.add(PhonePhrases.hi);
        worldVars().event_rate = 0.5f;
        // setDirty marks the world's saved data as needing a write; the reload below reads
        // event_rate back from that save.
        worldVars().setDirty();
        run("reload");
        assertEquals(2.5f, vars().reputation);
        assertTrue(vars().seen.contains(PhonePhrases.hi));
        assertEquals(0.5f, worldVars().event_rate);
        assertEquals(2.5f, client().reputation);
        // The client reads world variables through MapVariables.get on its own level, so this
        // proves the map data was sent as well as saved.
        assertEquals(0.5f, BadJokeModVariables.MapVariables.get(Minecraft.getInstance().level).event_rate);

        // 1 differs from the 2.5 the client already holds, so the check after respawn can only
        // pass if the value was sent again.
        vars().reputation = 1;
        player().kill();
        World.server.getPlayerList().respawn(player(), false, Entity.RemovalReason.KILLED);
        assertEquals(1f, client().reputation); // kept through death (copyOnDeath) and sent

        vars().reputation = -1;
        // A teleport into another level is a dimension change; -1 again differs from what the
        // client last received.
        player().teleportTo(World.server.getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
        assertEquals(-1f, client().reputation);
    }

    private static BadJokeModVariables.PlayerVariables client() {
        return Minecraft.getInstance().player.getData(BadJokeModVariables.PLAYER_VARIABLES);
    }
}
