/*
 * A non-pausing settings screen that reads world-level and player-level values into local fields
 * when opened, lets the user toggle them or type an event rate, and sends them to the server only
 * when the done button is pressed. init builds one widget per setting and wires each to its local
 * field, and render draws the title and a label column left of the widgets. onApplyClicked sends
 * one payload per setting. The close button sends nothing, so local edits are discarded.
 */
package net.valnotra.badjoke.client.screen;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.AiModePayload;
import net.valnotra.badjoke.network.payloads.EventRatePayload;
import net.valnotra.badjoke.network.payloads.SafeModePayload;
import net.valnotra.badjoke.network.payloads.ScreamerModePayload;
import net.valnotra.badjoke.network.payloads.ScreenFilterPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;

public class ConfigScreen extends Screen {
    /**
     * Working copies edited by the widgets; nothing is written back to the variables from this
     * screen except through the payloads.
     */
    private boolean safeModeLocal;
    private Button safeModeBtn;

    private boolean screamerModeLocal;
    private Button screamerModeBtn;

    private boolean screenFilterLocal;
    private Button screenFilterBtn;

    private boolean aiModeLocal;
    private Button aiModeBtn;

    private float eventRateLocal;
    private EditBox eventRateBox;

    public ConfigScreen(Component title) {
        super(title);
    }

    @Override
    protected void init() {
        super.init();

        BadJokeModVariables.MapVariables mapVars = BadJokeModVariables.MapVariables.get(Minecraft.getInstance().level);
        // Needs a loaded level and a local player, so the screen can only be opened while in a
        // world.
        BadJokeModVariables.PlayerVariables playerVars = Minecraft.getInstance().player.getData(BadJokeModVariables.PLAYER_VARIABLES);

        safeModeLocal = mapVars.safe_mode;
        screamerModeLocal = mapVars.screamer_mode;
        screenFilterLocal = playerVars.screen_filter;
        // event_rate is held as a fraction but edited as a percentage: 0.5 shows as 50.
        eventRateLocal = mapVars.event_rate * 100f;
        aiModeLocal = mapVars.ai_mode;

        // Each toggle flips its local flag and refreshes its own ON/OFF label.
        safeModeBtn = Button.builder(safeModeLabel(), b -> {
                    safeModeLocal = !safeModeLocal;
                    b.setMessage(safeModeLabel());
                }).bounds(this.width / 2 + 30, (int)(this.height * 0.135f), 80, 20)
                .build();
        this.addRenderableWidget(safeModeBtn);

        screamerModeBtn = Button.builder(screamerModeLabel(), b -> {
                    screamerModeLocal = !screamerModeLocal;
                    b.setMessage(screamerModeLabel());
                }).bounds(this.width / 2 + 30,  (int)(this.height * 0.235f), 80, 20)
                .build();
        this.addRenderableWidget(screamerModeBtn);

        eventRateBox = new EditBox(this.font, this.width / 2 + 30, (int)(this.height * 0.335f), 80, 20, Component.literal("Event rate"));
        // The length limit and the digit-only filter restrict input to whole numbers 0–9999. An
        // empty string is accepted so the field can be cleared while typing.
        eventRateBox.setMaxLength(4);
        eventRateBox.setValue(Integer.toString(Math.round(eventRateLocal)));
        eventRateBox.setFilter(s -> s.isEmpty() || s.matches("\\d{1,4}"));
        // Empty text keeps the previous value, and anything above 1000 is stored as 1000. Typing
        // 2500 therefore stores 1000 while the box still shows 2500.
        eventRateBox.setResponder(text -> {
            float parsed = parseOrDefault(text, eventRateLocal);
            eventRateLocal = clamp(parsed, 0f, 1000f);
        });
        this.addRenderableWidget(eventRateBox);
        // The box is focused on open so typing goes straight into it.
        this.setFocused(eventRateBox);
        eventRateBox.setFocused(true);

        screenFilterBtn = Button.builder(screenFilterLabel(), b -> {
                    screenFilterLocal = !screenFilterLocal;
                    b.setMessage(screenFilterLabel());
                }).bounds(this.width / 2 + 30,  (int)(this.height * 0.435f), 80, 20)
                .build();
        this.addRenderableWidget(screenFilterBtn);

        // built but not added to the screen
        aiModeBtn = Button.builder(aiModeLabel(), b -> {
                    aiModeLocal = !aiModeLocal;
                    b.setMessage(aiModeLabel());
                }).bounds(this.width / 2 + 30, (int)(this.height * 0.535f), 80, 20)
                .build();

        // Done applies and closes the screen; the button below only closes it.
        this.addRenderableWidget(Button.builder(Component.translatable("joke.configuration.done"), btn -> {
                    onApplyClicked();
                    this.minecraft.setScreen(null);
                })
                .bounds(this.width / 2 + 20, (int)(this.height * 0.9f), 80, 20).build());
        this.addRenderableWidget(Button.builder(Component.translatable("joke.configuration.close"), btn -> this.minecraft.setScreen(null))
                .bounds(this.width / 2 - 100, (int)(this.height * 0.9f), 80, 20).build());
    }

