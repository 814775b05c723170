// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.util;


public class Mth {
    public static double atan2(double y, double x) { return 0; }
    public static float clamp(float value, float min, float max) { return 0; }
    public static int clamp(int value, int min, int max) { return 0; }
    public static int floor(double value) { return 0; }
    public static double nextDouble(RandomSource random, double minimum, double maximum) { return 0; }
    public static float sqrt(float value) { return 0; }
}
