/*
 * On the client, binds the step particle type to StepParticle's provider when the particle
 * providers event fires on the mod bus.
 */
package net.valnotra.badjoke.init;

import net.valnotra.badjoke.client.particle.StepParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModParticles {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Регистрируем частицу шага со спрайтами из JSON
        event.registerSpriteSet(ModParticleTypes.STEP.get(), StepParticle::provider);
    }
}
