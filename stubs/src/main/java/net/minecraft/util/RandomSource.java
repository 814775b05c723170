// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.util;

import java.util.Random;

/**
 * Both factories wrap java.util.Random here; the game's return its own LegacyRandomSource, seeding
 * the no-argument form from a unique-seed generator.
 */
public interface RandomSource {
    static RandomSource create() {
        return new JavaRandom(SeedHook.next());
    }

    static RandomSource create(long seed) { return new JavaRandom(seed); }

    int nextInt();
    int nextInt(int bound);
    long nextLong();
    float nextFloat();
    double nextDouble();

    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }

    final class SeedHook {
        private static Random seeds;

        private SeedHook() { }

        static synchronized long next() { return seeds != null ? seeds.nextLong() : new Random().nextLong(); }
    }

    class JavaRandom implements RandomSource {
        private final Random random;

        public JavaRandom(long seed) { random = new Random(seed); }

        @Override public int nextInt() { return random.nextInt(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public long nextLong() { return random.nextLong(); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
    }
}
