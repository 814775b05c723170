// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world;


public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> consume(T type) { return null; }
    public static <T> InteractionResultHolder<T> pass(T type) { return null; }
}
