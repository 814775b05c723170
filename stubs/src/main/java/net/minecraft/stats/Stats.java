// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static ResourceLocation SLEEP_IN_BED;
}
