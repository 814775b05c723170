// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

// save and load of attachments (what NeoForge does inside Entity save)
public final class AttachmentInternals {
    private AttachmentInternals() {
    }

    // the attachments as a tag keyed by attachment type id (null if none)
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CompoundTag serializeAttachments(HolderLookup.Provider provider, IAttachmentHolder holder) {
        CompoundTag out = new CompoundTag();
        for (Map.Entry<AttachmentType<?>, Object> e : holder.getAttachmentMap().entrySet()) {
            out.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(e.getKey()).toString(), ((INBTSerializable) e.getValue()).serializeNBT(provider));
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void deserializeAttachments(HolderLookup.Provider provider, IAttachmentHolder holder, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            // An unknown key fails here; NeoForge logs it and skips it.
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            Object value = type.createDefault();
            ((INBTSerializable) value).deserializeNBT(provider, tag.get(key));
            holder.getAttachmentMap().put(type, value);
        }
    }

    // on respawn the player keeps only the attachments marked copyOnDeath (all of them when leaving the End);
    // the host keeps one player object, so from and to may be the same
    public static void copyPlayerAttachments(IAttachmentHolder from, IAttachmentHolder to, boolean keepEverything) {
        // The value objects are shared, not copied; NeoForge copies each one through the
        // attachment's copy handler.
        if (from != to) to.getAttachmentMap().putAll(from.getAttachmentMap());
        if (!keepEverything) to.getAttachmentMap().keySet().removeIf(type -> !type.copyOnDeath);
    }
}
