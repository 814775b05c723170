// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

/** Data attachments; the holder (Entity) supplies the map through getAttachmentMap(). */
public interface IAttachmentHolder {
    /** Stand-in: the holder's own attachment map (Entity keeps one per instance). */
    default Map<AttachmentType<?>, Object> getAttachmentMap() {
        throw new UnsupportedOperationException(getClass().getName() + " holds no attachments");
    }

    default boolean hasAttachments() { return !getAttachmentMap().isEmpty(); }

    default boolean hasData(AttachmentType<?> type) { return getAttachmentMap().containsKey(type); }

    default <T> boolean hasData(Supplier<AttachmentType<T>> type) { return hasData(type.get()); }

    /** The data, made from the type's default on first ask. */
    @SuppressWarnings("unchecked")
    default <T> T getData(AttachmentType<T> type) {
        Map<AttachmentType<?>, Object> map = getAttachmentMap();
        Object v = map.get(type);
        if (v == null) {
            v = Objects.requireNonNull(type.createDefault(this), "attachment default is null");
            map.put(type, v);
        }
        return (T) v;
    }

    default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    @SuppressWarnings("unchecked")
    default <T> T setData(AttachmentType<T> type, T data) {
        return (T) getAttachmentMap().put(type, Objects.requireNonNull(data));
    }

    default <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    @SuppressWarnings("unchecked")
    default <T> T removeData(AttachmentType<T> type) { return (T) getAttachmentMap().remove(type); }

    default <T> T removeData(Supplier<AttachmentType<T>> type) { return removeData(type.get()); }
}
