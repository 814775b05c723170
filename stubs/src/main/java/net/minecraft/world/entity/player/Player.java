// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile gameProfile;
    private final Abilities abilities = new Abilities();
    protected FoodData foodData = new FoodData();
    public final net.minecraft.world.inventory.InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected int sleepCounter;
    private final java.util.Map<ResourceLocation, Integer> stats = new java.util.LinkedHashMap<>();
    private int experienceLevel;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.inventoryMenu = new net.minecraft.world.inventory.InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
        setUUID(gameProfile.getId());
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0f);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public void causeFoodExhaustion(float exhaustion) { if (!abilities.invulnerable && !level().isClientSide()) foodData.addExhaustion(exhaustion); }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * Always false here; in the game it is true for a player in spectator mode.
     */
    @Override public boolean isSpectator() { return false; }
    public boolean isTextFilteringEnabled() { return false; }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
    public boolean isSleepingLongEnough() { return isSleeping() && sleepCounter >= 100; }
    public int experienceLevel() { return experienceLevel; }

    @Override
    public void tick() {
        super.tick();
        if (isSleeping()) sleepCounter = Math.min(sleepCounter + 1, 100);
        else sleepCounter = 0;
        if (!level().isClientSide()) foodData.tick(this);
        inventory.tick();
    }

    // a blow with the bare hand: the player's attack damage
    public void attack(Entity target) {
        // Critical hits, enchantment bonus, knockback and attack-cooldown scaling play no part
        // here, unlike the game's attack.
        target.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    /**
     * Does nothing here; the game shows the message in chat or the action bar.
     */
    public void displayClientMessage(Component chatComponent, boolean actionBar) { }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        e.setPickUpDelay(40);
        // With dropAround the item gets no motion here; the game throws it in a random direction,
        // and a forward throw also gets a small random spread.
        if (!dropAround) e.setDeltaMovement(getLookAngle().scale(0.3));
        if (!level().isClientSide()) level().addFreshEntity(e);
        return e;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.getIndex(), stack);
            default -> { }
        }
    }

    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties props) {
        foodData.eat(props);
        return super.eat(level, food, props);
    }

    private int containerCounter;

    /**
     * Unlike the game, an open menu is replaced without being closed first, and opening is
     * reported through Trace and MENU_OPENED rather than sent to a client.
     */
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider provider) {
        if (provider == null) return java.util.OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return java.util.OptionalInt.empty();
        containerMenu = menu;
        standin.Trace.event("open menu " + provider.getDisplayName().getString());
        if (MENU_OPENED != null) MENU_OPENED.accept(this, menu, provider.getDisplayName());
        return java.util.OptionalInt.of(containerCounter);
    }

    public interface MenuOpened { void accept(Player player, AbstractContainerMenu menu, Component title); }
    public static MenuOpened MENU_OPENED;

    public void closeContainer() { containerMenu = inventoryMenu; }

    public void awardStat(ResourceLocation stat) { awardStat(stat, 1); }
    public void awardStat(ResourceLocation stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        // Always succeeds here; the game can refuse with one of the problems below, such as when
        // it is not night.
        startSleeping(pos);
        sleepCounter = 0;
        return Either.right(Unit.INSTANCE);
    }

    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        stopSleeping();
        sleepCounter = wakeImmediately ? 0 : 100;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.put("Inventory", inventory.save(new ListTag()));
        tag.putInt("SelectedItemSlot", inventory.selected);
        tag.putInt("foodLevel", foodData.getFoodLevel());
        tag.putFloat("foodSaturationLevel", foodData.getSaturationLevel());
        tag.putInt("XpLevel", experienceLevel);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inventory.load(tag.getList("Inventory", Tag.TAG_COMPOUND));
        inventory.selected = tag.getInt("SelectedItemSlot");
        if (tag.contains("foodLevel")) foodData.setFoodLevel(tag.getInt("foodLevel"));
        if (tag.contains("foodSaturationLevel")) foodData.setSaturation(tag.getFloat("foodSaturationLevel"));
        experienceLevel = tag.getInt("XpLevel");
    }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE;
    }
}
