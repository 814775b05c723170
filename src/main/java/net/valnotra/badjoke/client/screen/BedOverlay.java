/*
 * Draws a client-side full-screen effect that fades in while the player's sleep_stamina is at
 * least 100. Image tips fly in from beyond the screen edges toward the centre, over a pulsing
 * darkening, occasional screen shake and VHS-style scanlines and bars. onTick runs every client
 * tick and updates the static state (overlayAlpha, the particle list, the shake and VHS values,
 * and the pulse counter). onRender reads that state each frame after the GUI is drawn. Particles
 * keep spawning and moving even while the overlay is faded out; only their drawn alpha is scaled
 * by overlayAlpha. A second tick handler repeats an ambient sound while stamina is exactly 100.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.util.Misc;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class BedOverlay {

    private static final Random RANDOM = new Random();
    /**
     * Texture names looked up under textures/screens/tips/<language folder>/ in the "joke"
     * namespace; each particle picks one at random.
     */
    private static final String[] FILES = {
            "bed.png",
            "haha.png",
            "joke.png",
            "need.png",
            "sleep.png",
            "smile.png"
    };

    private static class TipParticle {
        float x, y;
        float vx, vy;
        float targetX, targetY;
        float life;
        float maxLife;
        float alpha;
        ResourceLocation texture;

        /**
         * Spawns 120 px outside a randomly chosen edge (top, bottom, left, right) and aims at a
         * point near the screen centre.
         */
        public TipParticle(int w, int h, String langFolder) {
            String name = FILES[RANDOM.nextInt(FILES.length)];
            this.texture = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/tips/" + langFolder + "/" + name);

            int side = RANDOM.nextInt(4);
            switch (side) {
                case 0 -> {
                    x = RANDOM.nextFloat() * w;
                    y = -120;
                }
                case 1 -> {
                    x = RANDOM.nextFloat() * w;
                    y = h + 120;
                }
                case 2 -> {
                    x = -120;
                    y = RANDOM.nextFloat() * h;
                }
                case 3 -> {
                    x = w + 120;
                    y = RANDOM.nextFloat() * h;
                }
            }

            // nextFloat() * 80 - 40 gives an offset in [-40, 40) around the centre on each axis.
            targetX = w / 2f + RANDOM.nextFloat() * 80 - 40;
            targetY = h / 2f + RANDOM.nextFloat() * 80 - 40;

            // Speed starts at 2% of the distance and is damped by 0.96 each tick, so total travel
            // converges to 0.02 / 0.04 = half the distance. For example, with x = -120 and targetX
            // = 200, vx = 6.4 and the particle drifts toward about x = 40 instead of reaching the
            // target.
            vx = (targetX - x) * 0.02f;
            vy = (targetY - y) * 0.02f;

            // Lifetime is 50 to 129 ticks.
            maxLife = 50 + RANDOM.nextInt(80);
            alpha = 1.0f;
        }

        /**
         * Returns true once expired, so onTick's removeIf drops the particle in the same pass that
         * moves it.
         */
        public boolean tick() {
            life++;

            // The same jitter in [-1, 1) is added to both axes, so each step's wobble is diagonal.
            float shake = (RANDOM.nextFloat() - 0.5f) * 2.0f;

            x += vx + shake;
            y += vy + shake;

            vx *= 0.96f;
            vy *= 0.96f;

            // Alpha falls linearly from just under 1 to 0 at maxLife.
            alpha = 1.0f - (life / maxLife);
            return life >= maxLife;
        }
    }

    private static final List<TipParticle> particles = new ArrayList<>();
    private static String lastLang = "";

    private static float pulseTime = 0;

    private static final int MAX_PARTICLES = 40;

    /**
     * Ticks of shake remaining; shakeX/shakeY are the current offsets, decayed in onTick.
     */
    private static int shakeDuration = 0;
    private static float shakeX = 0, shakeY = 0;

    /**
     * Set to a random peak in onTick and decayed 5% per tick; onRender draws the VHS effects only
     * while it is above 0.02.
     */
    private static float vhsIntensity = 0;

    private static float overlayAlpha = 0.0f;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRender(RenderGuiEvent.Post event) {
        int w = event.getGuiGraphics().guiWidth();
        int h = event.getGuiGraphics().guiHeight();

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1, 1, 1, 1);

        PoseStack pose = event.getGuiGraphics().pose();
        // Push and pop keep the shake transform from affecting GUI rendering that happens after
        // this handler.
        pose.pushPose();



        if (shakeDuration > 0) {
            pose.translate(shakeX, shakeY, 0);
            // Zoom grows with the remaining duration (10 ticks gives 1.04). Rotation and scale are
            // applied about the screen centre by translating there and back.
            float zoom = 1.02f + shakeDuration * 0.002f;
            float angle = (shakeX - shakeY) * 0.6f;
            pose.translate(w / 2f, h / 2f, 0);
            pose.mulPose(Axis.ZP.rotationDegrees(angle));
            pose.scale(zoom, zoom, 1);
            pose.translate(-w / 2f, -h / 2f, 0);
        }

        for (TipParticle p : particles) {
            RenderSystem.setShaderColor(1, 1, 1, p.alpha * overlayAlpha);
            event.getGuiGraphics().blit(p.texture, (int) p.x, (int) p.y, 0, 0, 64, 64, 64, 64);
        }
        // Resets the tint so the fills below and later GUI drawing are not faded.
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // pulse cycles between 0 and 1 about every 63 ticks (2π / 0.1). darkAlpha peaks at 0.25,
        // giving an alpha byte of at most 63.
        float pulse = (float) ((Math.sin(pulseTime * 0.1f) + 1.0) / 2.0);
        float darkAlpha = pulse * 0.25f * overlayAlpha;
        // Only the alpha byte is set, so the fill colour is translucent black.
        int darkColor = ((int)(darkAlpha * 255) << 24);
        event.getGuiGraphics().fill(0, 0, w, h, darkColor);

        if (vhsIntensity > 0.02f) {
            // One-pixel dark line every third row, with alpha of at most 40.
            int scanAlpha = (int)(vhsIntensity * overlayAlpha * 40);
            if (scanAlpha > 0) {
                int scanColor = (scanAlpha << 24);
                for (int y = 0; y < h; y += 3)
                    event.getGuiGraphics().fill(0, y, w, y + 1, scanColor);
            }

            // Two to six full-width white bars, re-rolled every frame so they flicker. An
            // intensity of 0.5 gives 4 bars, each with an alpha byte of 80 to 159 scaled by
            // overlayAlpha.
            int bars = 2 + (int)(vhsIntensity * 4);
            for (int i = 0; i < bars; i++) {
                int barY = RANDOM.nextInt(h);
                int barH = 3 + RANDOM.nextInt(4);
                int alpha = (int)((80 + RANDOM.nextInt(80)) * overlayAlpha);
                int color = (alpha << 24) | 0xFFFFFF;
                event.getGuiGraphics().fill(0, barY, w, barY + barH, color);
            }
        }

        pose.popPose();
    }

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        int w = mc.getWindow().getGuiScaledWidth();
        int h = mc.getWindow().getGuiScaledHeight();

        String langCode = mc.options.languageCode;
        // Any language code starting with "ru" uses the ru textures; every other code falls back
        // to en.
        String langFolder = langCode.startsWith("ru") ? "ru" : "en";
        int stamina = Misc.getVars(mc.player).sleep_stamina;

        if (stamina >= 100) {
            // A step of 0.05 per tick fades the overlay fully in or out over 20 ticks; the clamp
            // keeps it in [0, 1].
            overlayAlpha += 0.05f;
        } else {
            overlayAlpha -= 0.05f;
        }
        overlayAlpha = Math.min(1.0f, Math.max(0.0f, overlayAlpha));

        // Clearing on a language change drops particles still holding textures from the previous
        // folder.
        if (!langFolder.equals(lastLang)) {
            particles.clear();
            lastLang = langFolder;
        }

        // At most one new particle per tick, up to 40 alive.
        if (particles.size() < MAX_PARTICLES) particles.add(new TipParticle(w, h, langFolder));

        particles.removeIf(TipParticle::tick);
        pulseTime++;

        if (shakeDuration <= 0) {
            // Each idle tick has a 1-in-400 chance to start an 8 to 13 tick shake with offsets in
            // [-4, 4); the offsets then shrink 15% per tick.
            if (RANDOM.nextInt(400) == 0) {
                shakeDuration = 8 + RANDOM.nextInt(6);
                shakeX = (RANDOM.nextFloat() - 0.5f) * 8;
                shakeY = (RANDOM.nextFloat() - 0.5f) * 8;
            }
        } else {
            shakeX *= 0.85f;
            shakeY *= 0.85f;
            shakeDuration--;
        }

        // Each tick has a 1-in-120 chance to re-arm intensity to [0.5, 1). Because the decay runs
        // on the same tick, a peak of 1.0 drops below the 0.02 draw threshold after about 77
        // ticks.
        if (RANDOM.nextInt(120) == 0)
            vhsIntensity = 0.5f + RANDOM.nextFloat() * 0.5f;
        vhsIntensity *= 0.95f;
    }

    private static int soundTicks = 0;
    private static SoundInstance currentSound = null;

    @SubscribeEvent
    public static void playerSoundTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) return;
        int stamina = Misc.getVars(player).sleep_stamina;
        if (stamina != 100) {
            if (currentSound != null) {
                mc.getSoundManager().stop(currentSound);
                currentSound = null;
            }
            soundTicks = 0;
            return;
        }

        if (soundTicks <= 0) {
            // A new instance is started every 2420 ticks while stamina stays at 100; the previous
            // instance is not stopped here.
            soundTicks = 2420;
            currentSound = SimpleSoundInstance.forLocalAmbience(ModSounds.BLOOD_MOON.get(), 1.0F, 1.0F);
            mc.getSoundManager().play(currentSound);
        }
        soundTicks--;
    }

}
