/*
 * Stops the drop action from throwing the phone. When the main-hand stack is the PHONE item, the
 * drop call is cancelled before the vanilla code runs, and a red translated message is shown
 * instead.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.init.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public class LocalPlayerMixin {
    @Inject(method = "drop", at = @At("HEAD"), cancellable = true)
    public void drop(boolean fullStack, CallbackInfoReturnable<ItemEntity> cir) {
        LocalPlayer player = (LocalPlayer) (Object) this;

        ItemStack held = player.getMainHandItem();

        // The phone can't be dropped: drop throws the main hand's stack only (the off hand's never leaves this way)
        if (held.is(ModItems.PHONE.get())) {
            // Passing true shows the message on the action bar instead of in chat.
            player.displayClientMessage(Component.translatable("phone.drop").withStyle(ChatFormatting.RED), true);
            // Cancelling a returnable callback at the head skips the whole drop, and since no
            // return value is set, callers get null.
            cir.cancel();
        }
    }
}
