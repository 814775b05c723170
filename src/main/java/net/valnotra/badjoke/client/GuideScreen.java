/*
 * Non-pausing screen that shows a 128×128 guide image centred on screen, in a Russian or English
 * variant chosen from the client language. A left click inside a fixed rectangle of that image
 * plays the button click sound, sends GuideClosePayload to the server and closes the screen.
 * Closing by other routes sends the same payload from onClose.
 */
package net.valnotra.badjoke.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.valnotra.badjoke.network.payloads.GuideClosePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public class GuideScreen extends Screen {
    private static final ResourceLocation GUIDE_EN = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/guide0.png");
    private static final ResourceLocation GUIDE_RU = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/guide1.png");

    /**
     * Clickable rectangle in the image's own pixel coordinates, from (9, 89) to (119, 102), with
     * both edges inclusive.
     */
    private static final int X1 = 9, Y1 = 89;
    private static final int X2 = 119, Y2 = 102;

    public GuideScreen() {
        super(Component.empty());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        int w = this.width;
        int h = this.height;

        String langCode = Minecraft.getInstance().options.languageCode;
        // Any language code starting with "ru", such as ru_ru, gets the Russian texture; every
        // other language falls back to the English one.
        ResourceLocation guide = langCode.startsWith("ru") ? GUIDE_RU : GUIDE_EN;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // The image's top-left corner sits 64 before the centre on both axes, and the full 128×128
        // texture is drawn at scale one.
        guiGraphics.blit(guide, w / 2 - 64, h / 2 - 64,
                0, 0, 128, 128, 128, 128);

        RenderSystem.disableBlend();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        double w = this.width;
        double h = this.height;

        // Uses the same top-left corner as render plus the rectangle offsets. On a 400-wide screen
        // the image starts at x 136, so clicks count for x from 145 to 255.
        if (button == 0 &&
                mouseX >= w / 2.0 - 64 + X1 && mouseX <= w / 2.0 - 64 + X2 &&
                mouseY >= h / 2.0 - 64 + Y1 && mouseY <= h / 2.0 - 64 + Y2) {

            Minecraft mc = Minecraft.getInstance();
            if (mc.level != null && mc.player != null) {
                mc.level.playLocalSound(
                        mc.player.getX(), mc.player.getY(), mc.player.getZ(),
                        SoundEvents.UI_BUTTON_CLICK.value(),
                        SoundSource.MASTER, 1.0f, 1.0f, false
                );
            }

            ClientPacketListener clientConnection = Minecraft.getInstance().getConnection();
            if (clientConnection != null) {
                clientConnection.getConnection().send(new ServerboundCustomPayloadPacket(new GuideClosePayload()));
            }
            mc.setScreen(null);
            return true;
        }

        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void onClose() {
        ClientPacketListener clientConnection = Minecraft.getInstance().getConnection();
        if (clientConnection != null) {
            clientConnection.getConnection().send(new ServerboundCustomPayloadPacket(new GuideClosePayload()));
        }
        super.onClose();
    }
}
