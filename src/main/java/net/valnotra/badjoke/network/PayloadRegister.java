/*
 * Registers the mod's custom packets under network version 1, pairing each payload type and its
 * stream codec with a handler. Packets sent to the client mostly build a fresh event object and
 * call its client execution, sometimes passing the packet's single field. Packets sent to the
 * server update world-wide map variables or the sender's own player variables, then call the
 * matching sync method. Each handler defers its work through enqueueWork, so it runs on the game's
 * main thread and not on the network thread. Changes to world settings first pass the mayConfigure
 * check, while the per-player changes here do not.
 */
package net.valnotra.badjoke.network;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.client.effects.ClientRenderHandler;
import net.valnotra.badjoke.client.screen.ConfigScreen;
import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.client.screen.FakeVillagerOverlay;
import net.valnotra.badjoke.entity.FakeVillagerEntity;
import net.valnotra.badjoke.network.payloads.AiModePayload;
import net.valnotra.badjoke.network.payloads.BSODPayload;
import net.valnotra.badjoke.network.payloads.BedMoment;
import net.valnotra.badjoke.network.payloads.CloseWindowPayload;
import net.valnotra.badjoke.network.payloads.ConfigScreenPayload;
import net.valnotra.badjoke.network.payloads.DialogueBoxClientPayload;
import net.valnotra.badjoke.network.payloads.DialogueBoxClosePayload;
import net.valnotra.badjoke.network.payloads.DialogueBoxPayload;
import net.valnotra.badjoke.network.payloads.DialogueBoxTextPayload;
import net.valnotra.badjoke.network.payloads.EventRatePayload;
import net.valnotra.badjoke.network.payloads.EyeWindowPayload;
import net.valnotra.badjoke.network.payloads.FakeVillagerPayload;
import net.valnotra.badjoke.network.payloads.ForceDistancePayload;
import net.valnotra.badjoke.network.payloads.GameClosePayload;
import net.valnotra.badjoke.network.payloads.GamePayload;
import net.valnotra.badjoke.network.payloads.GuideClosePayload;
import net.valnotra.badjoke.network.payloads.GuidePayload;
import net.valnotra.badjoke.network.payloads.IpRevealPayload;
import net.valnotra.badjoke.network.payloads.ItemRendererSwitchPayload;
import net.valnotra.badjoke.network.payloads.LevelRendererSwitchPayload;
import net.valnotra.badjoke.network.payloads.MinimizeWindowPayload;
import net.valnotra.badjoke.network.payloads.MobFacePayload;
import net.valnotra.badjoke.network.payloads.PlayerPayload;
import net.valnotra.badjoke.network.payloads.RainPayload;
import net.valnotra.badjoke.network.payloads.SafeModePayload;
import net.valnotra.badjoke.network.payloads.ScreamerModePayload;
import net.valnotra.badjoke.network.payloads.ScreamerPayload;
import net.valnotra.badjoke.network.payloads.ScreenFilterPayload;
import net.valnotra.badjoke.network.payloads.SleepPayload;
import net.valnotra.badjoke.network.payloads.SmegPayload;
import net.valnotra.badjoke.network.payloads.SmilePayload;
import net.valnotra.badjoke.network.payloads.SpeedometerTogglePayload;
import net.valnotra.badjoke.network.payloads.StepPayload;
import net.valnotra.badjoke.network.payloads.VillagerGUISenderPayload;
import net.valnotra.badjoke.network.payloads.WinToastPayload;
import net.valnotra.badjoke.network.payloads.WindowsMessagePayload;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.valnotra.badjoke.scare.events.BSODEvent;
import net.valnotra.badjoke.scare.events.BedMomentEvent;
import net.valnotra.badjoke.scare.events.CallEvent;
import net.valnotra.badjoke.scare.events.EyeWindowEvent;
import net.valnotra.badjoke.scare.events.ForceDistanceReducer;
import net.valnotra.badjoke.scare.events.GameEvent;
import net.valnotra.badjoke.scare.events.GuideEvent;
import net.valnotra.badjoke.scare.events.IpRevealEvent;
import net.valnotra.badjoke.scare.events.ItemRendererEvent;
import net.valnotra.badjoke.scare.events.LevelRendererEvent;
import net.valnotra.badjoke.scare.events.MinimizeWindowEvent;
import net.valnotra.badjoke.scare.events.MobFaceEvent;
import net.valnotra.badjoke.scare.events.PlayerEvent;
import net.valnotra.badjoke.scare.events.RainEvent;
import net.valnotra.badjoke.scare.events.ScreamerEvent;
import net.valnotra.badjoke.scare.events.SleepWaitEvent;
import net.valnotra.badjoke.scare.events.SmegSpawnEvent;
import net.valnotra.badjoke.scare.events.SmileEvent;
import net.valnotra.badjoke.scare.events.SpeedometerEvent;
import net.valnotra.badjoke.scare.events.VictimAttackEvent;
import net.valnotra.badjoke.scare.events.WinToastEvent;
import net.valnotra.badjoke.scare.events.WindowsMessageEvent;
import net.valnotra.badjoke.scare.realise.PhrasesTrigger;
import net.valnotra.badjoke.util.Misc;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Subscribed on the mod event bus, where RegisterPayloadHandlersEvent is fired during loading, so
 * every channel is known before any connection is made.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class PayloadRegister {
    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The version string labels this whole set of channels, and client and server are compared
        // on it, so it has to change together with any change to a payload's format.
        final PayloadRegistrar registrar = event.registrar("1");
        // A new reducer is built for each packet, so nothing is kept on an instance from one
        // packet to the next. The payload's fields are not read here.
        registrar.playToClient(ForceDistancePayload.TYPE, ForceDistancePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    // Handlers are called off the main thread, and client window and render state
                    // must only be touched on the main thread, so the real work is queued instead
                    // of run inline.
                    ctx.enqueueWork(() -> {
                        new ForceDistanceReducer().clientExecution();
                    });
                });
        registrar.playToClient(MinimizeWindowPayload.TYPE, MinimizeWindowPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new MinimizeWindowEvent().clientExecution();
                    });
                });
        registrar.playToClient(ScreamerPayload.TYPE, ScreamerPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new ScreamerEvent().clientExecution();
                    });
                });
        registrar.playToClient(DialogueBoxPayload.TYPE, DialogueBoxPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    // The phrase is read from the packet on the network thread and captured by the
                    // lambda. Only the call that uses it waits for the main thread.
                    PhonePhrases phrase = pkt.phrase();
                    ctx.enqueueWork(() -> {
                        new CallEvent().customClientExecution(phrase);
                    });
                });
        registrar.playToClient(StepPayload.TYPE, StepPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Passes a full position (x, y, z) but only two direction components, dx
                        // and dz, so the step direction is horizontal only.
                        ClientRenderHandler.trigger(
                                pkt.x(), pkt.y(), pkt.z(),
                                pkt.dx(), pkt.dz()
                        );
                    });
                });
        // Sent by the client when its dialogue box closes. On the server, ctx.player() is the
        // sender, and it is passed on together with the phrase that was shown.
        registrar.playToServer(DialogueBoxClosePayload.TYPE, DialogueBoxClosePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        Player p = ctx.player();
                        // A pattern match instead of a cast, so a null or non-server player is
                        // logged as an error instead of throwing inside the queued task.
                        if (p instanceof ServerPlayer player) {
                            new CallEvent().onServerClose(player, pkt.phrase());
                        } else {
                            BadJokeMod.LOGGER.error("Expected ServerPlayer but got null or wrong type!");
                        }
                    });
                });
        registrar.playToServer(DialogueBoxClientPayload.TYPE, DialogueBoxClientPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        Player p = ctx.player();
                        if (p instanceof ServerPlayer player) {
                            // The phrase typed or chosen on the client is handed to
                            // PhrasesTrigger, which decides whether it matches anything. The
                            // handler itself does no checking of the text.
                            PhrasesTrigger.triggerIfMatch(player, pkt.phrase());
                        } else {
                            BadJokeMod.LOGGER.error("Expected ServerPlayer but got null or wrong type!");
                        }
                    });
                });
        registrar.playToClient(CloseWindowPayload.TYPE, CloseWindowPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The payload and event names differ: a CloseWindowPayload runs
                        // VictimAttackEvent on the client.
                        new VictimAttackEvent().clientExecution();
                    });
                });
        registrar.playToClient(ItemRendererSwitchPayload.TYPE, ItemRendererSwitchPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The packet's value is passed straight through, so the event receives
                        // whatever the server put in it.
                        new ItemRendererEvent().clientExecution(pkt.value());
                    });
                });
        registrar.playToClient(LevelRendererSwitchPayload.TYPE, LevelRendererSwitchPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Same pattern as the item renderer switch, with the value forwarded
                        // unchanged to the level renderer event.
                        new LevelRendererEvent().clientExecution(pkt.value());
                    });
                });
        registrar.playToClient(WindowsMessagePayload.TYPE, WindowsMessagePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new WindowsMessageEvent().clientExecution();
                    });
                });
        registrar.playToClient(SmilePayload.TYPE, SmilePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new SmileEvent().clientExecution();
                    });
                });
        registrar.playToClient(SmegPayload.TYPE, SmegPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new SmegSpawnEvent().clientExecution();
                    });
                });
        registrar.playToClient(GamePayload.TYPE, GamePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new GameEvent().clientExecution();
                    });
                });
        // Sent by the client when its game closes, carrying a numeric value. The server adds the
        // value to a world-wide counter and may reward the sender.
        registrar.playToServer(GameClosePayload.TYPE, GameClosePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        Player p = ctx.player();
                        // Logs the sender's name before the ServerPlayer check below. The world
                        // variables are only changed inside that check.
                        BadJokeMod.LOGGER.info("[server] got GameClosePayload({}) from {}",
                                pkt.value(), p.getGameProfile().getName());
                        if (p instanceof ServerPlayer sp) {
                            BadJokeModVariables.MapVariables vars =
                                    BadJokeModVariables.MapVariables.get(sp.level());
                            // The value is added, not assigned, so repeated packets accumulate.
                            // For example, packets of 2 and then 6 raise death_counter by 8 in
                            // total.
                            vars.death_counter += pkt.value();
                            // The world counter is synced right after the change, before the
                            // optional reputation update below.
                            vars.syncData(sp.level());
                            // Only a value of exactly 6 grants the bonus. With value 6,
                            // death_counter grows by 6 and reputation by 2. With value 5, the
                            // counter grows by 5 and reputation stays the same.
                            if (pkt.value() == 6) {
                                BadJokeModVariables.PlayerVariables playerVars =
                                        sp.getData(BadJokeModVariables.PLAYER_VARIABLES);
                                playerVars.reputation += 2;
                                // Reputation lives in per-player data, so it is synced with
                                // syncPlayerVariables for this player, not with the world-level
                                // syncData.
                                playerVars.syncPlayerVariables(sp);
                            }
                            BadJokeMod.LOGGER.info("[server] death_counter now {}",
                                    vars.death_counter);
                        }
                    });
                });
        registrar.playToClient(SpeedometerTogglePayload.TYPE, SpeedometerTogglePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The toggle value from the server is forwarded, so the server decides
                        // whether the speedometer is turned on or off.
                        new SpeedometerEvent().clientExecution(pkt.value());
                    });
                });
        registrar.playToClient(WinToastPayload.TYPE, WinToastPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new WinToastEvent().clientExecution();
                    });
                });
        registrar.playToClient(RainPayload.TYPE, RainPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new RainEvent().clientExecution();
                    });
                });
        registrar.playToClient(PlayerPayload.TYPE, PlayerPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new PlayerEvent().clientExecution();
                    });
                });
        registrar.playToClient(ConfigScreenPayload.TYPE, ConfigScreenPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Opens the config screen locally. Settings chosen there come back through
                        // the server-bound mode and rate payloads below, each of which is checked
                        // with mayConfigure.
                        Minecraft.getInstance().setScreen(new ConfigScreen(Component.literal("Config")));
                    });
                });
        registrar.playToServer(SafeModePayload.TYPE, SafeModePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // A sender who fails the check is ignored with no log and no reply, and
                        // the map variables stay as they were.
                        if (!mayConfigure(ctx.player())) return;
                        BadJokeModVariables.MapVariables vars =
                                BadJokeModVariables.MapVariables.get(ctx.player().level());
                        // Assigned directly from the packet, and syncData follows the write so the
                        // new value is shared.
                        vars.safe_mode = pkt.val();
                        vars.syncData(ctx.player().level());
                    });
                });
        registrar.playToClient(IpRevealPayload.TYPE, IpRevealPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new IpRevealEvent().clientExecution();
                    });
                });
        registrar.playToClient(SleepPayload.TYPE, SleepPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new SleepWaitEvent().clientExecution();
                    });
                });
        registrar.playToServer(ScreamerModePayload.TYPE, ScreamerModePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Same check-then-write pattern as safe mode. Only the field being written
                        // differs.
                        if (!mayConfigure(ctx.player())) return;
                        BadJokeModVariables.MapVariables vars =
                                BadJokeModVariables.MapVariables.get(ctx.player().level());
                        vars.screamer_mode = pkt.val();
                        vars.syncData(ctx.player().level());
                    });
                });
        registrar.playToClient(EyeWindowPayload.TYPE, EyeWindowPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new EyeWindowEvent().clientExecution();
                    });
                });
        registrar.playToServer(EventRatePayload.TYPE, EventRatePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        if (!mayConfigure(ctx.player())) return;
                        BadJokeModVariables.MapVariables vars =
                                BadJokeModVariables.MapVariables.get(ctx.player().level());
                        // Clamped on the server, so a client cannot store a rate outside the
                        // range. For example, 12.5 is stored as 10, -3 as 0, and 0.5 stays 0.5.
                        vars.event_rate = Mth.clamp(pkt.val(), 0f, 10f); // ConfigScreen's 0..1000 %
                        vars.syncData(ctx.player().level());
                    });
                });
        registrar.playToClient(BSODPayload.TYPE, BSODPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new BSODEvent().clientExecution();
                    });
                });
        registrar.playToServer(FakeVillagerPayload.TYPE, FakeVillagerPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Asks the server to fire the fake villager for the sending player. The
                        // cast assumes a server-bound packet's player is a ServerPlayer.
                        FakeVillagerEntity.fire((ServerPlayer) ctx.player());
                    });
                });
        registrar.playToClient(VillagerGUISenderPayload.TYPE, VillagerGUISenderPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Sets the overlay's static visibility flag directly from the packet. No
                        // event object is involved, and the flag keeps its value until another
                        // packet changes it.
                        FakeVillagerOverlay.visible = pkt.value();
                    });
                });
        // Changes only the sender's own player variables, so, unlike the world settings, it is not
        // checked with mayConfigure.
        registrar.playToServer(ScreenFilterPayload.TYPE, ScreenFilterPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        BadJokeModVariables.PlayerVariables vars =
                                ctx.player().getData(BadJokeModVariables.PLAYER_VARIABLES);
                        vars.screen_filter = pkt.val();
                        // syncPlayerVariables is called on the same player whose data was changed,
                        // keeping that player's copy up to date.
                        vars.syncPlayerVariables(ctx.player());
                    });
                });
        registrar.playToClient(DialogueBoxTextPayload.TYPE, DialogueBoxTextPayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The server supplies the whole text to show. The overlay is opened
                        // directly, without an event object.
                        DialogueBoxOverlay.openText(pkt.text());
                    });
                });
        registrar.playToServer(AiModePayload.TYPE, AiModePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The fourth world setting that goes through mayConfigure. A refused
                        // sender leaves ai_mode as it was.
                        if (!mayConfigure(ctx.player())) return;
                        BadJokeModVariables.MapVariables vars =
                                BadJokeModVariables.MapVariables.get(ctx.player().level());
                        vars.ai_mode = pkt.val();
                        vars.syncData(ctx.player().level());
                    });
                });
        // This payload's type name has no Payload suffix, but it is registered and handled the
        // same way as the others.
        registrar.playToClient(BedMoment.TYPE, BedMoment.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new BedMomentEvent().clientExecution();
                    });
                });
        registrar.playToClient(MobFacePayload.TYPE, MobFacePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // The packet's value is forwarded to the mob face event unchanged.
                        new MobFaceEvent().clientExecution(pkt.value());
                    });
                });
        registrar.playToClient(GuidePayload.TYPE, GuidePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        new GuideEvent().clientExecution();
                    });
                });
        registrar.playToServer(GuideClosePayload.TYPE, GuideClosePayload.STREAM_CODEC,
                (pkt, ctx) -> {
                    ctx.enqueueWork(() -> {
                        // Reads the sender's variables through Misc.getVars and not through
                        // getData, unlike the screen filter handler.
                        BadJokeModVariables.PlayerVariables vars = Misc.getVars(ctx.player());
                        // Clearing first_in_world marks the sender as past the first-visit state.
                        // It is per-player data, so there is no permission check, and the change
                        // is synced only for this player.
                        vars.first_in_world = false;
                        vars.syncPlayerVariables(ctx.player());
                    });
                });
    }

    // The world's settings: an operator or the single-player owner only, as the game's own difficulty setting
    private static boolean mayConfigure(Player p) {
        // The pattern match is false for null or any non-server player, so such callers are
        // refused before any permission check. Otherwise, permission level 2 or owning the
        // single-player world is enough.
        return p instanceof ServerPlayer sp && (sp.hasPermissions(2) || sp.server.isSingleplayerOwner(sp.getGameProfile()));
    }
}
