/*
 * Registers the /joke command tree through Brigadier. Its subcommands show the caller's
 * reputation, run a random or named scare event with an optional phone phrase, print the caller's
 * player and world variables, and ask the client to open a config screen. Each branch needs a
 * player as the command source. CommandSourceStack.getPlayer returns null for the console or a
 * command block, and the branch then returns 0, which Brigadier counts as failure. Event and
 * phrase names are resolved with enum valueOf, so they must match constant names exactly,
 * including case.
 */
package net.valnotra.badjoke.event.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.network.payloads.ConfigScreenPayload;
import net.valnotra.badjoke.scare.EventSystem;
import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class JokeCommand {


    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The root literal has no executes of its own, so a bare /joke is reported as an
        // incomplete command. Each .then adds a sibling branch under it.
        event.getDispatcher().register(Commands.literal("joke")


                .then(Commands.literal("reputation").executes(arguments -> {
                    Player entity = arguments.getSource().getPlayer();
                    if (entity == null)
                        return 0;

                    BadJokeModVariables.PlayerVariables vars = entity.getData(BadJokeModVariables.PLAYER_VARIABLES);
                    // The chat line is the translated prefix followed by the coloured tier label,
                    // e.g. a reputation of 2.5 appends the green "good" label.
                    entity.sendSystemMessage(Component.translatable("reputation.message").append(defineReputation(vars.reputation)));

                    // The variables are only read here, yet they are still synced to the client
                    // after the message.
                    vars.syncPlayerVariables(entity);
                    return 1;
                }))

                .then((Commands.literal("event").executes(arguments -> { // /joke event
                    ServerPlayer entity = arguments.getSource().getPlayer();
                    if (entity == null)
                        return 0;
                    // With no event name given, the choice of event is left to
                    // EventSystem.randEvent.
                    EventSystem.randEvent(entity);
                    return 1;

                }).then((Commands.argument("event_name", StringArgumentType.string()) // /joke event <event_name>
                        .suggests((context, builder) -> {
                            for (Events e : Events.values()) {
                                builder.suggest(e.name());
                            } return builder.buildFuture();

                        }).executes(ctx -> {
                            ServerPlayer player = ctx.getSource().getPlayer();
                            if (player == null)
                                return 0;
                            String eventName = StringArgumentType.getString(ctx, "event_name");

                            Events eventType;
                            try {
                                // valueOf throws IllegalArgumentException on an unknown or wrongly
                                // cased name, e.g. "callevent". That exception is turned into a
                                // chat message and a 0 result instead of a command error.
                                eventType = Events.valueOf(eventName);
                            } catch (IllegalArgumentException e) {
                                player.sendSystemMessage(Component.literal("No such event: " + eventName));return 0;
                            }

                            // CallEvent is the only event sent through the three-argument overload
                            // on this path. Without a phrase argument it gets PhonePhrases.Empty.
                            if (eventType != Events.CallEvent) {
                                EventSystem.runEvent(eventType, player);
                            } else {
                                EventSystem.runEvent(eventType, player, PhonePhrases.Empty);
                            }
                            return 1;

                        }).then(Commands.argument("additional", StringArgumentType.string()) // /joke event <event_name> <additional>
                                .suggests((context, builder) -> {
                                    // The second argument suggests every PhonePhrases constant,
                                    // whichever event was named first.
                                    for (PhonePhrases phrase : PhonePhrases.values()) {
                                        builder.suggest(phrase.name());
                                    } return builder.buildFuture();

                                }).executes(ctx -> {
                                    ServerPlayer player = ctx.getSource().getPlayer();
                                    if (player == null)
                                        return 0;
                                    String eventName = StringArgumentType.getString(ctx, "event_name");
                                    String additional = StringArgumentType.getString(ctx, "additional");

                                    Events eventType;
                                    try {
                                        eventType = Events.valueOf(eventName);
                                    } catch (IllegalArgumentException e) {
                                        player.sendSystemMessage(Component.literal("No such event: " + eventName));
                                        return 0;
                                    }

                                    // The phrase is parsed only after the event name succeeds. For
                                    // example, "/joke event Foo Bar" reports "No such event: Foo"
                                    // and never checks "Bar".
                                    PhonePhrases phrase;
                                    try {
                                        phrase = PhonePhrases.valueOf(additional);
                                    } catch (IllegalArgumentException e) {
                                        player.sendSystemMessage(Component.literal("No such phrase: " + additional));
                                        return 0;
                                    }

                                    // Unlike the one-argument path, any event here, not only
                                    // CallEvent, receives the parsed phrase.
                                    EventSystem.runEvent(eventType, player, phrase);
                                    return 1;
                                })
                        )
                ))))


                .then(Commands.literal("debug").executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    if (player == null)
                        return 0;
                    BadJokeModVariables.PlayerVariables vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
                    // The world-level variables are looked up from the level the player is
                    // currently in.
                    BadJokeModVariables.MapVariables map_vars = BadJokeModVariables.MapVariables.get(player.level());

                    player.sendSystemMessage(Component.literal("[Debug Variables]").withStyle(ChatFormatting.GOLD));

                    player.sendSystemMessage(Component.literal("Reputation: ").append(String.valueOf(vars.reputation)));
                    player.sendSystemMessage(Component.literal("Phone Timer: ").append(String.valueOf(vars.phone_timer)));
                    player.sendSystemMessage(Component.literal("Event Timer: ").append(String.valueOf(vars.event_timer)));
                    player.sendSystemMessage(Component.literal("Phone Saver: ").append(String.valueOf(vars.phone_saver)));
                    player.sendSystemMessage(Component.literal("Break Event: ").append(String.valueOf(vars.break_event)));
                    // phrase and cur_event are printed through name(), so both must be non-null
                    // when /joke debug runs, or the command throws.
                    player.sendSystemMessage(Component.literal("Phrase: ").append(vars.phrase.name()));
                    player.sendSystemMessage(Component.literal("Cur Event: ").append(vars.cur_event.name()));
                    player.sendSystemMessage(Component.literal("Is Calling: ").append(String.valueOf(vars.isCalling)));
                    player.sendSystemMessage(Component.literal("Seen Phrases: ").append(vars.seen.toString()));
                    player.sendSystemMessage(Component.literal("Steps: ").append(String.valueOf(vars.step_counter)));
                    player.sendSystemMessage(Component.literal("OldPos: ").append(vars.oldPos.toString()));

                    player.sendSystemMessage(Component.literal("[World Variables]").withStyle(ChatFormatting.GOLD));

                    player.sendSystemMessage(Component.literal("Begin: ").append(String.valueOf(map_vars.begin)));

                    return 1;
                }))

                .then(Commands.literal("config").executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    if (player == null)
                        return 0;
                    // A server cannot open a client screen itself. It sends an empty
                    // ConfigScreenPayload to this player only, and the screen opens on the client
                    // that receives it.
                    PacketDistributor.sendToPlayer(player, new ConfigScreenPayload());
                    return 1;
                }))
        );

    }


    /**
     * Maps reputation onto three tiers: [0, 2) is yellow "normal", 2 and above is green "good",
     * and anything below 0 falls through to dark red "bad". For example, 1.99 gives normal, 2.0
     * gives good and -0.5 gives bad. A NaN fails both comparisons and also ends as bad.
     */
    private static Component defineReputation(float reputation) {
        if (reputation >= 0 && reputation < 2)
            return Component.translatable("reputation.normal").withStyle(ChatFormatting.YELLOW);
        if (reputation >= 2)
            return Component.translatable("reputation.good").withStyle(ChatFormatting.GREEN);
        return Component.translatable("reputation.bad").withStyle(ChatFormatting.DARK_RED);
    }
}
