package net.valnotra.badjoke.client;

import net.valnotra.badjoke.init.ModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;

public final class MenuLoop {
    private static final RandomSource RAND = RandomSource.create();

    private static SimpleSoundInstance current; // текущий проигрываемый звук
    private static boolean active = false; // слушаем ли мы меню

    private MenuLoop() {}

    public static void startIfNeeded() {
        active = true;
        tick(); // сразу же проверим и запустим
    }

    public static void stop() {
        // Cleared first so a later tick() does not restart the loop.
        active = false;
        SoundManager sm = Minecraft.getInstance().getSoundManager();
        if (current != null) {
            sm.stop(current);
            current = null;
        }
    }

    /**
     * Вызывать каждый клиентский тик, пока играет меню.
     * Если звук меню не играет, запускает новый (иногда — альтернативный).
     */
    public static void tick() {
        if (!active) return;

        SoundManager sm = Minecraft.getInstance().getSoundManager();

        // A new sound starts only once the previous one has ended or was never started, so
        // repeated calls never overlap copies.
        if (current == null || !sm.isActive(current)) {
            // nextInt(20) gives 0..19, so MENU2 has a 1 in 20 chance on each restart.
            int alt = RAND.nextInt(20);
            Holder<SoundEvent> snd = (alt == 2) ? ModSounds.MENU2 : ModSounds.MENU;

            current = SimpleSoundInstance.forUI(snd.value(), 1.0f);
            sm.play(current);
        }
    }
}
