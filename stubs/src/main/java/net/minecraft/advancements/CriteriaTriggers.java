// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.PlayerTrigger;

public class CriteriaTriggers {
    public static PlayerTrigger SLEPT_IN_BED;
}
