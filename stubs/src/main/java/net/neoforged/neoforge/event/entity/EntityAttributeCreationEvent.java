// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
    /** Stand-in: every supplier put by any posting of this event, for the world stubs to read (DefaultAttributes). */
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();

    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    public EntityAttributeCreationEvent() {
        this(new LinkedHashMap<>());
    }

    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (this.map.put(entity, map) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        ATTRIBUTES.put(entity, map);
    }

    public boolean has(EntityType<? extends LivingEntity> entityType) { return map.containsKey(entityType); }

    public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getMap() { return map; }
}
