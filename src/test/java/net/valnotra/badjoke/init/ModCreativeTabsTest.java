package net.valnotra.badjoke.init;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import org.junit.jupiter.api.Test;
import standin.Host;

// E9: the mod's creative tab, registered by the host, shows the phone and its items.
class ModCreativeTabsTest {
    @Test
    void tabShowsThePhoneAndTheModsItems() {
        Host.boot(); // registers the tab as NeoForge does
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("joke:joke_tab"));
        assertEquals("Bad Joke", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().is(ModItems.PHONE.get()));
        assertEquals(List.of("joke:phone", "joke:guts", "joke:hair", "joke:mask", "joke:amulet", "joke:ex_torch"),
                tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList());
    }
}
