// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.food;


public class FoodData {
    public float getExhaustionLevel() { return 0; }
    public int getFoodLevel() { return 0; }
    public float getSaturationLevel() { return 0; }
    public void setExhaustion(float exhaustionLevel) { }
    public void setFoodLevel(int foodLevel) { }
    public void setSaturation(float saturationLevel) { }
}
