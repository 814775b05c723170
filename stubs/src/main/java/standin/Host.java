// Stand-in host (not part of any real library): does NeoForge's and Minecraft's part of starting the mod, then runs input lines.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.javafmlmod.AutomaticEventSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

// boot() starts the mod and a single-player world with one player "Dev"; run(line) does one input line and returns
// what it printed; main reads lines from stdin: /command ..., tick N, use [X Y Z | ENTITY], attack ENTITY, walk N, look YAW PITCH, break X Y Z,
// login (after a disconnect), click X Y, key NAME, type TEXT, reload, respawn
public final class Host {
    public static IEventBus modBus;
    public static Commands commands;
    public static String bootOutput = "";

    private static boolean booted;

    private Host() {
    }

    // builds everything once (later calls do nothing)
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        NetworkRegistry.hostThread = Thread.currentThread();
        BuiltInRegistries.bootStrap();

        // NeoForge's part: the mod bus, the @Mod object, the subscribers
        modBus = new EventBus(true);
        try {
            Class.forName("net.valnotra.badjoke.BadJokeMod").getConstructor(IEventBus.class, ModContainer.class)
                    .newInstance(modBus, new ModContainer());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod", e instanceof InvocationTargetException ite ? ite.getCause() : e);
        }
        AutomaticEventSubscriber.inject("net.valnotra.badjoke", modBus, NeoForge.EVENT_BUS);

