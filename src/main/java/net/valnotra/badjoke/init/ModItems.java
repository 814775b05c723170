/*
 * Declares the mod's items in a deferred register under the "joke" namespace, from plain items and
 * a food with random effects to a damageable chest-slot amulet, a spawn egg and the ex-torch block
 * item. Each entry is built by a supplier or constructor reference when the register fires, so
 * holders from ModEntities and ModBlocks are only dereferenced then.
 */
package net.valnotra.badjoke.init;

import net.valnotra.badjoke.item.AmuletItem;
import net.valnotra.badjoke.item.BombItem;
import net.valnotra.badjoke.item.MouthItem;
import net.valnotra.badjoke.item.PhoneItem;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("joke");

    // ЗАЩИТА: Если тут будет ошибка, значит в PhoneItem.java не прописан public конструктор!
    public static final DeferredItem<Item> PHONE =
            ITEMS.registerItem("phone", PhoneItem::new);
    /**
     * Takes the entity holder itself rather than its value, so the entity type is looked up later;
     * 894731 and 0 are the egg's two colours.
     */
    public static final DeferredItem<Item> EPILEPTIC_SPAWN_EGG = ITEMS.register(
            "creeper_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SCARE_JOKE, 894731, 0, new Item.Properties())
    );

    public static final DeferredItem<Item> EYES = ITEMS.register("eyes",
            () -> new Item(new Item.Properties().stacksTo(1)));

    // Предмет бомбы
    public static final DeferredItem<Item> BOMB = ITEMS.registerItem("bomb", BombItem::new);
    public static final DeferredItem<Item> MOUTH = ITEMS.registerItem("mouth", MouthItem::new);
    /**
     * Each effect's chance is rolled separately on eating, so nausea and levitation can both,
     * either or neither apply.
     */
    public static final DeferredItem<Item> GUTS = ITEMS.register(
            "guts",
            () -> new Item(new Item.Properties()
                    .food(new FoodProperties.Builder()
                            .nutrition(1)
                            .saturationModifier(0.1F) // Очень мало сытости
                            // 60% шанс на Тошноту (200 тиков = 10 сек)
                            .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 200, 0), 0.6F)
                            // 80% шанс на Левитацию (уровень 0, 20 тиков = 1 сек, т.е. подлетнул и упал)
                            .effect(() -> new MobEffectInstance(MobEffects.LEVITATION, 20, 0), 0.8F)
                            .build())
            )
    );
    public static final DeferredItem<Item> HAIRS = ITEMS.register("hair", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> MASK = ITEMS.register("mask", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> SULFUR_ELEMENT = ITEMS.register("sulfur_element", () -> new Item(new Item.Properties()));
    /**
     * Setting durability also limits the stack to one item.
     */
    public static final DeferredItem<Item> AMULET = ITEMS.register("amulet",
            () -> new AmuletItem(
                    ArmorItem.Type.CHESTPLATE, // Слот амулета (как у элитр)
                    new Item.Properties()
                            .durability(100)   // Прочность 100
                            .rarity(Rarity.EPIC) // Фиолетовый цвет названия
            ));

    /**
     * Places the standing block, or the wall block against a wall; Direction.DOWN marks the
     * attachment face that selects the standing one.
     */
    public static final DeferredItem<Item> EX_TORCH = ITEMS.register(
            "ex_torch",
            () -> new StandingAndWallBlockItem(
                    ModBlocks.EX_TORCH.get(),
                    ModBlocks.EX_TORCH_WALL.get(),
                    new Item.Properties(),
                    Direction.DOWN
            )
    );
}
