// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class ServerRecipeBook {
    public boolean contains(ResourceLocation recipeId) { return false; }
}
