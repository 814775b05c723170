/*
 * A passive mob that strolls and watches players within 8 blocks. Right-clicking it on the server
 * does two things: it opens a merchant menu and sends that player's client
 * VillagerGUISenderPayload(true). Later, the static fire method swaps every such mob near a given
 * player for a ScaryJokeEntity aimed at that player. Both paths act only on the server, checked
 * through ServerPlayer and ServerLevel.
 */
package net.valnotra.badjoke.entity;

import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.network.payloads.VillagerGUISenderPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

// Looks like a villager; trading with it opens an empty trade screen over which FakeVillagerOverlay fades in the smile
public class FakeVillagerEntity extends PathfinderMob {

    public FakeVillagerEntity(EntityType<FakeVillagerEntity> type, Level world) {
        super(type, world);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 8f));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.6));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.5)
                .add(Attributes.MAX_HEALTH, 20);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The menu is opened before the payload is sent. The client therefore receives the
            // open-screen packet first, and the trade screen is already up when the payload
            // arrives.
            serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new MerchantMenu(id, inventory), getDisplayName()));
            PacketDistributor.sendToPlayer(serverPlayer, new VillagerGUISenderPayload(true));
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the click counts
        // as handled on both sides.
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    // FakeVillagerPayload (the overlay is over): the fake villagers near the player turn into a ScaryJoke hunting them
    public static void fire(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel level)) return;
        // The search area is the player's hitbox grown by 16 blocks on each side, which is a box,
        // not a sphere. A villager 16 blocks off on both x and z, about 22.6 blocks away, is still
        // caught.
        for (FakeVillagerEntity villager : level.getEntitiesOfClass(FakeVillagerEntity.class, player.getBoundingBox().inflate(16))) {
            ScaryJokeEntity joke = ModEntities.SCARE_JOKE.get().create(level);
            // When create returns null nothing spawns, yet the villager is still discarded below.
            if (joke != null) {
                joke.moveTo(villager.getX(), villager.getY(), villager.getZ(), villager.getYRot(), 0f);
                // The target is set before the joke joins the level, so it hunts this player from
                // its first tick.
                joke.setTarget(player);
                level.addFreshEntity(joke);
            }
            villager.discard();
        }
    }
}
