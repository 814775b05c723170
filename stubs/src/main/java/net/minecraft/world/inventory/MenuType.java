// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.inventory;


public class MenuType<T extends AbstractContainerMenu> {
    public static MenuType<AbstractContainerMenu> GENERIC_9x3;
    public static MenuType<AbstractContainerMenu> GENERIC_9x6;
}
