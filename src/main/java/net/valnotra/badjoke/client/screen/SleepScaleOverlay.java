/*
 * For players who are neither creative nor spectators, draws a bed icon in the player inventory.
 * The icon is one of six 32x32 frames on a 3x2 sheet, chosen from the player's sleep_stamina.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class SleepScaleOverlay {
    private static final ResourceLocation BED = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/bed.png");
    private static final int FRAME_WIDTH = 32;
    private static final int FRAME_HEIGHT = 32;
    private static final int FRAMES = 6;

    @SubscribeEvent
    public static void onContainerRender(ContainerScreenEvent.Render.Foreground event) {
        if (!(event.getContainerScreen() instanceof InventoryScreen)) return;

        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null || minecraft.player.isCreative() || minecraft.player.isSpectator()) return;

        int stamina = minecraft.player.getData(BadJokeModVariables.PLAYER_VARIABLES).sleep_stamina;

        GuiGraphics gfx = event.getGuiGraphics();

        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();

        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // Container-relative position, since this is the same foreground event used by the
        // reputation gauge.
        int x = 135, y = 48;

        // Maps stamina on a 0-100 scale to frames 0-5 by truncation: 0-19 gives 0, 50 gives 2, 99
        // gives 4, and only 100 gives 5. The clamp handles values outside that range.
        int frame = (int) ((stamina / 100f) * (FRAMES - 1));
        frame = Math.min(FRAMES - 1, Math.max(0, frame));
        // Three frames per row; frame 4 is column 1, row 1, at (32, 32).
        int frameX = (frame % 3) * FRAME_WIDTH;
        int frameY = (frame / 3) * FRAME_HEIGHT;

        // The last two arguments give the full sheet size, 96x64, which the source offsets are
        // scaled against.
        gfx.blit(BED,
                x, y,
                frameX, frameY,
                FRAME_WIDTH, FRAME_HEIGHT,
                FRAME_WIDTH * 3,
                FRAME_HEIGHT * 2);

        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }
}
