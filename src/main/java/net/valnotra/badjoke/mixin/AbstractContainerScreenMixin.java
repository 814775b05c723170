/*
 * Makes a container screen jitter while the menu on screen is a 3-row or 6-row chest menu whose
 * first slot holds the EYES item. At the start of each render, the screen's left and top positions
 * get a small random offset. At the end of render, the same offset is subtracted again. The two
 * offset fields carry the values from the head injection to the return injection of one render
 * call, so those two steps must stay paired.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.init.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin<T extends AbstractContainerMenu> extends Screen {

    @Shadow protected int leftPos;
    @Shadow protected int topPos;


    private AbstractContainerScreenMixin(Component title) {
        super(title);
    }


    @Unique private int bad_joke$shakeOffsetX = 0;
    @Unique private int bad_joke$shakeOffsetY = 0;





    @Inject(method = "render", at = @At("HEAD"))
    private void badjoke$preRender(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {

        if (shouldShake()) {

            // Math.random()*5-2 falls in [-2, 3), and the int cast truncates toward zero. The
            // offset is therefore -2 to 2; all of (-1, 1) becomes 0, so 0 is the most common
            // result, and -2 needs random to return exactly 0.
            bad_joke$shakeOffsetX = (int)(Math.random() * 5 - 2);
            bad_joke$shakeOffsetY = (int)(Math.random() * 5 - 2);

            leftPos += bad_joke$shakeOffsetX;
            topPos += bad_joke$shakeOffsetY;
        } else {

            // Zeroing here stops the return injection from subtracting a stale offset left over
            // from an earlier shaking frame.
            bad_joke$shakeOffsetX = 0;
            bad_joke$shakeOffsetY = 0;
        }
    }

    // Undo the shake offset so the screen position doesn't drift between frames
    @Inject(method = "render", at = @At("RETURN"))
    private void badjoke$postRender(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        leftPos -= bad_joke$shakeOffsetX;
        topPos -= bad_joke$shakeOffsetY;
    }


    private boolean shouldShake() {
        // Reads the screen Minecraft is currently showing rather than this instance, so the
        // decision is the same for whichever container screen is rendering.
        Screen current = Minecraft.getInstance().screen;

        if (current instanceof AbstractContainerScreen<?> screen) {

            try {
                MenuType<?> type = screen.getMenu().getType();


                if (type == MenuType.GENERIC_9x3 || type == MenuType.GENERIC_9x6) {

                    if (screen.getMenu().slots.isEmpty()) return false;


                    ItemStack stack = screen.getMenu().getSlot(0).getItem();


                    return stack.getItem() == ModItems.EYES.get();
                }
            } catch (UnsupportedOperationException e) {
                return false;
            }
        }
        return false;
    }
}
