/*
 * Declares the mod's sound events under the "joke" namespace through one deferred register, so the
 * game creates them during its registry phase and not at class load. Each field is a holder that
 * other code plays from. An entry's registry name and the location inside its SoundEvent share the
 * same path, and the client looks that path up in the resource pack's sound definitions. The
 * entries exist only once REGISTRY is attached to the mod event bus, and reading a holder's value
 * before then fails.
 */
package net.valnotra.badjoke.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * This must stay the first field. Static initialisers run from top to bottom, and every holder
     * below calls register on it, so declaring it lower would leave it null when they run. The
     * namespace here must also match the one passed to each ResourceLocation.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "joke");
    /**
     * The supplier runs only when the registry fires. createVariableRangeEvent sets no fixed
     * range, so the sound is heard within 16 blocks, scaled up by any volume above 1: volume 2
     * reaches 32 blocks.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> JOKER = REGISTRY.register("joker", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "joker")));
    /**
     * Registering the same name twice on this register throws IllegalArgumentException, so each
     * new entry needs a path not used anywhere above.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> VOICE_SOUND = REGISTRY.register("voice_sound", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "voice_sound")));
    public static final DeferredHolder<SoundEvent, SoundEvent> EMPTY_FOOTSTEP = REGISTRY.register("empty_footstep", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "empty_footstep")));
    public static final DeferredHolder<SoundEvent, SoundEvent> RING = REGISTRY.register("ring", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "ring")));
    public static final DeferredHolder<SoundEvent, SoundEvent> RING_CLOSE = REGISTRY.register("ring_close", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "ring_close")));
    public static final DeferredHolder<SoundEvent, SoundEvent> EPILEPTIC = REGISTRY.register("epileptic", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "epileptic")));
    public static final DeferredHolder<SoundEvent, SoundEvent> BALLOBIK = REGISTRY.register("ballobik", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "ballobik")));
    public static final DeferredHolder<SoundEvent, SoundEvent> SMEG = REGISTRY.register("smeg", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "smeg")));
    /**
     * MENU and MENU2 are two separate events, and each resolves to its own sound definition under
     * its own path.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MENU = REGISTRY.register("menu", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "menu")));
    public static final DeferredHolder<SoundEvent, SoundEvent> MENU2 = REGISTRY.register("menu2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "menu2")));
    public static final DeferredHolder<SoundEvent, SoundEvent> DISCORD = REGISTRY.register("discord", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "discord")));
    public static final DeferredHolder<SoundEvent, SoundEvent> IP = REGISTRY.register("ip", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "ip")));
    public static final DeferredHolder<SoundEvent, SoundEvent> BOMB = REGISTRY.register("bomb", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "bomb")));
    public static final DeferredHolder<SoundEvent, SoundEvent> GUDOK = REGISTRY.register("gudok", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "gudok")));
    public static final DeferredHolder<SoundEvent, SoundEvent> AMULET = REGISTRY.register("amulet", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "amulet")));
    public static final DeferredHolder<SoundEvent, SoundEvent> EPILEPTIC_Q = REGISTRY.register("epileptic_q", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "epileptic_q")));
    /**
     * fromNamespaceAndPath rejects paths holding anything other than lowercase letters, digits,
     * underscores, hyphens, dots and slashes. A path like amulet_joke is therefore valid, but a
     * new path must not use capital letters.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> AMULET_JOKE = REGISTRY.register("amulet_joke", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "amulet_joke")));
    public static final DeferredHolder<SoundEvent, SoundEvent> BSOD = REGISTRY.register("bsod", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "bsod")));
    public static final DeferredHolder<SoundEvent, SoundEvent> GUS = REGISTRY.register("gus", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "gus")));
    public static final DeferredHolder<SoundEvent, SoundEvent> GLITCH_JOKE = REGISTRY.register("glitch_joke", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "glitch_joke")));
    /**
     * From here on, field names and registry paths differ: TRACK1 registers as m1, and so on up to
     * TRACK12 as m12. Sound files and data refer to the short path, not to the field name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK1 = REGISTRY.register("m1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m1")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK2 = REGISTRY.register("m2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m2")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK3 = REGISTRY.register("m3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m3")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK4 = REGISTRY.register("m4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m4")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK5 = REGISTRY.register("m5", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m5")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK6 = REGISTRY.register("m6", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m6")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK7 = REGISTRY.register("m7", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m7")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK8 = REGISTRY.register("m8", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m8")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK9 = REGISTRY.register("m9", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m9")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK10 = REGISTRY.register("m10", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m10")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK11 = REGISTRY.register("m11", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m11")));
    public static final DeferredHolder<SoundEvent, SoundEvent> TRACK12 = REGISTRY.register("m12", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "m12")));
    public static final DeferredHolder<SoundEvent, SoundEvent> NOISE = REGISTRY.register("noise", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "noise")));
    /**
     * The field name and the path differ here as well: BLOOD_MOON plays the event registered as
     * blood_moon_theme.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLOOD_MOON = REGISTRY.register("blood_moon_theme", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "blood_moon_theme")));
    /**
     * These two paths reverse the field's word order, so FRIEND_VOICE is voice_friend and
     * JOKER_VOICE is voice_joker. VOICE_SOUND above keeps its own order.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> FRIEND_VOICE = REGISTRY.register("voice_friend", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "voice_friend")));
    public static final DeferredHolder<SoundEvent, SoundEvent> JOKER_VOICE = REGISTRY.register("voice_joker", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("joke", "voice_joker")));
}
