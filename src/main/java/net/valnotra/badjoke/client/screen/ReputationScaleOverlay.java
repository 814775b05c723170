/*
 * Draws a vertical reputation gauge in the player inventory, for players who are neither creative
 * nor spectators. It shows a background strip and a small cursor whose height follows the player's
 * reputation attachment. When the mouse is over the strip, it adds a tooltip with a translated
 * label and the reputation level text.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ReputationScaleOverlay {
    private static final ResourceLocation REP_CURSOR = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/rep_cursor.png");
    private static final ResourceLocation REP_BG = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/repmax_bg.png");

    /**
     * X and Y are relative to the container's top-left corner; the hover test shows this by adding
     * guiLeft and guiTop to them.
     */
    private static final int X = 77;
    private static final int Y = 10;
    private static final int WIDTH = 16;
    private static final int HEIGHT = 48;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onContainerRender(ContainerScreenEvent.Render.Foreground event) {
        if (!(event.getContainerScreen() instanceof InventoryScreen)) return;

        Minecraft minecraft = Minecraft.getInstance();

        if (minecraft.player == null || minecraft.player.isCreative() || minecraft.player.isSpectator())
            return;

        float reputation = minecraft.player.getData(BadJokeModVariables.PLAYER_VARIABLES).reputation;

        GuiGraphics gfx = event.getGuiGraphics();

        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();

        RenderSystem.setShader(GameRenderer::getPositionTexShader);

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        gfx.blit(REP_BG, X, Y, 0, 0, WIDTH, HEIGHT, WIDTH, HEIGHT);

        // The 7x3 cursor sits at y = 37 - reputation * 5, with no clamping. Reputation 0 gives 37,
        // 5 gives 12 and -2 gives 47, against a strip spanning y 10 to 58.
        gfx.blit(REP_CURSOR, X + 3, (int) (37.0f - reputation * 5.0f), 0, 0, WIDTH - 9, HEIGHT - 45, WIDTH - 9, HEIGHT - 45);

        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();

        int guiLeft = event.getContainerScreen().getGuiLeft();
        int guiTop = event.getContainerScreen().getGuiTop();
        double mx = event.getMouseX();
        double my = event.getMouseY();


        // Mouse coordinates are in screen space, so the strip bounds are shifted by the GUI
        // origin; the edges count as inside.
        if (mx >= guiLeft + X && mx <= guiLeft + X + WIDTH && my >= guiTop + Y && my <= guiTop + Y + HEIGHT) {
            BadJokeModVariables.PlayerVariables playerData = minecraft.player.getData(BadJokeModVariables.PLAYER_VARIABLES);
            Component component = Component.translatable("joke.screen.reputation").append(playerData.repToString(playerData.defineReputation()));
            // The tooltip is placed at a fixed spot in the same container-relative space, not at
            // the mouse.
            gfx.renderTooltip(minecraft.font, component, 86, 40);
        }
    }
}
