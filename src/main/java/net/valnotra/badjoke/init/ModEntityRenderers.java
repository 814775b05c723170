/*
 * Binds each mod entity type to its renderer on the client. The class is subscribed to the mod
 * event bus for the client side only, so a dedicated server never runs this registration, and the
 * single handler runs when the renderer registration event fires, handing the event one
 * constructor reference per entity type.
 */
package net.valnotra.badjoke.init;

import net.valnotra.badjoke.client.renderer.BallobikCorruptRenderer;
import net.valnotra.badjoke.client.renderer.BallobikRenderer;
import net.valnotra.badjoke.client.renderer.BossRenderer;
import net.valnotra.badjoke.client.renderer.FakeVillagerRenderer;
import net.valnotra.badjoke.client.renderer.JokeCorruptRenderer;
import net.valnotra.badjoke.client.renderer.JokerRenderer;
import net.valnotra.badjoke.client.renderer.KukoldRenderer;
import net.valnotra.badjoke.client.renderer.OriginalJokerRenderer;
import net.valnotra.badjoke.client.renderer.ScaryJokeCorruptRenderer;
import net.valnotra.badjoke.client.renderer.ScaryJokeRenderer;
import net.valnotra.badjoke.client.renderer.SmegRenderer;
import net.valnotra.badjoke.client.renderer.SparkRenderer;
import net.valnotra.badjoke.client.renderer.VictimPlaceholderRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModEntityRenderers {

    /**
     * Thirteen entity types are bound here, and an entity type added to ModEntities without a line
     * here has no renderer on the client. The game calls each constructor reference itself to
     * build the renderer, so nothing is constructed inside this method.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Рендерер пугающей шутки
        event.registerEntityRenderer(ModEntities.SCARE_JOKE.get(), ScaryJokeRenderer::new);
        event.registerEntityRenderer(ModEntities.VICTIM.get(), VictimPlaceholderRenderer::new);
        event.registerEntityRenderer(ModEntities.ORIGINAL_JOKER.get(), OriginalJokerRenderer::new);
        event.registerEntityRenderer(ModEntities.BALLOBIK.get(), BallobikRenderer::new);
        event.registerEntityRenderer(ModEntities.BOSS.get(), BossRenderer::new);
        event.registerEntityRenderer(ModEntities.SMEG.get(), SmegRenderer::new);
        event.registerEntityRenderer(ModEntities.SPARK.get(), SparkRenderer::new);
        event.registerEntityRenderer(ModEntities.JOKER.get(), JokerRenderer::new);

        // Corrupted variants get renderer classes separate from those of their base entities.
        event.registerEntityRenderer(ModEntities.BALLOBIK_CORRUPTED.get(), BallobikCorruptRenderer::new);
        event.registerEntityRenderer(ModEntities.JOKER_CORRUPTED.get(), JokeCorruptRenderer::new);
        event.registerEntityRenderer(ModEntities.SCARE_JOKE_CORRUPTED.get(), ScaryJokeCorruptRenderer::new);
        event.registerEntityRenderer(ModEntities.KUKOLD_JOKER.get(), KukoldRenderer::new);
        event.registerEntityRenderer(ModEntities.FAKE_VILLAGER.get(), FakeVillagerRenderer::new);
    }
}
