/*
 * Client-only handler. trigger places one footprint particle per call and shifts it sideways so
 * that consecutive steps alternate between left and right feet. The client post-tick forwards to
 * SplashEffectManager.tick.
 */
package net.valnotra.badjoke.client.effects;

import net.valnotra.badjoke.init.ModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class ClientRenderHandler {
    private static final double FOOT_OFFSET = 0.15;
    /**
     * This is a single static flag, so the left/right alternation runs across every call to
     * trigger, whoever the steps belong to.
     */
    private static boolean leftFoot = false;

    // Следы шагов в joke:empty (StepPayload): частица forward_step носком по (dx, dz), ноги чередуются
    public static void trigger(double x, double y, double z, double dx, double dz) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        double len = Math.sqrt(dx * dx + dz * dz);
        double ox = 0, oz = 0;
        // A near-zero direction skips the sideways shift, but the foot flag below still flips. For
        // example, with dx=1 and dz=0, the left foot gets ox=0, oz=0.15 and the right foot gets
        // oz=-0.15.
        if (len > 1.0E-4) {
            // сдвиг вбок, перпендикулярно направлению
            double side = leftFoot ? FOOT_OFFSET : -FOOT_OFFSET;
            ox = -dz / len * side;
            oz = dx / len * side;
        }
        leftFoot = !leftFoot;

        // y+0.01 lifts the print just above the ground. dx and dz go in as the particle's speed
        // only so that StepParticle can read which way to point it.
        level.addParticle(ModParticleTypes.STEP.get(), x + ox, y + 0.01, z + oz, dx, 0.0, dz);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        SplashEffectManager.tick();
    }
}
