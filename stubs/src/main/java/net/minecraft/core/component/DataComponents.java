// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    public static DataComponentType<CustomData> CUSTOM_DATA;
}
