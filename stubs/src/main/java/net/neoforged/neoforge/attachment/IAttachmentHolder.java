// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.Map;
import java.util.function.Supplier;

public interface IAttachmentHolder {
    // stand-in: the holder's own attachment map (Entity keeps one per instance)
    Map<AttachmentType<?>, Object> getAttachmentMap();

    // made from the type's default on first ask
    @SuppressWarnings("unchecked")
    default <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) getAttachmentMap().computeIfAbsent(type.get(), AttachmentType::createDefault);
    }
}