    /**
     * The four label helpers read the current local flag, so calling one after a toggle shows the
     * new state.
     */
    private Component safeModeLabel() {
        return Component.literal(safeModeLocal ? "ON" : "OFF");
    }

    private Component screamerModeLabel() {
        return Component.literal(screamerModeLocal ? "ON" : "OFF");
    }

    private Component screenFilterLabel() {
        return Component.literal(screenFilterLocal ? "ON" : "OFF");
    }

    private Component aiModeLabel() {
        return Component.literal(aiModeLocal ? "ON" : "OFF");
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Widgets are drawn first, so the text drawn below appears on top of them.
        super.render(g, mouseX, mouseY, partialTick);

        Component title = Component.translatable("joke.configuration.title");
        g.drawString(this.font, title, this.width / 2 - this.font.width(title) / 2, (int)(this.height * 0.05f), 0xFFFFFF, true);

        Component labelSafe = Component.translatable("joke.configuration.safeMode");
        // Each label is centred on x = width / 2 - 80, left of the widget column.
        g.drawString(this.font, labelSafe, this.width / 2 - 80 - this.font.width(labelSafe) / 2, (int)(this.height * 0.15f), 0xFFFFFF, true);

        Component labelScreamer = Component.translatable("joke.configuration.screamerMode");
        g.drawString(this.font, labelScreamer, this.width / 2 - 80 - this.font.width(labelScreamer) / 2, (int)(this.height * 0.25f), 0xFFFFFF, true);

        Component labelEventRate = Component.translatable("joke.configuration.eventRate");
        g.drawString(this.font, labelEventRate, this.width / 2 - 80 - this.font.width(labelEventRate) / 2,  (int)(this.height * 0.35f), 0xFFFFFF, true);

        Component labelScreenFilter = Component.translatable("joke.configuration.screenFilter");
        g.drawString(this.font, labelScreenFilter, this.width / 2 - 80 - this.font.width(labelScreenFilter) / 2,  (int)(this.height * 0.45f), 0xFFFFFF, true);

        Component labelAiMode = Component.translatable("joke.configuration.aiMode");
    }

    private void onApplyClicked() {
        // The box is parsed again on apply, with the same empty fallback and clamp as the
        // responder. The value is divided by 100 before sending, so a box reading 150 sends 1.5.
        float val = parseOrDefault(eventRateBox.getValue(), eventRateLocal);
        val = clamp(val, 0f, 1000f);
        eventRateLocal = val;

        // Five payloads are sent through the current server connection, one per setting.
        Connection connection = Minecraft.getInstance().getConnection().getConnection();
        connection.send(new ServerboundCustomPayloadPacket(new SafeModePayload(safeModeLocal)));
        connection.send(new ServerboundCustomPayloadPacket(new ScreamerModePayload(screamerModeLocal)));
        connection.send(new ServerboundCustomPayloadPacket(new EventRatePayload(eventRateLocal / 100f)));
        connection.send(new ServerboundCustomPayloadPacket(new ScreenFilterPayload(screenFilterLocal)));
        connection.send(new ServerboundCustomPayloadPacket(new AiModePayload(aiModeLocal)));
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    /**
     * Null, empty or unparsable text yields the fallback instead of throwing.
     */
    private static float parseOrDefault(String s, float def) {
        try {
            if (s == null || s.isEmpty()) return def;
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
