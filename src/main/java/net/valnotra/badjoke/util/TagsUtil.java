/*
 * Marks, checks and clears a fixed stun tag on entities. Null entities are ignored, and the tag is
 * only added or removed on the server side.
 */
package net.valnotra.badjoke.util;

import net.minecraft.world.entity.Entity;

public final class TagsUtil {
    public static final String TAG_STUN = "stun";

    public static void applyStunTag(Entity entity) {
        if (entity == null || entity.level().isClientSide()) return;
        entity.addTag(TAG_STUN);
    }

    public static boolean hasStunTag(Entity entity) {
        return entity != null && entity.getTags().contains(TAG_STUN);
    }

    public static void removeStunTag(Entity entity) {
        if (entity == null || entity.level().isClientSide()) return;
        entity.removeTag(TAG_STUN);
    }
}
