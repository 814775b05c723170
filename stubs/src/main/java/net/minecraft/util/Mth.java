// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    public static final float DEG_TO_RAD = PI / 180f;
    public static final float RAD_TO_DEG = 180f / PI;

    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float sqrt(float value) { return (float) Math.sqrt(value); }
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int floor(float value) { return (int) Math.floor(value); }
    public static int ceil(double value) { return (int) Math.ceil(value); }
    public static long lfloor(double value) { return (long) Math.floor(value); }
    public static int abs(int v) { return Math.abs(v); }
    public static float abs(float v) { return Math.abs(v); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static long clamp(long value, long min, long max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }
    public static double square(double v) { return v * v; }
    public static float square(float v) { return v * v; }
    public static int square(int v) { return v * v; }
    public static double length(double x, double y) { return Math.sqrt(x * x + y * y); }
    public static double length(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }
    public static int sign(double v) { return v == 0 ? 0 : v > 0 ? 1 : -1; }

    public static float wrapDegrees(float value) {
        float f = value % 360f;
        if (f >= 180f) f -= 360f;
        if (f < -180f) f += 360f;
        return f;
    }

    public static double wrapDegrees(double value) {
        double d = value % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float approachDegrees(float current, float target, float step) {
        float d = wrapDegrees(target - current);
        return current + clamp(d, -step, step);
    }

    public static int nextInt(RandomSource random, int minimum, int maximum) { return minimum >= maximum ? minimum : random.nextInt(maximum - minimum + 1) + minimum; }
    public static float nextFloat(RandomSource random, float minimum, float maximum) { return minimum >= maximum ? minimum : random.nextFloat() * (maximum - minimum) + minimum; }
    public static double nextDouble(RandomSource random, double minimum, double maximum) { return minimum >= maximum ? minimum : random.nextDouble() * (maximum - minimum) + minimum; }
    public static int randomBetweenInclusive(RandomSource random, int min, int max) { return random.nextInt(max - min + 1) + min; }
}
