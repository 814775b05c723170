// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** Single-player client, as the contract says. */
    public static Dist dist = Dist.CLIENT;
    public static boolean production = false;
}
