/*
 * Checks, for each of the three parts in turn, that holding eyes alone unlocks nothing within 20
 * ticks, while adding the part logs the unlock and puts the amulet into the recipe book. Each pass
 * first forgets the recipe and ends by emptying the inventory, so every part starts from the same
 * state.
 */
package net.valnotra.badjoke.event.entity;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Holding guts, hair or a mask unlocks the amulet recipe
class AmuletRecipeUnlockerTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void partsUnlockTheAmuletRecipe() {
        ResourceLocation amulet = ResourceLocation.parse("joke:amulet");
        for (String part : new String[] {"joke:guts", "joke:hair", "joke:mask"}) {
            player().getRecipeBook().known().remove(amulet);
            run("/give joke:eyes");
            // Eyes are the control item: a recipe that unlocked for any held item would fail here.
            assertFalse(run("tick 20").contains("recipe unlocked"));
            run("/give " + part);
            assertTrue(run("tick 20").contains("event: recipe unlocked joke:amulet"), part);
            assertTrue(player().getRecipeBook().contains(amulet));
            player().getInventory().clearContent();
        }
    }
}
