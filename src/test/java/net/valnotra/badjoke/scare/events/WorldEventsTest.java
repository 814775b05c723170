/*
 * Runs each world-acting scare through /joke event and checks what it leaves in the level: mobs by
 * type and horizontal distance, placed blocks and their block entities, blocks that change and
 * later change back, pickups turned into bombs, chat, inventory and structure lines. spawned
 * requires exactly one non-player entity within 64 blocks. placed reads the first matching "block
 * <id> @x,y,z" line from Trace.events. Tests that spawn several mobs discard each one before the
 * next, so spawned sees one at a time.
 */
package net.valnotra.badjoke.scare.events;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Trace;

// The scare events that act on the world, run by /joke event
class WorldEventsTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    // the one mob the event spawned, checked for its type and its distance from the player
    private static Entity spawned(EntityType<?> type, double min, double max) {
        // Counts every non-player entity within 64 blocks, so a mob left over from an earlier
        // spawn would fail the size check.
        List<Entity> all = player().serverLevel().getEntities(player(), player().getBoundingBox().inflate(64), e -> !(e instanceof Player));
        assertEquals(1, all.size(), all::toString);
        Entity e = all.get(0);
        assertEquals(type, e.getType());
        // Horizontal distance only: an offset of 3 in x and 4 in z gives 5, whatever the height.
        double d = Math.hypot(e.getX() - player().getX(), e.getZ() - player().getZ());
        assertTrue(d >= min && d <= max, "distance " + d);
        return e;
    }

    private static BlockPos placed(String id) {
        // orElseThrow fails the test if the event never logged that block.
        String line = Trace.events.stream().filter(l -> l.startsWith("block " + id + " @")).findFirst().orElseThrow();
        // Takes the text after '@' and splits it on commas: "@1,64,-2" becomes x 1, y 64, z -2.
        String[] p = line.substring(line.indexOf('@') + 1).split(",");
        return new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    @Test
    void lightningStrikesAFewBlocksAway() {
        run("/joke event LightingBoltEvent");
        // The bolt lands 2 to 7 blocks away, and its strike is logged on the next tick.
        spawned(EntityType.LIGHTNING_BOLT, 2, 7);
        assertTrue(run("tick 1").contains("event: lightning @"));
    }

    @Test
    void victimStandsFarOnTheSurfaceAndIsHeardFar() {
        String out = run("/joke event VictimSpawnEvent");
        assertTrue(out.contains("sound: joke:ballobik"), out);
        // The victim stands 30 to 50 blocks out, at y 64, the ground height used throughout these
        // tests.
        assertEquals(64, spawned(ModEntities.VICTIM.get(), 30, 50).getY());
    }

    @Test
    void spawnsFollowTheReputation() {
        run("/joke event EpilepticSpawn");
        // Discarded so the next spawned call finds only the new mob.
        spawned(ModEntities.SCARE_JOKE.get(), 3, 9).discard();
        run("/joke event JokerSpawnEvent");
        spawned(ModEntities.JOKER.get(), 3, 9).discard();
        run("/joke event BallobikSpawn");
        // The ballobik appears about one block away, between 0.9 and 1.1.
        Entity ball = spawned(ModEntities.BALLOBIK.get(), 0.9, 1.1);
        assertEquals(-0.5, ball.getZ(), 1e-6); // behind the player who looks south
        assertEquals(0, ball.getYRot(), 1e-3); // facing the player (north of it, looking south)
        ball.discard();
        // At reputation -1, each of the three spawns switches to its corrupted entity.
        vars().reputation = -1;
        run("/joke event EpilepticSpawn");
        spawned(ModEntities.SCARE_JOKE_CORRUPTED.get(), 3, 9).discard();
        run("/joke event JokerSpawnEvent");
        spawned(ModEntities.JOKER_CORRUPTED.get(), 3, 9).discard();
        run("/joke event BallobikSpawn");
        spawned(ModEntities.BALLOBIK_CORRUPTED.get(), 0.9, 1.1);
    }

    @Test
    void kukoldAndSmegSpawnNear() {
        run("/joke event KukoldSpawn");
        spawned(ModEntities.KUKOLD_JOKER.get(), 3, 9).discard();
        String out = run("/joke event SmegSpawn");
        assertTrue(out.contains("sound: joke:smeg (client)"), out);
        spawned(ModEntities.SMEG.get(), 3, 9);
    }

    @Test
    void signAndChestAppearOnTheGroundNearby() {
        for (int x = -5; x <= 5; x++) // a chest left by another test
            for (int z = -5; z <= 5; z++) player().level().removeBlock(new BlockPos(x, 64, z), false);
        // The area was cleared first, so placed finds the sign and chest from this event.
        run("/joke event SignSpawner");
        BlockPos sign = placed("minecraft:oak_sign");
        assertEquals(64, sign.getY());
        SignBlockEntity be = (SignBlockEntity) player().level().getBlockEntity(sign);
        // The same line is on both faces of the sign.
        assertEquals("CLICK ME", be.getFrontText().getMessage(0, false).getString());
        assertEquals("CLICK ME", be.getBackText().getMessage(0, false).getString());
        run("/joke event ChestSpawn");
        ChestBlockEntity chest = (ChestBlockEntity) player().level().getBlockEntity(placed("minecraft:chest"));
        // The chest holds eyes in its first slot.
        assertTrue(chest.getItem(0).is(ModItems.EYES.get()));
    }

    @Test
    void treesNearbyTurnToStoneForThirtySeconds() {
        run("/setblock 2 64 0 minecraft:oak_log");
        run("/setblock 2 65 1 minecraft:oak_leaves");
        // x=9 lies outside the reach, while the two blocks at x=2 are inside it.
        run("/setblock 9 64 0 minecraft:oak_log"); // out of reach
        run("/joke event Treestone");
        run("tick 100");
        for (BlockPos p : List.of(new BlockPos(2, 64, 0), new BlockPos(2, 65, 1)))
            assertTrue(player().level().getBlockState(p).is(Blocks.COBBLESTONE) || player().level().getBlockState(p).is(Blocks.MOSSY_COBBLESTONE)
                    || player().level().getBlockState(p).is(Blocks.STONE), p::toString);
        assertTrue(player().level().getBlockState(new BlockPos(9, 64, 0)).is(Blocks.OAK_LOG));
        // After 600 ticks in all (thirty seconds at 20 ticks a second), the effect has ended, so a
        // log placed now stays a log.
        run("tick 500");
        run("/setblock 2 64 0 minecraft:oak_log");
        run("tick 100");
        assertTrue(player().level().getBlockState(new BlockPos(2, 64, 0)).is(Blocks.OAK_LOG));
    }

    @Test
    void blazeRodPickedUpBecomesBombsThatExplode() {
        run("/joke event Blaze");
        for (ItemStack s : List.of(new ItemStack(Items.BLAZE_ROD, 2), new ItemStack(Items.STICK)))
            player().serverLevel().addFreshEntity(new ItemEntity(player().level(), player().getX(), 64, player().getZ(), s));
        run("tick 1");
        assertTrue(player().getInventory().getItem(0).is(ModItems.BOMB.get()));
        // Two blaze rods become a stack of 2 bombs in slot 0; the stick goes to slot 1 unchanged,
        // and the blaze flag is cleared by the pickup.
        assertEquals(2, player().getInventory().getItem(0).getCount());
        assertTrue(player().getInventory().getItem(1).is(Items.STICK)); // other items are picked up as they are
        assertFalse(vars().blaze_event);
        run("key Q"); // one bomb thrown keeps its timer
        String out = run("tick 40");
        // Two explosions of power 7.0 for the two bombs: throwing one of them does not stop either
        // from going off.
        assertEquals(2, out.lines().filter(l -> l.startsWith("event: explosion 7.0")).count(), out);
    }

    @Test
    void aBombThrownInTheNetherExplodesThere() {
        // Moves to the Nether first, so the pickup and the throw happen there.
        run("/execute in minecraft:the_nether run tp 0.5 64 0.5");
        run("/joke event Blaze");
        player().serverLevel().addFreshEntity(new ItemEntity(player().level(), player().getX(), 64, player().getZ(), new ItemStack(Items.BLAZE_ROD)));
        run("tick 1");
        run("key Q");
        String out = run("tick 40");
        assertTrue(out.contains("event: explosion 7.0"), out);
    }

    @Test
    void advancementAndCheer() {
        // The advancement is announced in chat.
        assertTrue(run("/joke event Advancement").contains("chat: Dev has made the advancement [Bad Joke]"));
        run("/joke event CheerEvent");
        // The cheer event puts a cake in the first inventory slot.
        assertTrue(player().getInventory().getItem(0).is(Items.CAKE));
    }

    @Test
    void structurePlacedOnTheGroundWithinSixBlocks() {
        String out = run("/joke event StructureEvent");
        // Captures x and z from the structure line, which must be at y 64 with one of the four
        // rotations.
        var m = java.util.regex.Pattern.compile("structure joke:\\w+ @(-?\\d+),64,(-?\\d+) (NONE|CLOCKWISE_90|CLOCKWISE_180|COUNTERCLOCKWISE_90)").matcher(out);
        assertTrue(m.find(), out);
        // The check uses absolute coordinates, so it relies on the player standing near the
        // origin, as the ballobik test's z of -0.5 shows.
        assertTrue(Math.abs(Integer.parseInt(m.group(1))) <= 6 && Math.abs(Integer.parseInt(m.group(2))) <= 6, out);
    }

    @Test
    void bedMomentPlaysOnTheClient() {
        String out = run("/joke event BedMoment");
        // Bed moment is carried out by the client, which plays the ip sound after the payload
        // arrives.
        assertTrue(out.contains("payload: S->C joke:bed_moment") && out.contains("sound: joke:ip (client)"), out);
    }
}
