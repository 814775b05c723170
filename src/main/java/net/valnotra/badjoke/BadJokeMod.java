/*
 * Mod entry point. The constructor attaches the deferred registers for blocks, items, sounds,
 * creative tabs, particle types, entities and attachment types to the mod event bus. It also
 * registers the network payload handlers through BadJokeModVariables and subscribes this instance
 * to the game event bus. queueServerWork and tick share one static queue of (action, ticks left)
 * pairs. Callers add delayed work, and after every server tick each entry is counted down by one;
 * entries that reach zero are run and then dropped.
 */
package net.valnotra.badjoke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.valnotra.badjoke.init.ModBlocks;
import net.valnotra.badjoke.init.ModCreativeTabs;
import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.init.ModParticleTypes;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.util.Tuple;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("joke")
public class BadJokeMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(BadJokeMod.class);
    public static final String MODID = "joke";

    public BadJokeMod(IEventBus modEventBus, ModContainer container) {
        // Registering the instance is what wires up the non-static @SubscribeEvent tick below;
        // without it, queued work would never run.
        NeoForge.EVENT_BUS.register(this);

        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModSounds.REGISTRY.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModParticleTypes.REGISTRY.register(modEventBus);
        ModEntities.REGISTRY.register(modEventBus);
        BadJokeModVariables.ATTACHMENT_TYPES.register(modEventBus);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, BadJokeModVariables::registerPayloads);
    }

    /**
     * Each entry holds the action and its remaining ticks. A ConcurrentLinkedQueue lets tick
     * iterate it while entries are added, without a ConcurrentModificationException.
     */
    private static final Collection<Tuple<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    // Client and integrated server share one thread here, so no thread-group check
    public static void queueServerWork(int tick, Runnable action) {
        // Because tick decrements before it tests for zero or below, a tick of 0 or 1 runs on the
        // next server tick, and a tick of 40 runs on the 40th.
        workQueue.add(new Tuple<>(action, tick));
    }

    @SubscribeEvent
    public void tick(ServerTickEvent.Post event) {
        // Due entries are collected before any of them runs and are removed only after all have
        // run. Work that an action queues goes into workQueue but not into this list, so it waits
        // for a later tick.
        List<Tuple<Runnable, Integer>> actions = new ArrayList<>();
        workQueue.forEach(work -> {
            work.setB(work.getB() - 1);
            if (work.getB() <= 0)
                actions.add(work);
        });
        actions.forEach(e -> e.getA().run());
        workQueue.removeAll(actions);
    }
}
