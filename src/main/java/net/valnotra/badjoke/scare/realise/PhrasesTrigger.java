/*
 * Server-side tick and kill handlers that fire phone calls and shift a player's reputation. Each
 * phrase is added to the player's seen set when it fires. Every trigger path checks that set
 * first, so a phrase does not fire again while it stays there. Kills and deep exploration adjust a
 * running repInfluence value. The player tick turns that influence into a real reputation change
 * only when its magnitude reaches 1.5, then damps it and starts a 6000-tick cooldown.
 */
package net.valnotra.badjoke.scare.realise;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class PhrasesTrigger {

    /**
     * Maps each structure-based phrase to the structure ids that count for it. Any id in a list is
     * enough, so all five village variants fire the same village phrase; the village list is also
     * reused by isNearVillage.
     */
    private static final Map<PhonePhrases, String[]> STRUCTURE_TRIGGERS = Map.of(
            PhonePhrases.village, new String[]{
                    "minecraft:village_plains", "minecraft:village_savanna",
                    "minecraft:village_desert", "minecraft:village_taiga",
                    "minecraft:village_snowy"
            },
            PhonePhrases.end_city, new String[]{"minecraft:end_city"},
            PhonePhrases.deep_dark, new String[]{"minecraft:ancient_city"}
    );


    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        // Runs before the cooldown check, so structure phrases can fire on any tick, whatever the
        // reputation cooldown is.
        STRUCTURE_TRIGGERS.forEach((phrase, ids) -> {
            if (!vars.seen.contains(phrase) && isPlayerInStructure(player, ids)) {
                triggerPhraseOnce(player, phrase, vars);
            }
        });

        // Counts down once per player tick. While it is positive no reputation change happens;
        // 6000 ticks is five minutes at 20 ticks per second.
        if (vars.repCooldown > 0) {
            vars.repCooldown--;
            return;
        }

        // Influence below 1.5 in magnitude just keeps accumulating with no effect.
        if (Math.abs(vars.repInfluence) < 1.5f) return;

        // The base step is ±0.5 in the direction of the influence, plus jitter in [-0.1, 0.1). For
        // example, influence -1.8 with nextFloat 0.75 gives -0.5 + 0.05 = -0.45.
        float delta = Math.signum(vars.repInfluence) * 0.5f;
        delta += (player.level().random.nextFloat() - 0.5f) * 0.2f;

        // Reputation strictly between -2 and 2 scales the step by 0.4, so the example above
        // becomes -0.18.
        if (vars.reputation > -2 && vars.reputation < 2) {
            delta *= 0.4f;
        }

        Events.addReputation(player, delta);

        // Influence is cut to 30% rather than zeroed, so -1.8 leaves -0.54 to carry forward.
        vars.repInfluence *= 0.3f;
        vars.repCooldown = 6000;

        vars.syncPlayerVariables(player);
    }

    @SubscribeEvent
    public static void onKill(LivingDeathEvent event) {
        // Only deaths whose source entity is a server player are counted.
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) return;

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        String type = event.getEntity().getType().toString();
        // Tracing one type: the first kill sets the streak to 0, and the sixth brings it to 5.
        // From the seventh consecutive kill onward, each kill only subtracts 0.2 and returns,
        // skipping all phrase and other reputation effects.
        if (type.equals(vars.lastKilledType)) {
            vars.sameKillStreak++;
            if (vars.sameKillStreak > 5) {
                vars.repInfluence -= 0.2f;
                vars.syncPlayerVariables(player);
                return;
            }
        } else {
            vars.sameKillStreak = 0;
        }
        vars.lastKilledType = type;

        // Effects stack. A creeper is also a monster, so killing one adds 0.1 + 0.05 = 0.15 and
        // may fire the creeper phrase.
        if (event.getEntity() instanceof Monster) vars.repInfluence += 0.1f;
        if (event.getEntity() instanceof Creeper) {
            triggerIfMatch(player, PhonePhrases.creeper);
            vars.repInfluence += 0.05f;
        }
        // Killing an animal counts against the player only when the player stands inside a village
        // structure.
        if (event.getEntity() instanceof Animal && isNearVillage(player)) vars.repInfluence -= 0.3f;

        if (event.getEntity() instanceof Villager) {
            vars.repInfluence -= 0.6f;
            List<PhonePhrases> phrases = List.of(
                    PhonePhrases.kill_villager1,
                    PhonePhrases.kill_villager2,
                    PhonePhrases.kill_villager3
            );
            // Fires one of the three villager phrases not yet seen; once all three are seen,
            // nothing fires.
            triggerRandomUnseen(player, vars, phrases);
        }

        if (event.getEntity() instanceof ScaryJokeEntity){
            triggerIfMatch(player, PhonePhrases.long_joke);
            vars.repInfluence -= 0.8f;
        }

        vars.syncPlayerVariables(player);
    }

    @SubscribeEvent
    public static void abyssTrigger(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Below y -65 the influence drops by 0.05 on every tick, which reaches the 1.5 threshold
        // after 30 ticks. This handler does not sync the change itself; the phrase fires only the
        // first time.
        if (player.getY() < -65) {
            triggerIfMatch(player, PhonePhrases.abyss_player);
            BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
            vars.repInfluence -= 0.05f;
        }
    }

    @SubscribeEvent
    public static void bedrockTrigger(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Checks the block directly under the player's block position.
        BlockState state = player.level().getBlockState(player.blockPosition().below());
        if (state.is(Blocks.BEDROCK)) {
            triggerIfMatch(player, PhonePhrases.bedrock);
        }
    }

    @SubscribeEvent
    public static void underZeroTrigger(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Fires at y -1 or lower, which includes the whole abyss range.
        if (player.getY() <= -1) {
            triggerIfMatch(player, PhonePhrases.under_zero);
        }
    }

    @SubscribeEvent
    public static void netherTrigger(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (player.level().dimension() == Level.NETHER) {
            triggerIfMatch(player, PhonePhrases.nether);
        }
    }

    @SubscribeEvent
    public static void endTrigger(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (player.level().dimension() == Level.END) {
            triggerIfMatch(player, PhonePhrases.end);
        }
    }

    private static boolean isNearVillage(ServerPlayer player) {
        return isPlayerInStructure(player, STRUCTURE_TRIGGERS.get(PhonePhrases.village));
    }

    private static boolean isPlayerInStructure(ServerPlayer player, String[] ids) {
        // Returns false when the player is not in a server level.
        if (!(player.level() instanceof ServerLevel serverLevel)) return false;

        BlockPos pos = player.blockPosition();
        StructureManager manager = serverLevel.structureManager();
        RegistryAccess access = serverLevel.registryAccess();
        Registry<Structure> registry = access.registryOrThrow(Registries.STRUCTURE);

        for (String id : ids) {
            // Ids missing from the structure registry are skipped rather than causing a failure.
            ResourceKey<Structure> key = ResourceKey.create(Registries.STRUCTURE, ResourceLocation.parse(id));
            Optional<Holder.Reference<Structure>> holder = registry.getHolder(key);
            if (holder.isEmpty()) continue;

            StructureStart start = manager.getStructureAt(pos, holder.get().value());
            // Returns as soon as any listed structure has a valid start at the player's position.
            if (start != null && start.isValid()) return true;
        }
        return false;
    }

    /**
     * Public entry point that fires a phrase only if the player has not seen it.
     */
    public static void triggerIfMatch(ServerPlayer player, PhonePhrases phrase) {
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        if (!vars.seen.contains(phrase)) {
            triggerPhraseOnce(player, phrase, vars);
        }
    }

    /**
     * The call runs first; only then is the phrase marked seen and synced.
     */
    private static void triggerPhraseOnce(ServerPlayer player, PhonePhrases phrase, BadJokeModVariables.PlayerVariables vars) {
        EventSystem.runEvent(Events.CallEvent, player, phrase);
        vars.seen.add(phrase);
        vars.syncPlayerVariables(player);
    }

    private static void triggerRandomUnseen(ServerPlayer player, BadJokeModVariables.PlayerVariables vars, List<PhonePhrases> list) {
        // The random pick is made only among phrases the player has not seen, each with equal
        // chance.
        List<PhonePhrases> unseen = list.stream().filter(p -> !vars.seen.contains(p)).toList();
        if (unseen.isEmpty()) return;

        RandomSource random = player.level().random;
        triggerPhraseOnce(player, unseen.get(random.nextInt(unseen.size())), vars);
    }

}
