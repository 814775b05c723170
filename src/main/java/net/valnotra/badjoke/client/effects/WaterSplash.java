package net.valnotra.badjoke.client.effects;

/**
 * Один всплеск: позиция и возраст в тиках (SplashEffectManager увеличивает age и удаляет старые).
 */
public class WaterSplash {
    /**
     * Package-private: only code in this package reads the position and ages the splash.
     */
    final double x, y, z;
    int age = 0;

    public WaterSplash(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
