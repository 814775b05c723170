// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;

public class ArmorMaterials {
    /**
     * The game gives these materials the leather and iron armor equip sounds, not the button
     * click.
     */
    public static final Holder<ArmorMaterial> LEATHER = Holder.direct(new ArmorMaterial(
            Map.of(ArmorItem.Type.BOOTS, 1, ArmorItem.Type.LEGGINGS, 2, ArmorItem.Type.CHESTPLATE, 3, ArmorItem.Type.HELMET, 1, ArmorItem.Type.BODY, 3),
            15, SoundEvents.UI_BUTTON_CLICK, 0f, 0f));
    public static final Holder<ArmorMaterial> IRON = Holder.direct(new ArmorMaterial(
            Map.of(ArmorItem.Type.BOOTS, 2, ArmorItem.Type.LEGGINGS, 5, ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.HELMET, 2, ArmorItem.Type.BODY, 5),
            9, SoundEvents.UI_BUTTON_CLICK, 0f, 0f));
}
