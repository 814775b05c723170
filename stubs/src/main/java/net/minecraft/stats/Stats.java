// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation SLEEP_IN_BED = ResourceLocation.withDefaultNamespace("sleep_in_bed");
    public static final ResourceLocation TIME_SINCE_REST = ResourceLocation.withDefaultNamespace("time_since_rest");
}
