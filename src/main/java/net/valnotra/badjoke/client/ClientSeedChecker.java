/*
 * Caches, for this client, whether the singleplayer world's seed passes SmileSeedGate.matches. The
 * first successful check is kept until reset clears both flags.
 */
package net.valnotra.badjoke.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;

public class ClientSeedChecker {
    private ClientSeedChecker() {}

    private static boolean checked = false;
    private static boolean enabled = false;

    public static boolean enabled() {
        if (checked) return enabled;

        IntegratedServer srv = Minecraft.getInstance().getSingleplayerServer();
        // This result is not cached. On a remote server there is no integrated server, so every
        // multiplayer call returns false and tries again.
        if (srv == null) return false; // мультиплеер — нельзя узнать сид на клиенте

        long seed = srv.getWorldData().worldGenOptions().seed();
        enabled = SmileSeedGate.matches(seed);
        checked = true;
        return enabled;
    }

    public static void reset() {
        checked = false;
        enabled = false;
    }
}
