/*
 * Plain item whose only change is limiting each stack to one.
 */
package net.valnotra.badjoke.item;

import net.minecraft.world.item.Item;

public class BombItem extends Item {
    public BombItem(Item.Properties properties) {
        super(properties.stacksTo(1));
    }
}
