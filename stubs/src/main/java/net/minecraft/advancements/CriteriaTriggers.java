// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.PlayerTrigger;

public class CriteriaTriggers {
    public static final PlayerTrigger SLEPT_IN_BED = new PlayerTrigger("slept_in_bed");
    public static final PlayerTrigger TICK = new PlayerTrigger("tick");
}
