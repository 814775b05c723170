/*
 * Turns the hunger bar into a speedometer while joke$action has enabled it. Just before the food
 * level is drawn, the player's food values are saved and replaced by a value scaled from
 * horizontal speed. Right after drawing, they are restored. joke$didSwap links the two injections,
 * so values are written back only when they were replaced in the same draw.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiSpeedometerMixin implements MixinTriggerAccess {

    @Unique private boolean joke$speedoEnabled = false;

    @Unique private int   joke$prevFood;
    @Unique private float joke$prevSaturation;
    @Unique private float joke$prevExhaustion;
    @Unique private boolean joke$didSwap = false;

    // Temporarily replaces the food values so the hunger bar shows horizontal speed
    @Inject(method = "renderFoodLevel(Lnet/minecraft/client/gui/GuiGraphics;)V", at = @At("HEAD"))
    private void badjoke$preRender(GuiGraphics guiGraphics, CallbackInfo ci) {
        if (!joke$speedoEnabled) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        if (p == null) return;


        // Horizontal movement per tick times 20 ticks per second gives blocks per second.
        double blocksPerSec = p.getDeltaMovement().horizontalDistance() * 20.0;


        double maxSpeed = 8.0;
        // 8 blocks per second fills all 20 half-shanks. For example, 4.3 blocks/s gives
        // round(4.3/8*20) = round(10.75) = 11, and any speed above 8 is clamped to 20.
        int bar = Mth.clamp((int)Math.round(blocksPerSec / maxSpeed * 20.0), 0, 20);


        FoodData food = p.getFoodData();
        joke$prevFood        = food.getFoodLevel();
        joke$prevSaturation  = food.getSaturationLevel();
        joke$prevExhaustion  = food.getExhaustionLevel();

        food.setFoodLevel(bar);
        // Saturation and exhaustion are also zeroed for the length of the draw, and the tail
        // injection puts them back.
        food.setSaturation(0f);
        food.setExhaustion(0f);

        joke$didSwap = true;
    }

    @Inject(method = "renderFoodLevel(Lnet/minecraft/client/gui/GuiGraphics;)V", at = @At("TAIL"))
    private void badjoke$postRender(GuiGraphics guiGraphics, CallbackInfo ci) {
        // Restores only after a swap made in this same draw, so a draw that returned early at the
        // head, with no player, never writes the saved fields back.
        if (!joke$speedoEnabled || !joke$didSwap) return;

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer p = mc.player;
        if (p == null) return;

        FoodData food = p.getFoodData();
        food.setFoodLevel(joke$prevFood);
        food.setSaturation(joke$prevSaturation);
        food.setExhaustion(joke$prevExhaustion);

        joke$didSwap = false;
    }

    @Override
    public void joke$action(boolean enable) {
        this.joke$speedoEnabled = enable;
    }
}
