/*
 * Summons the corrupted Joker and checks that it chases and hits the player and clones itself
 * until six exist. Wearing the amulet stuns it, plays its "amulet" animation and removes every one
 * within 40 ticks. The banished Jokers free their places in the clone limit. The static per-player
 * clone map is cleared before each test because reset leaves it alone.
 */
package net.valnotra.badjoke.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.valnotra.badjoke.util.TagsUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animation.RawAnimation;

// The corrupted Joker chases and hits, clones up to 5 and is banished by the amulet (its "amulet" animation plays).
class JokerCorruptedEntityTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        JokerEntityTest.clones(JokerCorruptedEntity.class).clear();
    }

    @Test
    void chasesHitsAndClonesUpToFive() {
        JokerCorruptedEntity joker = summon(JokerCorruptedEntity.class, "joker_corrupted", 6.5, 0.5);
        // Over 500 ticks the biggest single hit is 3. Six Jokers means the summoned one plus five
        // clones.
        assertEquals(3, damageOver(500));
        assertSame(player(), joker.getTarget());
        assertEquals(6, near(JokerCorruptedEntity.class).size());
    }

    @Test
    void amuletStunsItPlaysAmuletAndBanishesIt() {
        JokerCorruptedEntity joker = summon(JokerCorruptedEntity.class, "joker_corrupted", 3.5, 0.5);
        run("/give joke:amulet");
        // Using the amulet from the hand equips it in the chest slot, and the game reacts on the
        // next tick.
        run("use"); // worn on the chest
        assertTrue(run("tick 1").contains("sound: joke:amulet"));
        assertTrue(TagsUtil.hasStunTag(joker));
        var procedure = joker.getAnimatableInstanceCache().getManagerForId(joker.getId()).getAnimationControllers().get("procedure");
        // The animation is compared by RawAnimation equality with a fresh "amulet" sequence.
        assertEquals(RawAnimation.begin().thenPlay("amulet"), procedure.getCurrentRawAnimation()); // drawn in the host's frame
        run("tick 40");
        assertTrue(joker.isRemoved());
    }

    @Test
    void banishedClonesGiveTheirPlacesBack() {
        summon(JokerCorruptedEntity.class, "joker_corrupted", 6.5, 0.5);
        run("tick 500");
        assertEquals(6, near(JokerCorruptedEntity.class).size());
        run("/give joke:amulet");
        run("use");
        // Runs 41 ticks, one more than the banish test, so every one of the six is gone.
        run("tick 41");
        assertEquals(0, near(JokerCorruptedEntity.class).size());
        player().setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY); // taken off
        run("/summon joke:joker_corrupted 6.5 64 0.5");
        run("tick 101");
        // With the amulet off, a new Joker clones within 101 ticks, which shows the banished
        // clones freed their places in the limit.
        assertEquals(2, near(JokerCorruptedEntity.class).size());
    }
}
