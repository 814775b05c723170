// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.*;

/**
 * Picks up nearby items in its own tick, sleeps under fewer rules and keeps game mode, recipes and
 * flags in its save tag, a narrow part of the game's server player.
 */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode;
    public ServerGamePacketListenerImpl connection;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private boolean seenCredits;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, BlockPos.ZERO, 0f, gameProfile);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        this.connection = new ServerGamePacketListenerImpl(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override protected int getPermissionLevel() { return server.getProfilePermissions(getGameProfile()); }
    @Override public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    public ServerRecipeBook getRecipeBook() { return recipeBook; }

    public int awardRecipesByKey(List<ResourceLocation> recipes) {
        int n = 0;
        for (ResourceLocation id : recipes) if (!recipeBook.contains(id)) { recipeBook.add(id); n++; standin.Trace.event("recipe unlocked " + id); }
        return n;
    }

    @Override public void sendSystemMessage(Component component) { sendSystemMessage(component, false); }

    /**
     * Writes the text to the trace instead of sending a chat packet to the client.
     */
    public void sendSystemMessage(Component component, boolean bypassHiddenChat) { standin.Trace.chat(component.getString()); }

    @Override
    public void tick() {
        super.tick();
        if (isSpectator() || !isAlive()) return;
        for (ItemEntity item : serverLevel().itemsNear(this, 1.0)) {
            if (item.isRemoved() || item.hasPickUpDelay()) continue;
            ItemEntityPickupEvent.Pre pre = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(this, item));
            if (pre.canPickup() == TriState.FALSE) continue;
            ItemStack stack = item.getItem();
            ItemStack before = stack.copy();
            getInventory().add(stack);
            if (stack.getCount() != before.getCount()) {
                NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Post(this, item));
            }
            if (stack.isEmpty()) item.discard();
        }
    }

    @Override
    public void die(DamageSource cause) {
        boolean wasDead = dead;
        super.die(cause);
        // Always broadcasts the death message, with no check of the showDeathMessages game rule
        // that the game makes.
        if (!wasDead && dead) server.getPlayerList().broadcastSystemMessage(cause.getLocalizedDeathMessage(this), false);
    }

    @Override protected void tickDeath() { deathTime++; }

    // respawn: the host brings the same player object back (that == this) instead of making a new one
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        dead = false;
        deathTime = 0;
        setHealth(getMaxHealth());
        setPose(net.minecraft.world.entity.Pose.STANDING);
        net.neoforged.neoforge.attachment.AttachmentInternals.copyPlayerAttachments(that, this, keepEverything);
    }

    public boolean drop(boolean fullStack) {
        ItemEntity e = drop(getInventory().removeFromSelected(fullStack), false, true);
        if (e != null) NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.item.ItemTossEvent(e, this));
        return e != null;
    }

    public void doCloseContainer() { closeContainer(); }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
        ServerLevel old = serverLevel();
        if (newLevel == old) {
            moveTo(x, y, z, yaw, pitch);
            old.getChunkSource().chunkMap.refresh();
            return;
        }
        old.removePlayerImmediately(this, Entity.RemovalReason.CHANGED_DIMENSION);
        setLevel(newLevel);
        moveTo(x, y, z, yaw, pitch);
        newLevel.addDuringTeleport(this);
        standin.Trace.event("dimension " + newLevel.dimension().location() + " @" + blockPosition().getX() + "," + blockPosition().getY() + "," + blockPosition().getZ());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, old.dimension(), newLevel.dimension()));
    }

    @Override
    public void teleportTo(double x, double y, double z) { teleportTo(serverLevel(), x, y, z, getYRot(), getXRot()); }

    @Override
    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        // Only the daytime, already-sleeping and dead checks apply here; the game also refuses a
        // bed that is too far, obstructed or near monsters.
        if (isSleeping() || !isAlive()) return Either.left(BedSleepingProblem.OTHER_PROBLEM);
        if (level().isDay()) return Either.left(BedSleepingProblem.NOT_POSSIBLE_NOW);
        Either<BedSleepingProblem, Unit> r = super.startSleepInBed(pos);
        serverLevel().updateSleepingPlayerList();
        return r;
    }

    @Override
    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        if (!isSleeping()) return;
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
        super.stopSleepInBed(wakeImmediately, updateLevelForSleepingPlayers);
        serverLevel().updateSleepingPlayerList();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("playerGameType", gameMode.getGameModeForPlayer().getId());
        tag.put("recipeBook", recipeBook.toNbt());
        tag.putString("Dimension", level().dimension().location().toString());
        tag.putBoolean("seenCredits", seenCredits);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("playerGameType")) {
            for (GameType t : GameType.values()) if (t.getId() == tag.getInt("playerGameType")) gameMode.changeGameModeForPlayer(t);
        }
        recipeBook.fromNbt(tag.getCompound("recipeBook"));
        seenCredits = tag.getBoolean("seenCredits");
    }
}
