package net.valnotra.badjoke;

import net.minecraft.server.level.ServerPlayer;
import net.valnotra.badjoke.network.BadJokeModVariables;
import standin.Host;
import standin.World;

// The shared fixture: the mod booted once in the stand-in host, as NeoForge and the game would.
public final class HostFixture {
    private HostFixture() {
    }

    public static String run(String line) {
        Host.boot();
        return Host.run(line);
    }

    public static ServerPlayer player() {
        Host.boot();
        return World.player();
    }

    public static BadJokeModVariables.PlayerVariables vars() {
        return player().getData(BadJokeModVariables.PLAYER_VARIABLES);
    }

    public static BadJokeModVariables.MapVariables worldVars() {
        return BadJokeModVariables.MapVariables.get(player().level());
    }
}
