/*
 * Runs an 80-tick scare while the public visible flag is set. The tick handler plays a sound at
 * tick 15 and fades a full-screen image in from tick 20. At tick 80 it closes the open screen,
 * sends FakeVillagerPayload to the server and clears the flag. Drawing hooks the post-render of
 * GUI screens, so the image covers whatever screen is open.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.FakeVillagerPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class FakeVillagerOverlay {
    private static final ResourceLocation SCREAMER_TEXTURE = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/smile.png");
    private static float alpha = 0.0f;
    public static int timer = 0;
    private static final int MAX_TIME = 80;
    public static boolean visible = false;

    private static SimpleSoundInstance gusSound;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderFrame(ScreenEvent.Render.Post event) {
        // Drawing depends only on alpha, which the tick handler zeroes whenever the scare is not
        // running.
        if (alpha <= 0f) return;

        Minecraft mc = Minecraft.getInstance();
        Window window = mc.getWindow();
        int w = window.getGuiScaledWidth();
        int h = window.getGuiScaledHeight();
        GuiGraphics gfx = event.getGuiGraphics();

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha);

        // Stretches the whole texture over the GUI-scaled window.
        gfx.blit(SCREAMER_TEXTURE, 0, 0, 0, 0, w, h, w, h);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (visible) {
            timer++;

            if (timer >= 20) {
                // alpha = (timer - 20) / 60, so tick 50 gives 0.5. The value 1.0 at tick 80 is
                // reset in the same tick, so the last frame drawn uses 59/60.
                alpha = (timer - 20) / 60f;
            }

            if (timer == 15) {
                // The sound instance is kept so that stopSound can cut it off later.
                gusSound = SimpleSoundInstance.forUI(ModSounds.GUS.get(), 1.0F);
                mc.getSoundManager().play(gusSound);
            }

            if (timer >= MAX_TIME) {
                timer = 0;
                alpha = 0.0f;

                mc.setScreen(null);
                ClientPacketListener clientConnection = Minecraft.getInstance().getConnection();
                if (clientConnection != null) {
                    clientConnection.getConnection().send(
                            new ServerboundCustomPayloadPacket(new FakeVillagerPayload())
                    );
                }
                visible = false;
            }
        } else {
            // Every tick while not visible clears the timer and alpha and stops the sound. The
            // sound therefore ends one tick after the scare finishes, or as soon as visible is
            // cleared elsewhere.
            timer = 0;
            alpha = 0.0f;
            stopSound();
        }
    }

    private static void stopSound() {
        if (!visible && gusSound != null) {
            Minecraft.getInstance().getSoundManager().stop(gusSound);
            gusSound = null;
        }
    }
}