        // registries: blocks and items first, as NeoForge does, then every other registry a DeferredRegister uses
        Set<ResourceKey<? extends Registry<?>>> keys = new LinkedHashSet<>();
        keys.add(Registries.BLOCK);
        keys.add(Registries.ITEM);
        keys.addAll(DeferredRegister.knownRegistries());
        for (ResourceKey<? extends Registry<?>> key : keys) modBus.post(new RegisterEvent(key));

        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());

        // the client's part
        Minecraft mc = new Minecraft();
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        modBus.post(new FMLClientSetupEvent());
        mc.setScreen(null);   // the title screen, as the game starts

        // the integrated server, its commands, the player
        World.createServer();
        commands = new Commands();
        registerVanillaCommands(commands.getDispatcher());
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        World.login();
        bootOutput = report();
    }

    public static String run(String line) {
        boot();
        Trace.clear();
        line = line.strip();
        try {
            if (line.isEmpty() || line.startsWith("#")) return "";
            if (Minecraft.getInstance().player == null && line.matches("(/|use|attack|walk|look|break).*")) {
                Trace.chat("Not in a world: type login");
            } else if (line.startsWith("/")) {
                command(line);
                frame();
            } else {
                String[] words = line.split("\\s+");
                switch (words[0].toLowerCase(Locale.ROOT)) {
                    case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    case "reload" -> World.reload(); // save and quit, then open the world again
                    case "respawn" -> World.server.getPlayerList().respawn(World.player(), false, Entity.RemovalReason.KILLED);
                    case "login" -> {
                        if (Minecraft.getInstance().player == null) World.login();
                        frame();
                    }
                    case "walk" -> { // N ticks walking ahead, as holding W
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            World.player().move(MoverType.SELF, World.player().getLookAngle().multiply(1, 0, 1).normalize().scale(0.216));
                            tick(1);
                        }
                    }
                    case "look" -> { // turn to yaw, pitch (as the mouse does)
                        World.player().setYRot(Float.parseFloat(words[1]));
                        World.player().setXRot(Float.parseFloat(words[2]));
                        frame();
                    }
                    case "break" -> { // left click held on the block at X Y Z until it breaks
                        World.player().gameMode.destroyBlock(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                        frame();
                    }
                    case "use" -> {
                        if (words.length > 3) useOn(new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                        else if (words.length == 2) useOn(ResourceLocation.parse(words[1]));
                        else use();
                        frame();
                    }
                    case "attack" -> { // one blow, then the 10 ticks in which the mob takes no other
                        Entity target = nearest(ResourceLocation.parse(words[1]));
                        if (target != null) World.player().attack(target);
                        tick(10);
                    }
                    case "click" -> {
                        Minecraft.getInstance().mouseClick(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                        frame();
                    }
                    case "key" -> {
                        key(words[1]);
                        frame();
                    }
                    case "type" -> {
                        for (char c : line.substring(4).strip().toCharArray()) Minecraft.getInstance().charTyped(c);
                        frame();
                    }
                    default -> Trace.chat("Unknown input: " + line + " (use /command, tick N, use [X Y Z | ENTITY], attack ENTITY, walk N, look YAW PITCH, break X Y Z, login, click X Y, key NAME, type TEXT, reload, respawn)");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Trace.event("error: " + e);
        }
        return report();
    }

    // a chat command as the player ("/" optional); returns the command's result (0 on failure)
    public static int command(String line) {
        boot();
        return commands.performCommand(World.commandSource(), line.startsWith("/") ? line.substring(1) : line);
    }

    // each tick: a server tick, the client player mirroring the server one, a client tick and a GUI frame
    public static void tick(int n) {
        boot();
        for (int i = 0; i < n; i++) {
            NetworkRegistry.runQueuedWork();
            World.tickServer();
            World.syncClientPlayer();
            Minecraft.getInstance().tick();
            frame();
        }
    }

    public static void frame() {
        World.checkConnection();
        World.syncClientPlayer();
        Minecraft.getInstance().renderFrame();
    }

    // right click with the main-hand item: client side, then server side, as the game sends it
    public static void use() {
        boot();
        World.syncClientPlayer();
        useAs(Minecraft.getInstance().player);
        useAs(World.player());
    }

    private static void useAs(net.minecraft.world.entity.player.Player p) {
        if (p == null) return;
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND));
        if (event.isCanceled()) return;
        ItemStack stack = p.getItemInHand(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) return;
        // No item cooldown is checked before the item is used, unlike the game's use path, which
        // skips an item that is still on cooldown.
        var result = stack.use(p.level(), p, InteractionHand.MAIN_HAND);
        if (result != null && result.getObject() != stack) p.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
    }

    // right click on the block at pos, client side then server side: a bed is slept in, a chest's menu opens, else the held item is used on it
    public static void useOn(BlockPos pos) {
        boot();
        World.syncClientPlayer();
        for (Player p : new Player[] {Minecraft.getInstance().player, World.player()}) {
            // The RightClickBlock event is posted for both players, always with the up face, but
            // only the server player goes on to act on the block; in the game the client runs the
            // use as well, and the face is the one actually clicked.
            if (p == null || NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, pos, Direction.UP)).isCanceled()
                    || !(p instanceof ServerPlayer sp)) continue;
            // Only a red bed is slept in here, where the game accepts any bed block. The hit
            // location given to useOn is the origin rather than the clicked point, so only items
            // that read just the clicked block and face, as a spawn egg does, behave as in the
            // game.
            if (sp.level().getBlockState(pos).is(Blocks.RED_BED))
                sp.startSleepInBed(pos).left().ifPresent(problem -> Trace.event("bed: " + problem));
            else if (sp.level().getBlockEntity(pos) instanceof MenuProvider menu) sp.openMenu(menu);
            else sp.getMainHandItem().getItem().useOn(new net.minecraft.world.item.context.UseOnContext(sp, InteractionHand.MAIN_HAND,
                    new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.ZERO, Direction.UP, pos, false))); // a spawn egg
        }
    }

    // right click on the nearest entity of that type, as the server gets it (a mob's mobInteract)
    public static void useOn(ResourceLocation type) {
        boot();
        // Only mobs answer, and only on the server: Mob.interact is called directly, so the
        // NeoForge entity-interact event and the held item's own use on the entity, which the
        // game's interaction path also runs, do not happen here.
        if (nearest(type) instanceof net.minecraft.world.entity.Mob mob) mob.interact(World.player(), InteractionHand.MAIN_HAND);
    }

    /**
     * Picks the closest live entity of that type anywhere in the player's level, with no reach or
     * line-of-sight check as aiming with the crosshair has; on equal distance the one met first is
     * kept, since the test is a strict less-than.
     */
    private static Entity nearest(ResourceLocation type) {
        ServerPlayer sp = World.player();
        Entity target = null;
        for (Entity e : sp.level().getAllEntities())
            if (e.isAlive() && type.equals(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType())) && (target == null || sp.distanceToSqr(e) < sp.distanceToSqr(target))) target = e;
        if (target == null) Trace.event("no entity: " + type);
        return target;
    }

    // a key by GLFW name (ESCAPE, ENTER, E, SPACE, LEFT, ...); a single character is also typed
    public static void key(String name) {
        boot();
        Minecraft.getInstance().keyPress(keyCode(name));
        if (name.length() == 1) Minecraft.getInstance().charTyped(name.charAt(0));
    }

    /**
     * A single character maps to the code of its upper-case form, which matches GLFW for letters
     * and digits; for example "e" gives 69, the GLFW code for E. The named cases are the GLFW key
     * constants.
     */
    static int keyCode(String name) {
        String n = name.toUpperCase(Locale.ROOT);
        if (n.length() == 1) return n.charAt(0);
        return switch (n) {
            case "ESCAPE", "ESC" -> 256;
            case "ENTER", "RETURN" -> 257;
            case "TAB" -> 258;
            case "BACKSPACE" -> 259;
            case "DELETE" -> 261;
            case "RIGHT" -> 262;
            case "LEFT" -> 263;
            case "DOWN" -> 264;
            case "UP" -> 265;
            case "SPACE" -> 32;
            case "F1" -> 290;
            case "F3" -> 292;
            default -> throw new IllegalArgumentException("Unknown key " + name);
        };
    }

    // what Trace holds now, plus the open screen, as printed lines
    public static String report() {
        StringBuilder sb = new StringBuilder();
        lines(sb, "chat", Trace.chat);
        lines(sb, "payload", Trace.payloads);
        lines(sb, "sound", Trace.sounds);
        lines(sb, "event", Trace.events);
        Minecraft mc = Minecraft.getInstance();
        sb.append("screen: ").append(mc == null || mc.screen == null ? "none" : mc.screen.getClass().getSimpleName()).append('\n');
        lines(sb, "drawn", Trace.drawn);
        return sb.toString();
    }

    // the same line several times in a row is printed once with a count
    private static void lines(StringBuilder sb, String label, List<String> list) {
        for (int i = 0; i < list.size(); ) {
            int j = i;
            while (j < list.size() && list.get(j).equals(list.get(i))) j++;
            sb.append(label).append(": ").append(list.get(i)).append(j - i > 1 ? " (x" + (j - i) + ")" : "").append('\n');
            i = j;
        }
    }

    // the first argument is the new world's seed
    public static void main(String[] args) throws Exception {
        if (args.length > 0) World.seed = args[0];
        boot();
        System.out.print(bootOutput);
        System.out.println("ready");
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.equals("quit") || line.equals("exit")) break;
            System.out.print("> " + line + "\n" + run(line));
            System.out.flush();
        }
        System.exit(0);
    }

    // a registry id argument (up to the next space; "stone" means "minecraft:stone")
    private static final class IdArgument implements ArgumentType<ResourceLocation> {
        @Override
        public ResourceLocation parse(StringReader reader) throws CommandSyntaxException {
            String word = reader.readWord();
            if (word.isEmpty()) throw new CommandSyntaxException("Expected an id");
            return ResourceLocation.parse(word);
        }
    }

    // a block with optional properties: id[name=value,...] (the rest keep their default)
    private static final class BlockStateArgument implements ArgumentType<BlockState> {
        @Override
        public BlockState parse(StringReader reader) throws CommandSyntaxException {
            String[] parts = reader.readWord().split("[\\[\\]]");
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(parts[0]));
            if (block == null) throw new CommandSyntaxException("Unknown block type '" + parts[0] + "'");
            BlockState state = block.defaultBlockState();
            for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                String[] kv = pair.split("=", 2);
                Property<?> property = state.getProperties().stream().filter(p -> p.getName().equals(kv[0])).findFirst()
                        .orElseThrow(() -> new CommandSyntaxException("Block " + parts[0] + " does not have property '" + kv[0] + "'"));
                state = with(state, property, kv.length > 1 ? kv[1] : "");
            }
            return state;
        }

        private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) throws CommandSyntaxException {
            T v = property.getValue(value).orElseThrow(() -> new CommandSyntaxException("Block property '" + property.getName() + "' can't take '" + value + "'"));
            return state.setValue(property, v);
        }
    }

    private static void registerVanillaCommands(CommandDispatcher<CommandSourceStack> d) {
        // Unlike the game's /give there is no target selector, so the item always goes to the
        // command's own player, and no NBT or component data can follow the id.
        d.register(Commands.literal("give")
                .then(Commands.argument("item", new IdArgument())
                        .executes(ctx -> give(ctx.getSource(), ctx.getArgument("item", ResourceLocation.class), 1))
                        .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                .executes(ctx -> give(ctx.getSource(), ctx.getArgument("item", ResourceLocation.class),
                                        IntegerArgumentType.getInteger(ctx, "count"))))));
        // Coordinates are plain integers; the game's ~ and ^ relative forms are not parsed, so
        // "/setblock ~ ~1 ~ stone" fails to parse.
        d.register(Commands.literal("setblock")
                .then(Commands.argument("x", IntegerArgumentType.integer())
                        .then(Commands.argument("y", IntegerArgumentType.integer())
                                .then(Commands.argument("z", IntegerArgumentType.integer())
                                        .then(Commands.argument("block", new BlockStateArgument())
                                                .executes(ctx -> setblock(ctx.getSource(),
                                                        new BlockPos(IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "y"),
                                                                IntegerArgumentType.getInteger(ctx, "z")),
                                                        ctx.getArgument("block", BlockState.class))))))));
        // Unlike the game's /summon, no NBT can be given and relative coordinates are not parsed;
        // with no coordinates the entity appears at the source entity's exact position.
        d.register(Commands.literal("summon")
                .then(Commands.argument("entity", new IdArgument())
                        .executes(ctx -> {
                            Entity e = ctx.getSource().getEntityOrException();
                            return summon(ctx.getSource(), ctx.getArgument("entity", ResourceLocation.class), e.getX(), e.getY(), e.getZ());
                        })
                        .then(Commands.argument("x", DoubleArgumentType.doubleArg())
                                .then(Commands.argument("y", DoubleArgumentType.doubleArg())
                                        .then(Commands.argument("z", DoubleArgumentType.doubleArg())
                                                .executes(ctx -> summon(ctx.getSource(), ctx.getArgument("entity", ResourceLocation.class),
                                                        DoubleArgumentType.getDouble(ctx, "x"), DoubleArgumentType.getDouble(ctx, "y"),
                                                        DoubleArgumentType.getDouble(ctx, "z"))))))));
        d.register(Commands.literal("tp").then(xyz(ctx -> tp(ctx, ctx.getSource().getLevel()))));
        d.register(Commands.literal("execute").then(Commands.literal("in").then(Commands.argument("dimension", new IdArgument())
                .then(Commands.literal("run").then(Commands.literal("tp").then(xyz(ctx -> tp(ctx, World.server.getLevel(
                        ResourceKey.create(Registries.DIMENSION, ctx.getArgument("dimension", ResourceLocation.class)))))))))));
        LiteralArgumentBuilder<CommandSourceStack> gamemode = Commands.literal("gamemode");
        for (GameType mode : GameType.values()) {
            String name = mode.name().toLowerCase(Locale.ROOT);
            gamemode.then(Commands.literal(name).executes(ctx -> {
                ctx.getSource().getPlayerOrException().gameMode.changeGameModeForPlayer(mode);
                ctx.getSource().sendSuccess(() -> Component.literal("Set own game mode to " + name), true);
                return 1;
            }));
        }
        d.register(gamemode);
        // Only "@s" is accepted as the target, and seconds and amplifier are both required, while
        // the game lets them default; seconds are turned into ticks at 20 per second, so 5 seconds
        // gives a 100-tick effect.
        d.register(Commands.literal("effect").then(Commands.literal("give").then(Commands.literal("@s").then(Commands.argument("effect", new IdArgument())
                .then(Commands.argument("seconds", IntegerArgumentType.integer(1)).then(Commands.argument("amplifier", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            ResourceLocation id = ctx.getArgument("effect", ResourceLocation.class);
                            var effect = BuiltInRegistries.MOB_EFFECT.getHolder(id)
                                    .orElseThrow(() -> new CommandSyntaxException("Unknown effect '" + id + "'"));
                            ctx.getSource().getPlayerOrException().addEffect(new MobEffectInstance(effect,
                                    IntegerArgumentType.getInteger(ctx, "seconds") * 20, IntegerArgumentType.getInteger(ctx, "amplifier")));
                            return 1;
                        })))))));
        d.register(Commands.literal("loot").then(Commands.literal("give").then(Commands.literal("@s").then(Commands.literal("loot")
                .then(Commands.argument("table", new IdArgument()).executes(ctx -> loot(ctx.getSource(), ctx.getArgument("table", ResourceLocation.class))))))));
        d.register(Commands.literal("time")
                .then(Commands.literal("add")
                        .then(Commands.argument("time", IntegerArgumentType.integer(0))
                                .executes(ctx -> {
                                    long day = World.addTime(IntegerArgumentType.getInteger(ctx, "time"));
                                    ctx.getSource().sendSuccess(() -> Component.literal("Set the time to " + day), true);
                                    return (int) day;
                                }))));
        d.register(Commands.literal("place").then(Commands.literal("structure").then(Commands.argument("structure", new IdArgument())
                .executes(ctx -> placeStructure(ctx.getSource(), ctx.getArgument("structure", ResourceLocation.class))))));
    }

    private static RequiredArgumentBuilder<CommandSourceStack, Double> xyz(Command<CommandSourceStack> command) {
        return Commands.argument("x", DoubleArgumentType.doubleArg()).then(Commands.argument("y", DoubleArgumentType.doubleArg())
                .then(Commands.argument("z", DoubleArgumentType.doubleArg()).executes(command)));
    }

    // the player moves to that level as the game's teleport does (PlayerChangedDimensionEvent when it changes)
    private static int tp(CommandContext<CommandSourceStack> ctx, ServerLevel level) throws CommandSyntaxException {
        if (level == null) throw new CommandSyntaxException("Unknown dimension");
        ServerPlayer p = ctx.getSource().getPlayerOrException();
        double x = DoubleArgumentType.getDouble(ctx, "x"), y = DoubleArgumentType.getDouble(ctx, "y"), z = DoubleArgumentType.getDouble(ctx, "z");
        p.teleportTo(level, x, y, z, p.getYRot(), p.getXRot());
        ctx.getSource().sendSuccess(() -> Component.literal("Teleported " + p.getName().getString() + " to " + fmt(x) + ", " + fmt(y) + ", " + fmt(z)), true);
        return 1;
    }

    // /loot give @s loot TABLE: the table's pools rolled into the inventory
    private static int loot(CommandSourceStack source, ResourceLocation id) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        List<ItemStack> items = World.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, id)).getRandomItems(player.getRandom());
        for (ItemStack stack : items) {
            source.sendSuccess(() -> Component.literal("Dropped " + stack.getCount() + " [" + stack.getItem() + "]"), true);
            if (!player.getInventory().add(stack)) player.drop(stack, false);
        }
        return items.size();
    }

    // /place structure: the structure's bounds, 32 blocks around the player (the stand-in builds no pieces)
    private static int placeStructure(CommandSourceStack source, ResourceLocation id) throws CommandSyntaxException {
        var structure = source.getLevel().registryAccess().registryOrThrow(Registries.STRUCTURE).get(id);
        if (structure == null) throw new CommandSyntaxException("Unknown structure '" + id + "'");
        BlockPos p = source.getPlayerOrException().blockPosition();
        source.getLevel().structureManager().addReference(new net.minecraft.world.level.levelgen.structure.StructureStart(structure,
                new net.minecraft.world.level.levelgen.structure.BoundingBox(p.getX() - 32, p.getY() - 32, p.getZ() - 32, p.getX() + 32, p.getY() + 32, p.getZ() + 32)));
        source.sendSuccess(() -> Component.literal("Generated structure " + id + " at " + p.getX() + ", " + p.getY() + ", " + p.getZ()), true);
        return 1;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.2f", v);
    }

    /**
     * One ItemStack of the full count is built and added, where the game's /give hands the count
     * out in stacks no larger than the item's maximum stack size.
     */
    private static int give(CommandSourceStack source, ResourceLocation id, int count) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null) throw new CommandSyntaxException("Unknown item '" + id + "'");
        ItemStack stack = new ItemStack(item, count);
        if (!player.getInventory().add(stack)) player.drop(stack, false);
        source.sendSuccess(() -> Component.literal("Gave " + count + " [" + id + "] to " + player.getName().getString()), true);
        return count;
    }

    private static int setblock(CommandSourceStack source, BlockPos pos, BlockState state) {
        if (!source.getLevel().setBlock(pos, state, 3)) {
            source.sendFailure(Component.literal("Could not set the block"));
            return 0;
        }
        source.sendSuccess(() -> Component.literal("Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
        return 1;
    }

    private static int summon(CommandSourceStack source, ResourceLocation id, double x, double y, double z) throws CommandSyntaxException {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type == null) throw new CommandSyntaxException("Unknown entity '" + id + "'");
        ServerLevel level = source.getLevel();
        Entity e = type.create(level);
        if (e == null) throw new CommandSyntaxException("Unable to summon entity");
        // Unlike the game's /summon, a mob gets no finalizeSpawn call here, so its spawn-time
        // setup, such as random equipment, does not run.
        e.moveTo(x, y, z, e.getYRot(), e.getXRot());
        level.addFreshEntity(e);
        source.sendSuccess(() -> Component.literal("Summoned new " + e.getName().getString()), true);
        return 1;
    }
}
