// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5f;
    private float exhaustionLevel;

    public void eat(int nutrition, float saturation) {
        foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
        saturationLevel = Math.max(0f, Math.min(saturationLevel + saturation, foodLevel));
    }

    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }

    // every 4 of exhaustion costs a point of saturation, or of food once saturation is gone
    public void tick(net.minecraft.world.entity.player.Player player) {
        // Only drains here: no natural healing when well fed, no starvation damage, and food drops
        // even on peaceful difficulty, unlike the game.
        if (exhaustionLevel > 4f) {
            exhaustionLevel -= 4f;
            if (saturationLevel > 0f) saturationLevel = Math.max(saturationLevel - 1f, 0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }

    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40f); }
    public boolean needsFood() { return foodLevel < 20; }
    public int getFoodLevel() { return foodLevel; }
    public float getSaturationLevel() { return saturationLevel; }
    public float getExhaustionLevel() { return exhaustionLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void setSaturation(float saturationLevel) { this.saturationLevel = saturationLevel; }
    public void setExhaustion(float exhaustionLevel) { this.exhaustionLevel = exhaustionLevel; }
}
