/*
 * Registers one creative tab under the "joke" namespace, placed after the combat tab, with the
 * phone as its icon and a fixed list of mod items.
 */
package net.valnotra.badjoke.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "joke");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JOKE_TAB = CREATIVE_MODE_TABS.register("joke_tab", () ->
            CreativeModeTab.builder().title(Component.translatable("itemGroup.joke")) // Название вкладки (из Lang)
                    .withTabsBefore(CreativeModeTabs.COMBAT) // Наша вкладка идёт после "Бой"
                    .icon(() -> ModItems.PHONE.get().getDefaultInstance()) // Иконка вкладки
                    .displayItems((parameters, output) -> {
                        // Телефон
                        output.accept(ModItems.PHONE.get());

                        // Кишки
                        output.accept(ModItems.GUTS.get());

                        // Волосы
                        output.accept(ModItems.HAIRS.get());

                        // Маска
                        output.accept(ModItems.MASK.get());

                        // Амулет
                        output.accept(ModItems.AMULET.get());

                        // Ex-Torch
                        output.accept(ModItems.EX_TORCH.get());
                    })
                    .build()
    );
}
