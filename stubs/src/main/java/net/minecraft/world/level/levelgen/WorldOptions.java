// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen;

public class WorldOptions {
    private final long seed;

    /**
     * Only the seed is kept; both flags are dropped.
     */
    public WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) { this.seed = seed; }

    public long seed() { return seed; }

    // what the create-world screen does with the typed seed: a number as it is, other text by its hashCode
    public static java.util.OptionalLong parseSeed(String seed) {
        seed = seed.trim();
        if (seed.isEmpty()) return java.util.OptionalLong.empty();
        try {
            return java.util.OptionalLong.of(Long.parseLong(seed));
        } catch (NumberFormatException e) {
            return java.util.OptionalLong.of(seed.hashCode());
        }
    }
}
