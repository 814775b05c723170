// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen;

import java.util.OptionalLong;

public class WorldOptions {
    private final long seed;

    public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) { this.seed = seed; }

    public long seed() { return seed; }

    /** As the create-world screen: a number is the seed, other text its String.hashCode(), blank a random one. */
    public static OptionalLong parseSeed(String text) {
        text = text.trim();
        if (text.isEmpty()) return OptionalLong.empty();
        try {
            return OptionalLong.of(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return OptionalLong.of(text.hashCode());
        }
    }

    public static long randomSeed() { return new java.util.Random().nextLong(); }
}
