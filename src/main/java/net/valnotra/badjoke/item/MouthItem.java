/*
 * Plain item whose only change is a stack limit of one.
 */
package net.valnotra.badjoke.item;

import net.minecraft.world.item.Item;

public class MouthItem extends Item {
    public MouthItem(Properties properties) {
        super(properties.stacksTo(1));
    }
}
