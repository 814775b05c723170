package net.valnotra.badjoke.client.effects;

import java.util.ArrayList;
import java.util.List;

/**
 * Простой менеджер для хранения активных всплесков.
 */
public class SplashEffectManager {
    public static final List<WaterSplash> activeSplashes = new ArrayList<>();

    public static void addSplash(double x, double y, double z) {
        activeSplashes.add(new WaterSplash(x, y, z));
    }

    public static void tick() {
        // Обновляем возраст и удаляем мертвые всплески
        activeSplashes.removeIf(s -> s.age++ > 20); // 20 тиков = 1 секунда жизни
    }
}
