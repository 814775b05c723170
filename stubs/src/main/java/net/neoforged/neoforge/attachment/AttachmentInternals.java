// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Save/load and death copy of attachments (what NeoForge does inside Entity save and PlayerList.respawn). */
public final class AttachmentInternals {
    private AttachmentInternals() {
    }

    /** The serializable attachments as a tag keyed by attachment type id (null if none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CompoundTag serializeAttachments(HolderLookup.Provider provider, IAttachmentHolder holder) {
        CompoundTag out = new CompoundTag();
        for (Map.Entry<AttachmentType<?>, Object> e : holder.getAttachmentMap().entrySet()) {
            if (!e.getKey().isSerializable()) continue;
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey());
            if (id == null) continue;
            Tag t = ((INBTSerializable) e.getValue()).serializeNBT(provider);
            if (t != null) out.put(id.toString(), t);
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deserializeAttachments(HolderLookup.Provider provider, IAttachmentHolder holder, CompoundTag tag) {
        if (tag == null) return;
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || !type.isSerializable()) continue;
            Object value = type.createDefault(holder);
            ((INBTSerializable) value).deserializeNBT(provider, tag.get(key));
            holder.getAttachmentMap().put(type, value);
        }
    }

    /** Copies attachments to a new entity (player respawn/dimension change): on death only copyOnDeath types. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void copyEntityAttachments(IAttachmentHolder from, IAttachmentHolder to, HolderLookup.Provider provider, boolean isDeath) {
        for (Map.Entry<AttachmentType<?>, Object> e : from.getAttachmentMap().entrySet()) {
            AttachmentType<?> type = e.getKey();
            if (!type.isSerializable() || (isDeath && !type.copyOnDeath())) continue;
            Object copy = type.createDefault(to);
            ((INBTSerializable) copy).deserializeNBT(provider, ((INBTSerializable) e.getValue()).serializeNBT(provider));
            to.getAttachmentMap().put(type, copy);
        }
    }
}
