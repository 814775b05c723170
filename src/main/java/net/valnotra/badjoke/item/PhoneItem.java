/*
 * A single-stack phone whose first use in a level starts the opening call. On the server, if
 * neither the stack's "ring" flag nor the shared begin flag is set, it sets both, runs the call
 * event and syncs the variables. Otherwise the click passes. The client repeats the same test, so
 * both sides report one result.
 */
package net.valnotra.badjoke.item;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class PhoneItem extends Item {
    public PhoneItem(Properties properties) {
        super(properties.stacksTo(1));
    }

    /**
     * Returning false keeps the phone out of container items such as bundles and shulker boxes.
     */
    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack itemstack = player.getItemInHand(usedHand);

        CustomData existingData = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // CustomData is immutable, so the tag is edited as a copy and written back with set. A
        // missing "ring" key reads as false.
        CompoundTag customData = existingData.copyTag();
        BadJokeModVariables.MapVariables mapVariables = BadJokeModVariables.MapVariables.get(level);

        if (!level.isClientSide) {
            // The begin flag belongs to the whole level, so after the first call every phone
            // passes here, even a new one whose ring flag is unset.
            if (!customData.getBoolean("ring") && !mapVariables.begin) {
                customData.putBoolean("ring", true);
                // This cast holds only because this branch runs on the server side.
                EventSystem.runEvent(Events.CallEvent, (ServerPlayer) player, PhonePhrases.first_call);
                itemstack.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));
                mapVariables.begin = true;
                mapVariables.syncData(level);
                return InteractionResultHolder.consume(itemstack); // as the client, which saw no ring and no begin

            } else {
                return InteractionResultHolder.pass(itemstack);
            }
        }

        if (!customData.getBoolean("ring") && !mapVariables.begin) {
            return InteractionResultHolder.consume(itemstack);
        } else {
            return InteractionResultHolder.pass(itemstack);
        }
    }
}
