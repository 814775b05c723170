// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public class DefaultAttributes {
    private static Map<EntityType<?>, AttributeSupplier> vanilla;

    private static Map<EntityType<?>, AttributeSupplier> vanilla() {
        if (vanilla == null) {
            vanilla = new HashMap<>();
            vanilla.put(EntityType.PLAYER, Player.createAttributes().build());
            // Only six vanilla types get defaults in this stub; the game has entries for every
            // living entity type.
            vanilla.put(EntityType.VILLAGER, Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5).build());
            vanilla.put(EntityType.CREEPER, Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25).build());
            // The game's zombie also has armor 2 and follow range 35.
            vanilla.put(EntityType.ZOMBIE, Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ATTACK_DAMAGE, 3).build());
            vanilla.put(EntityType.PIG, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.25).build());
            vanilla.put(EntityType.COW, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.MOVEMENT_SPEED, 0.2).build());
        }
        return vanilla;
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
        if (s == null) s = vanilla().get(type);
        if (s == null) throw new IllegalStateException("No attributes for " + type + " (EntityAttributeCreationEvent not posted?)");
        return s;
    }
}
