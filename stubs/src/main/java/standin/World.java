// Stand-in host (not part of any real library): the host's single-player world: integrated server, levels, player "Dev", client.
package standin;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

// Host calls createServer, then login, then ticks
public final class World {
    public static final UUID PLAYER_UUID = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes());
    public static final ResourceKey<Level> EMPTY = ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("joke", "empty"));
    // the top block of the ground; the player stands on it
    public static final int GROUND_Y = 63;

    public static IntegratedServer server;
    // the seed typed for the new world (Host's first argument)
    public static String seed = "";
    private static ServerPlayer player;

    private World() {
    }

    public static ServerPlayer player() { return player; }

    // the integrated server with its four levels and flat ground, made under the loading screen
    static void createServer() {
        CompoundTag world = new CompoundTag();
        world.putLong("seed", WorldOptions.parseSeed(seed).orElse(0L));
        createServer(world);
    }

    // the integrated server from a saved world (server.saveWorld())
    static void createServer(CompoundTag world) {
        server = new IntegratedServer(world);
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft mc = Minecraft.getInstance();
        mc.setSingleplayerServer(server);
        mc.setScreen(new LevelLoadingScreen(new StoringChunkProgressListener()));
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END, EMPTY)) {
            ServerLevel level = server.createLevel(key);
            if (key != EMPTY) flatGround(level, key == Level.OVERWORLD ? 64 : 16);
        }
        mc.renderFrame();
    }

    private static void flatGround(ServerLevel level, int radius) {
        BlockState top = Blocks.GRASS_BLOCK.defaultBlockState();
        BlockState below = Blocks.DIRT.defaultBlockState();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                level.setBlock(new BlockPos(x, GROUND_Y, z), top, 2);
                level.setBlock(new BlockPos(x, GROUND_Y - 1, z), below, 2);
            }
        }
    }

    // save and quit, then open the saved world again in a new integrated server
    public static void reload() {
        server.getPlayerList().remove(player);
        createServer(server.saveWorld());
        login();
    }

    // player "Dev" on both sides, the network ends wired, then PlayerLoggedInEvent
    static void login() {
        GameProfile profile = new GameProfile(PLAYER_UUID, "Dev");
        server.setSingleplayerProfile(profile);
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        player = new ServerPlayer(server, overworld, profile);
        player.moveTo(0.5, GROUND_Y + 1, 0.5, 0, 0);
        server.getPlayerList().placeNewPlayer(player);

        // the client: connection, level, LocalPlayer
        Minecraft mc = Minecraft.getInstance();
        Connection connection = new Connection(PacketFlow.CLIENTBOUND);
        ClientPacketListener listener = new ClientPacketListener(connection, profile);
        ClientLevel clientLevel = new ClientLevel(listener, player.level().dimension());
        mc.level = clientLevel;
        mc.player = new LocalPlayer(mc, clientLevel, listener);
        mc.player.setUUID(PLAYER_UUID);
        NetworkRegistry.clientPlayer = () -> Minecraft.getInstance().player;
        NetworkRegistry.serverPlayer = World::player;
        syncClientPlayer();
        mc.setScreen(null);

        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // the client's connection closed (ClientLevel.disconnect): the client goes to the title screen, the server saves
    // and removes the player (PlayerLoggedOutEvent); the host's "login" joins again
    static void checkConnection() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.getConnection() != null && !mc.getConnection().getConnection().isConnected()) mc.disconnect();
        if (mc.player == null && server.getPlayerList().getPlayers().contains(player)) server.getPlayerList().remove(player);
    }

    static CommandSourceStack commandSource() {
        return new CommandSourceStack(player, player.serverLevel());
    }

    static void tickServer() {
        server.tickServer(() -> true);
    }

    // the client player mirrors the server one: position, rotation, inventory, food, sleeping
    static void syncClientPlayer() {
        LocalPlayer lp = Minecraft.getInstance().player;
        if (lp == null || player == null) return;
        if (lp.level().dimension() != player.level().dimension()) lp.setLevel(Minecraft.getInstance().level = new ClientLevel(lp.connection, player.level().dimension()));
        lp.moveTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot());
        var from = player.getInventory();
        var to = lp.getInventory();
        for (int i = 0; i < from.getContainerSize(); i++) to.setItem(i, from.getItem(i).copy());
        to.selected = from.selected;
        lp.getFoodData().setFoodLevel(player.getFoodData().getFoodLevel());
        if (player.isSleeping() && !lp.isSleeping()) lp.startSleeping(player.getSleepingPos().orElse(player.blockPosition()));
        else if (!player.isSleeping() && lp.isSleeping()) lp.stopSleeping();
    }

    // /time add: every level's day time moves on; returns the overworld's new day time
    static long addTime(int ticks) {
        for (ServerLevel level : server.getAllLevels()) level.setDayTime(level.getDayTime() + ticks);
        return server.getLevel(Level.OVERWORLD).getDayTime();
    }
}
