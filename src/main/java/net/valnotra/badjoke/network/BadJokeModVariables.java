/*
 * Holds the mod's saved state in two stores and keeps clients in step with them. MapVariables is
 * world-wide SavedData kept in the overworld's data storage, and PlayerVariables is a per-player
 * attachment copied across death. Each store has a sync payload that carries its whole state as
 * NBT, and the client handlers overwrite the local copy with it: MapVariables.clientSide for world
 * data, the client player's attachment for player data. Full syncs go out on login, respawn and
 * dimension change; otherwise clients update only when syncData or syncPlayerVariables runs.
 */
package net.valnotra.badjoke.network;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.Supplier;

import net.valnotra.badjoke.scare.Events;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class BadJokeModVariables {
    /**
     * Attachment ids fall under the joke namespace.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "joke");
    /**
     * serializable saves the attachment with the player through PlayerVariables' NBT methods.
     * copyOnDeath carries every field over to the respawned player, so reputation and timers
     * survive death.
     */
    public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
            () -> AttachmentType.serializable(PlayerVariables::new).copyOnDeath().build());

    // on the mod bus (BadJokeMod); the class's other handlers are game events
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Client and server must register these payloads with the same version string for them to
        // be accepted.
        final PayloadRegistrar registrar = event.registrar("1");
        // playToClient means both messages travel only from server to client, and the server never
        // reads them.
        registrar.playToClient(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
        registrar.playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
    }

    // Re-send the player's and the world's variables whenever the client may have lost them
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        syncAll(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
        syncAll(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        syncAll(event.getEntity());
    }

    /**
     * The instanceof check limits sending to server-side players. Player data goes first, then
     * world data, each as its own packet.
     */
    private static void syncAll(Player entity) {
        if (entity instanceof ServerPlayer player) {
            player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
            // MapVariables.get reads the overworld's storage for any server level, so the world
            // data sent is the same in every dimension.
            PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(MapVariables.get(player.level())));
        }
    }

    public static class MapVariables extends SavedData {
        public static final String DATA_NAME = "joke_mapvars";
        /**
         * These public fields are changed in place. syncData marks them for saving and pushes them
         * to clients.
         */
        public boolean begin = false;
        public float event_rate = 1.0f;
        public boolean safe_mode = false;
        public boolean screamer_mode = false;
        public boolean ai_mode = false;
        public int death_counter = 0;
        public int blood_moon = 0;

        /**
         * Builds a default instance and overwrites it from the tag. The storage factory uses it on
         * disk load, and the network decoder uses it too.
         */
        public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
            MapVariables data = new MapVariables();
            data.read(tag, lookupProvider);
            return data;
        }

        public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
            begin = nbt.getBoolean("begin");
            // Missing keys read as false or 0 through the getters, which would set event_rate to
            // 0. The contains check keeps 1.0 instead, e.g. for a tag with no event_rate entry.
            event_rate = nbt.contains("event_rate") ? nbt.getFloat("event_rate") : 1.0f;
            safe_mode = nbt.getBoolean("safe_mode");
            screamer_mode = nbt.getBoolean("screamer_mode");
            ai_mode = nbt.getBoolean("ai_mode");
            death_counter = nbt.getInt("death_counter");
            blood_moon = nbt.getInt("blood_moon");
        }

        @Override
        public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
            nbt.putBoolean("begin", begin);
            nbt.putFloat("event_rate", event_rate);
            nbt.putBoolean("safe_mode", safe_mode);
            nbt.putBoolean("screamer_mode", screamer_mode);
            nbt.putBoolean("ai_mode", ai_mode);
            nbt.putInt("death_counter", death_counter);
            nbt.putInt("blood_moon", blood_moon);
            return nbt;
        }

        /**
         * Marking dirty makes the storage write the data on its next save. The packet goes to
         * every connected player, not only those in this world, and on a client level only the
         * dirty mark is set.
         */
        public void syncData(LevelAccessor world) {
            this.setDirty();
            if (world instanceof ServerLevel)
                PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(this));
        }

        /**
         * The single client-side copy. SavedDataSyncMessage.handleData overwrites its fields in
         * place, so code holding this reference sees new values after each sync.
         */
        static MapVariables clientSide = new MapVariables();

        /**
         * Any ServerLevel resolves to the overworld's storage, so every dimension shares one
         * instance. computeIfAbsent loads it from disk, or creates defaults on first use, and then
         * caches it. Any other accessor, such as a client level, gets clientSide.
         */
        public static MapVariables get(LevelAccessor world) {
            if (world instanceof ServerLevel level) {
                return level.getServer().getLevel(Level.OVERWORLD).getDataStorage()
                        .computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
            } else {
                return clientSide;
            }
        }
    }

    public record SavedDataSyncMessage(MapVariables data) implements CustomPacketPayload {
        public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "saved_data_sync"));
        /**
         * The wire form is the same NBT that save writes to disk, read back through load. A new
         * field therefore needs adding only to save and read.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of(
                (RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess())),
                (RegistryFriendlyByteBuf buffer) -> new SavedDataSyncMessage(MapVariables.load(buffer.readNbt(), buffer.registryAccess())));

        @Override
        public Type<SavedDataSyncMessage> type() {
            return TYPE;
        }

        public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
            // enqueueWork runs the copy on the client's main thread. The decoded data is saved to
            // a tag and read into clientSide rather than replacing it, which keeps the shared
            // instance.
            context.enqueueWork(() -> {
                HolderLookup.Provider provider = context.player().level().registryAccess();
                MapVariables.clientSide.read(message.data.save(new CompoundTag(), provider), provider);
            });
        }
    }

    public static class PlayerVariables implements INBTSerializable<CompoundTag> {
        public enum Reputation {
            BAD, NORMAL, GOOD
        }

        public float reputation = 0;
        public int phone_timer = 0;
        public int event_timer = 0;
        public int max_time = 0;
        public int max_time_phone = 0;
        public int phone_saver = 0;
        public int personal_cooldown = 0;
        public PhonePhrases phrase = PhonePhrases.Empty;
        public Set<PhonePhrases> seen = EnumSet.noneOf(PhonePhrases.class);
        public Events cur_event = Events.EmptyEvent;
        public BlockPos oldPos = BlockPos.ZERO;
        public int step_counter = 0;
        public boolean break_event = false;
        public boolean blaze_event = false;
        public boolean isCalling = false;
        public int amulet_counter = 0;
        public int repCooldown = 0;
        public float repInfluence = 0;
        public int sameKillStreak = 0;
        public String lastKilledType = "";
        public int sleep_stamina = 0;
        public boolean have_stamina = false;
        public boolean sleep_wait = false;
        public boolean screen_filter = false;
        public boolean first_in_world = true;

        /**
         * Below 0 is BAD, 0 up to but not including 2 is NORMAL, and 2 or above is GOOD. For
         * example, -0.5 gives BAD, 1.9 gives NORMAL and 2.0 gives GOOD.
         */
        public Reputation defineReputation() {
            if (reputation < 0)
                return Reputation.BAD;
            if (reputation < 2)
                return Reputation.NORMAL;
            return Reputation.GOOD;
        }

        public Component repToString(Reputation rep) {
            // The switch expression must cover every constant, so adding one to Reputation
            // requires a case here.
            return switch (rep) {
                case BAD -> Component.translatable("reputation.bad");
                case NORMAL -> Component.translatable("reputation.normal");
                case GOOD -> Component.translatable("reputation.good");
            };
        }

        @Override
        public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
            CompoundTag nbt = new CompoundTag();
            nbt.putFloat("reputation", reputation);
            nbt.putInt("phone_timer", phone_timer);
            nbt.putInt("event_timer", event_timer);
            nbt.putInt("max_time", max_time);
            nbt.putInt("max_time_phone", max_time_phone);
            nbt.putInt("phone_saver", phone_saver);
            nbt.putInt("personal_cooldown", personal_cooldown);
            // Enums are stored by constant name, not ordinal. Reordering constants keeps saves
            // valid, but renaming one makes old data fall back on load.
            nbt.putString("phrase", phrase.name());
            ListTag seenList = new ListTag();
            for (PhonePhrases p : seen)
                seenList.add(StringTag.valueOf(p.name()));
            nbt.put("seen", seenList);
            nbt.putString("cur_event", cur_event.name());
            // asLong packs the block position into one long, and BlockPos.of unpacks it on load.
            nbt.putLong("oldPos", oldPos.asLong());
            nbt.putInt("step_counter", step_counter);
            nbt.putBoolean("break_event", break_event);
            nbt.putBoolean("blaze_event", blaze_event);
            nbt.putBoolean("isCalling", isCalling);
            nbt.putInt("amulet_counter", amulet_counter);
            nbt.putInt("repCooldown", repCooldown);
            nbt.putFloat("repInfluence", repInfluence);
            nbt.putInt("sameKillStreak", sameKillStreak);
            nbt.putString("lastKilledType", lastKilledType);
            nbt.putInt("sleep_stamina", sleep_stamina);
            nbt.putBoolean("have_stamina", have_stamina);
            nbt.putBoolean("sleep_wait", sleep_wait);
            nbt.putBoolean("screen_filter", screen_filter);
            nbt.putBoolean("first_in_world", first_in_world);
            return nbt;
        }

        @Override
        public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
            // Missing numeric and boolean keys read as 0 or false.
            reputation = nbt.getFloat("reputation");
            phone_timer = nbt.getInt("phone_timer");
            event_timer = nbt.getInt("event_timer");
            max_time = nbt.getInt("max_time");
            max_time_phone = nbt.getInt("max_time_phone");
            phone_saver = nbt.getInt("phone_saver");
            personal_cooldown = nbt.getInt("personal_cooldown");
            phrase = byName(PhonePhrases.class, nbt.getString("phrase"), PhonePhrases.Empty);
            // seen is replaced before reading, so deserializing into an existing object, as the
            // client sync does, leaves no stale entries behind.
            seen = EnumSet.noneOf(PhonePhrases.class);
            // Asking for string entries yields an empty list when the key is missing or holds
            // another list type.
            ListTag seenList = nbt.getList("seen", Tag.TAG_STRING);
            for (int i = 0; i < seenList.size(); i++) {
                // Names with no matching constant are dropped rather than stored as a fallback.
                PhonePhrases p = byName(PhonePhrases.class, seenList.getString(i), null);
                if (p != null)
                    seen.add(p);
            }
            cur_event = byName(Events.class, nbt.getString("cur_event"), Events.EmptyEvent);
            oldPos = BlockPos.of(nbt.getLong("oldPos"));
            step_counter = nbt.getInt("step_counter");
            break_event = nbt.getBoolean("break_event");
            blaze_event = nbt.getBoolean("blaze_event");
            isCalling = nbt.getBoolean("isCalling");
            amulet_counter = nbt.getInt("amulet_counter");
            repCooldown = nbt.getInt("repCooldown");
            repInfluence = nbt.getFloat("repInfluence");
            sameKillStreak = nbt.getInt("sameKillStreak");
            lastKilledType = nbt.getString("lastKilledType");
            sleep_stamina = nbt.getInt("sleep_stamina");
            have_stamina = nbt.getBoolean("have_stamina");
            sleep_wait = nbt.getBoolean("sleep_wait");
            screen_filter = nbt.getBoolean("screen_filter");
            // first_in_world defaults to true when the key is absent, unlike the other booleans,
            // so only a stored false turns it off.
            first_in_world = !nbt.contains("first_in_world") || nbt.getBoolean("first_in_world");
        }

        /**
         * Enum.valueOf throws IllegalArgumentException for a name with no matching constant,
         * including the value read from a missing key. That case returns fallback, which may be
         * null.
         */
        private static <E extends Enum<E>> E byName(Class<E> type, String name, E fallback) {
            try {
                return Enum.valueOf(type, name);
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }

        /**
         * Sends the whole object to that player only. Called with a non-server entity, it does
         * nothing.
         */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer)
                PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
        }
    }

    public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
        public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "player_variables_sync"));
        public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
                (RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())),
                (RegistryFriendlyByteBuf buffer) -> {
                    // The decoder fills a fresh PlayerVariables and never touches a live player's
                    // data.
                    PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
                    message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
                    return message;
                });

        @Override
        public Type<PlayerVariablesSyncMessage> type() {
            return TYPE;
        }

        public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
            // On the client's main thread, the decoded values are copied into the client player's
            // own attachment through an NBT round trip. This overwrites every field, including
            // seen, which deserializeNBT replaces.
            context.enqueueWork(() -> {
                HolderLookup.Provider provider = context.player().level().registryAccess();
                context.player().getData(PLAYER_VARIABLES).deserializeNBT(provider, message.data.serializeNBT(provider));
            });
        }
    }
}
