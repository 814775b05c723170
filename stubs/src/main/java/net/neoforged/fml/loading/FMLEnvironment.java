// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/**
 * dist stays CLIENT unless set by hand; NeoForge sets it from the side the game was launched as.
 */
public class FMLEnvironment {
    // single-player client
    public static Dist dist = Dist.CLIENT;
}
