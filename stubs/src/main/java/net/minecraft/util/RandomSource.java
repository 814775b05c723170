// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.util;

import java.util.Random;

/**
 * java.util.Random behind Minecraft's interface. Tests make runs repeatable with {@link #setSeedHook(Long)}:
 * while a seed is set, every create() draws its seed from one Random seeded with it.
 */
public interface RandomSource {
    static RandomSource create() {
        return new JavaRandom(SeedHook.next());
    }

    static RandomSource create(long seed) { return new JavaRandom(seed); }

    /** Test hook: a fixed base seed for every later create(), or null for real randomness. */
    static void setSeedHook(Long seed) { SeedHook.set(seed); }

    RandomSource fork();
    void setSeed(long seed);
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();
    double nextGaussian();

    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }

    default int nextIntBetweenInclusive(int min, int max) { return nextInt(max - min + 1) + min; }

    default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }

    final class SeedHook {
        private static Random seeds;

        private SeedHook() { }

        static synchronized void set(Long seed) { seeds = seed == null ? null : new Random(seed); }

        static synchronized long next() { return seeds != null ? seeds.nextLong() : new Random().nextLong(); }
    }

    class JavaRandom implements RandomSource {
        private final Random random;

        public JavaRandom(long seed) { random = new Random(seed); }

        @Override public RandomSource fork() { return new JavaRandom(random.nextLong()); }
        @Override public void setSeed(long seed) { random.setSeed(seed); }
        @Override public int nextInt() { return random.nextInt(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public long nextLong() { return random.nextLong(); }
        @Override public boolean nextBoolean() { return random.nextBoolean(); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
        @Override public double nextGaussian() { return random.nextGaussian(); }
    }
}
