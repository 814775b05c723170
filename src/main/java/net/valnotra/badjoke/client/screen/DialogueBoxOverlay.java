/*
 * Shows a typewriter-style dialogue box near the bottom of the HUD. toggle or openText loads text
 * and calls parseMarkup, which turns inline $ codes into one record per shown character. The
 * client tick handler fades the box in, reveals one record at a time after that record's own delay
 * and plays a voice sound for each reveal. The render handler draws the box and the first
 * visibleChars records. Once every record is shown, a 40-tick countdown sends a close payload to
 * the server and hides the box; all of this state is static and shared by the handlers.
 */
package net.valnotra.badjoke.client.screen;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.valnotra.badjoke.client.ScreenHandler;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.DialogueBoxClosePayload;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class DialogueBoxOverlay {


    private static final ResourceLocation DIALOGUE_BOX_TEXTURE = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/dialogue_box.png");
    private static final ResourceLocation DIALOGUE_BOX_TEXTURE_ANONIM = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/dialogue_box_a.png");
    private static final ResourceLocation DIALOGUE_BOX_TEXTURE_JOKER = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/dialogue_box_j.png");
    private static final ResourceLocation DIALOGUE_BOX_TEXTURE_FRIEND = ResourceLocation.fromNamespaceAndPath("joke", "textures/screens/dialogue_box_f.png");

    private static boolean visible = false;
    private static float alpha = 0f;
    private static PhonePhrases currentPhrase = PhonePhrases.Empty;

    /**
     * One displayed character, with the ticks to wait before it appears, whether it jitters when
     * drawn and whether its reveal plays a voice sound.
     */
    private record CharData(char c, int delayTicks, boolean shake, boolean voice) {}
    /**
     * Rebuilt by parseMarkup with the markup codes removed, so its size is the number of
     * characters that will appear; visibleChars indexes into it.
     */
    private static final List<CharData> charDataList = new ArrayList<>();
    private static String fullText = "";
    /**
     * Number of characters revealed so far, from 0 up to charDataList.size(); the render loop
     * draws exactly this many.
     */
    private static int visibleChars = 0;
    /**
     * Ticks counted toward the next reveal, compared against that character's delayTicks and reset
     * to 0 on each reveal.
     */
    private static int tickDelay = 0;
    /**
     * Counts ticks after the last character is shown; the box closes when it reaches
     * TICKS_TO_CLOSE, which is two seconds at 20 ticks per second.
     */
    private static int endTickDelay = 0;
    private static final int CHAR_DELAY_TICKS = 2;
    private static final int TICKS_TO_CLOSE = 40;

    /**
     * Chooses both the box texture and the voice sound; any value other than 1, 0 or -1 gets the
     * default texture.
     */
    private static int speaker = 0; //0 Joker, 1 Anonim, -1 friend

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        if (!visible) return;

        int screenWidth = event.getGuiGraphics().guiWidth();
        int screenHeight = event.getGuiGraphics().guiHeight();

        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        // Colour is mixed by source alpha, so alpha fades the box, while the framebuffer's alpha
        // channel is overwritten with the source alpha.
        RenderSystem.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
        );

        boolean isGlitch = currentPhrase == PhonePhrases.glitch;

        RandomSource random = Minecraft.getInstance().player != null
                ? Minecraft.getInstance().player.level().random
                : RandomSource.create();

        float shakePower = isGlitch ? 3f : 0f;
        // RandomSource.nextInt(origin, bound) excludes the bound, so a glitch phrase shakes the
        // whole box by -3 to 3 pixels on each axis, freshly chosen every frame.
        int offsetX = isGlitch ? random.nextInt((int) -shakePower, (int) shakePower + 1) : 0;
        int offsetY = isGlitch ? random.nextInt((int) -shakePower, (int) shakePower + 1) : 0;

        // A glitch phrase ignores the fade-in and flickers between 0.8 and 1.0 opacity instead.
        float alphaFlicker = isGlitch ? 0.8f + random.nextFloat() * 0.2f : alpha;
        RenderSystem.setShaderColor(1f, 1f, 1f, alphaFlicker);

        int boxWidth = 200;
        int boxHeight = 100;
        int boxX = (screenWidth / 2 - boxWidth / 2) + offsetX;
        // Keeps the box bottom 10% of the screen height above the bottom edge; for a GUI height of
        // 240 this gives 240 - 100 - 24 = 116.
        int boxY = (int) (screenHeight - boxHeight - screenHeight * 0.1) + offsetY;


        GuiGraphics gfx = event.getGuiGraphics();

        ResourceLocation boxTexture =
                switch (speaker) {
                    case 1 -> DIALOGUE_BOX_TEXTURE_ANONIM;
                    case 0 -> DIALOGUE_BOX_TEXTURE_JOKER;
                    case -1 -> DIALOGUE_BOX_TEXTURE_FRIEND;
                    default -> DIALOGUE_BOX_TEXTURE;
                };


        gfx.blit(boxTexture, boxX, boxY, 0, 0, boxWidth, boxHeight, boxWidth, boxHeight);

        // On about one glitch frame in three, a ghost copy of the plain texture is drawn at 25%
        // opacity with random green and blue tint, shifted up to 2 pixels. The shader colour is
        // then restored so the text below keeps the box's flicker.
        if (isGlitch && random.nextInt(3) == 0) {
            random.nextInt(255);
            RenderSystem.setShaderColor(1f, random.nextFloat(), random.nextFloat(), 0.25f);
            gfx.blit(DIALOGUE_BOX_TEXTURE,
                    boxX + random.nextInt(-2, 3),
                    boxY + random.nextInt(-2, 3),
                    0, 0, boxWidth, boxHeight, boxWidth, boxHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, alphaFlicker);
        }

        // The text waits for the same 0.9 fade level that the tick handler needs before it reveals
        // anything.
        if (alpha >= 0.9f && visibleChars > 0) {
            if (Minecraft.getInstance().player == null) return;
            Font font = Minecraft.getInstance().font;
            int maxCharsPerLine = 25;
            int lineHeight = 11;
            int baseX = boxX + 15;
            int baseY = boxY + 17;

            int i = 0;

            for (int drawn = 0; drawn < visibleChars; drawn++) {
                CharData cd = charDataList.get(i);

                int line = drawn / maxCharsPerLine;
                String prefix = charDataList.stream()
                        .limit(i)
                        .skip(line * maxCharsPerLine)
                        .map(d -> String.valueOf(d.c()))
                        .collect(Collectors.joining());

                int x = baseX + font.width(prefix);
                int y = baseY + line * lineHeight;
                // Shaken or glitch characters move by -1 to 1 pixel each frame.
                int offsetCharX = cd.shake() || isGlitch ? random.nextInt(-1, 2) : 0;
                int offsetCharY = cd.shake() || isGlitch ? random.nextInt(-1, 2) : 0;
                // getColor is called per character per frame, so the text colour shimmers
                // constantly.
                int color = getColor();
                if (isGlitch && random.nextInt(5) == 0) {
                    // About one glitch character in five gets a random colour; OR-ing 0xFF000000
                    // makes it fully opaque.
                    color = random.nextInt(0xFFFFFF) | 0xFF000000;
                }

                gfx.drawString(font, Component.literal(String.valueOf(cd.c())), x + offsetCharX, y + offsetCharY, color, false);

                i++;
            }
        }

        // On about one glitch frame in eight, the whole screen flashes a translucent white.
        if (isGlitch && random.nextInt(8) == 0) {
            RenderSystem.enableBlend();
            RenderSystem.setShaderColor(1f, 1f, 1f, 0.2f + random.nextFloat() * 0.3f);
            gfx.fill(0, 0, screenWidth, screenHeight, 0x55FFFFFF);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }

        ScreenHandler.postRender();
    }

    /**
     * Returns a random green-biased RGB value with no alpha bits. Each channel moves by -80 to 79
     * from (0, 255, 85), is clamped to 0..255, then scaled by 0.8. For example, deltas (-80, 40,
     * 0) give (0, 255, 85) after clamping and (0, 204, 68) after scaling.
     */
    private static int getColor(){
        Random rand = new Random();

        int baseR = 0, baseG = 255, baseB = 85;

        int dr = rand.nextInt(160) - 80;
        int dg = rand.nextInt(160) - 80;
        int db = rand.nextInt(160) - 80;

        int r = Mth.clamp(baseR + dr, 0, 255);
        int g = Mth.clamp(baseG + dg, 0, 255);
        int b = Mth.clamp(baseB + db, 0, 255);

        float brightness = 0.8f;

        r = (int)(r * brightness);
        g = (int)(g * brightness);
        b = (int)(b * brightness);

        return (r << 16) | (g << 8) | b;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Pausing freezes the fade, the reveal and the close countdown.
        if (!visible || Minecraft.getInstance().isPaused()) return;

        // Rising 0.1 per tick, the fade reaches the 0.9 reveal threshold after about nine ticks.
        if (alpha < 1.0f)
            alpha += 0.1f;

        if (alpha >= 0.9f) {
            if (visibleChars < charDataList.size()) {
                tickDelay++;
                // tickDelay is incremented before the comparison, so a delay of 2 reveals a
                // character every second tick. Delays of 0 and 1 both reveal one character every
                // tick.
                int needed = charDataList.get(visibleChars).delayTicks();
                if (tickDelay >= needed) {
                    tickDelay = 0;
                    if (Minecraft.getInstance().player != null) {
                        // The first character of a glitch phrase plays the glitch sound instead of
                        // a voice. Without a player no sound plays, but the reveal still advances.
                        if (visibleChars == 0 && currentPhrase == PhonePhrases.glitch) {
                            Minecraft.getInstance().player.playSound(ModSounds.GLITCH_JOKE.get());
                        } else if (charDataList.get(visibleChars).voice()) {
                            SoundEvent voice = switch (speaker) {
                                case -1 -> ModSounds.FRIEND_VOICE.get();
                                case 0 -> ModSounds.JOKER_VOICE.get();
                                // Speaker 1 and any unmapped speaker share the generic voice.
                                default -> ModSounds.VOICE_SOUND.get();
                            };
                            Minecraft.getInstance().player.playSound(voice);
                        }
                    }
                    visibleChars++;

                }
            }
        }

        // An empty list matches at once, so the countdown starts right away and does not wait for
        // the fade.
        if (visibleChars == charDataList.size()) {
            endTickDelay++;
            if (endTickDelay >= TICKS_TO_CLOSE) {
                // Closing needs a server connection; without one, endTickDelay keeps growing and
                // the box stays open. The payload carries currentPhrase, which is Empty for text
                // opened through openText.
                if (Minecraft.getInstance().getConnection() != null) {
                    Connection connection = Minecraft.getInstance().getConnection().getConnection();
                    connection.send(
                            new ServerboundCustomPayloadPacket(new DialogueBoxClosePayload(currentPhrase))
                    );

                    // visible is true here, so toggle hides the box and ignores its argument.
                    toggle(currentPhrase);
                }

            }
        }
    }

    /**
     * Flips visibility and restarts every counter. Opening starts the fade from alpha 0 and loads
     * the phrase's speaker and text; closing uses the argument for nothing.
     */
    public static void toggle(PhonePhrases phrases) {
        alpha = visible ? 1f : 0f;
        visible = !visible;
        visibleChars = 0;
        tickDelay = 0;
        endTickDelay = 0;
        if (visible) {
            speaker = phrases.getSpeaker();
            currentPhrase = phrases;
            fullText = currentPhrase.getPhrase().getString();
            parseMarkup();
        }
    }

    /**
     * Builds charDataList from fullText. $ followed by a digit sets the per-character delay to
     * that digit, $b turns on shaking, $m mutes the voice, and $r restores the default delay, no
     * shake and voice on. Settings last until changed. A $ followed by any other character, or a $
     * at the end, is kept as a literal character. For example, "$b$5Hi" yields 'H' and 'i', each
     * with delay 5 and shake on.
     */
    private static void parseMarkup() {
        charDataList.clear();
        int currentDelay = CHAR_DELAY_TICKS;
        boolean currentShake = false;
        boolean voice = true;

        int i = 0;
        while (i < fullText.length()) {
            char ch = fullText.charAt(i);
            if (ch == '$' && i + 1 < fullText.length()) {
                char code = fullText.charAt(i + 1);
                if (Character.isDigit(code)) {
                    currentDelay = Character.getNumericValue(code);
                    i += 2;
                    continue;
                } else if (code == 'r') {
                    currentDelay = CHAR_DELAY_TICKS;
                    currentShake = false;
                    voice = true;
                    i += 2;
                    continue;
                }else if (code == 'b') {
                    currentShake = true;
                    i += 2;
                    continue;
                } else if (code == 'm') {
                    voice = false;
                    i += 2;
                    continue;
                }
            }

            charDataList.add(new CharData(ch, currentDelay, currentShake, voice));
            i++;
        }
    }


    /**
     * Opens the box with raw text and no phrase. The speaker is left as it was, so the last
     * phrase's texture and voice are reused.
     */
    public static void openText(String text) {
        System.out.println("openText");
        alpha = 0f;
        visible = true;
        visibleChars = 0;
        tickDelay = 0;
        endTickDelay = 0;
        currentPhrase = PhonePhrases.Empty;
        // Null or blank text becomes a single ellipsis character, so something is always revealed.
        fullText = (text == null || text.isBlank()) ? "…" : text;
        parseMarkup();
    }
}
