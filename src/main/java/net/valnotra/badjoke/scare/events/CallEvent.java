/*
 * Runs phone calls. fire checks that the player carries a phone and that no call is pending,
 * stores the phrase, rings and, after a queued delay, sends the dialogue payload to the client.
 * The client shows the phrase in DialogueBoxOverlay. When the dialogue closes, onServerClose stops
 * the ring, clears the stored phrase so a new call can start, and triggers follow-up effects for
 * certain phrases.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.DialogueBoxPayload;
import net.valnotra.badjoke.scare.Event;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.PacketDistributor;

public class CallEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        // With no phrase given, Empty is passed, which sends the call down the random-call path.
        fire(player, PhonePhrases.Empty);
    }

    // Server
    @Override
    public void fire(ServerPlayer player, PhonePhrases phrases) {

        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        // findPhoneInInventory returns ItemStack.EMPTY when there is no phone, and its item is
        // never the phone item, so the method exits early.
        boolean isPhone = (findPhoneInInventory(player).getItem() == ModItems.PHONE.get());

        if (!isPhone)
            return;

        // While a phrase is already pending, the new call is dropped and only phone_timer is reset
        // to 0.
        if (vars.phrase != PhonePhrases.Empty) {
            vars.phone_timer = 0;
            vars.syncPlayerVariables(player);
            return;
        }

        vars.phrase = phrases;
        // A null or Empty phrase hands off to EventSystem.randCall, with no ring sound and no
        // payload sent from here.
        if (phrases == null || phrases == PhonePhrases.Empty) {
            EventSystem.randCall(player);
            return;
        }

        player.serverLevel().playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.RING, SoundSource.PLAYERS, 1F, 1F);
        vars.syncPlayerVariables(player);

        setRing(player, true);

        // The lambda reads vars.phrase when the queued work runs, not when it is queued, so it
        // sends whatever phrase is stored at that moment.
        BadJokeMod.queueServerWork(83, () -> PacketDistributor.sendToPlayer(player, new DialogueBoxPayload(vars.phrase)));
    }

    // Client
    public void customClientExecution(PhonePhrases phrase) {
        Minecraft mc = Minecraft.getInstance();
        System.out.println(phrase.getPhrase().getString());
        // Toggles rather than opens, so a second call while the box is showing would hide it.
        DialogueBoxOverlay.toggle(phrase);
    }

    public static ItemStack findPhoneInInventory(Player player) {
        // Returns the first phone in slot order. setRing therefore always marks that same stack.
        for (int i = 0; i < player.getInventory().getContainerSize(); ++i) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty() && stack.is(ModItems.PHONE.get())) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    public static void setRing(Player player, boolean value) {
        ItemStack stack = findPhoneInInventory(player);
        // The custom data tag is copied and then reset, so keys other than "ring" are kept.
        CustomData existing = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = existing.copyTag();
        tag.putBoolean("ring", value);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }


    // Когда закрываешь окно диалога
    public void onServerClose(ServerPlayer player, PhonePhrases phrases) {
        // The phrase is reset to Empty before the effects below, so the player can receive a new
        // call right away.
        setRing(player, false);
        player.serverLevel().playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.RING_CLOSE, SoundSource.PLAYERS, 1F, 1F);
        BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.phrase = PhonePhrases.Empty;
        vars.syncPlayerVariables(player);

        switch (phrases) {
            case joke -> {
                // The joke phrase kills the player and lowers reputation by 1.
                player.kill();
                Events.addReputation(player, -1F);
            }
            case where_are_you -> {
                // The seen set makes this spawn happen only the first time where_are_you is
                // closed.
                if (!vars.seen.contains(PhonePhrases.where_are_you)) {
                    EventSystem.runEvent(Events.BallobikSpawn, player);
                    vars.seen.add(PhonePhrases.where_are_you);
                    vars.syncPlayerVariables(player);
                }
            }
            case rand6 -> {
                // rand6 spawns a Ballobik every time it is closed, and raises reputation by 0.5.
                EventSystem.runEvent(Events.BallobikSpawn, player);
                Events.addReputation(player, 0.5F);
            }
            case r_32321 -> {
                EventSystem.runEvent(Events.SmegSpawn, player);
            }
            default -> {
            }
        }
    }
}
