// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

/** A kind of data stored per holder (entity): a default value maker, and whether it is saved and kept on death. */
public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValueSupplier;
    final boolean serializable;
    final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueSupplier = builder.defaultValueSupplier;
        this.serializable = builder.serializable;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
        return new Builder<>(holder -> defaultValueSupplier.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValueConstructor) {
        return new Builder<>(defaultValueConstructor);
    }

    /** An attachment saved through its INBTSerializable methods. */
    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
        Builder<T> b = builder(defaultValueSupplier);
        b.serializable = true;
        return b;
    }

    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Function<IAttachmentHolder, T> defaultValueConstructor) {
        Builder<T> b = builder(defaultValueConstructor);
        b.serializable = true;
        return b;
    }

    public boolean isSerializable() { return serializable; }
    public boolean copyOnDeath() { return copyOnDeath; }

    public T createDefault(IAttachmentHolder holder) { return defaultValueSupplier.apply(holder); }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        private boolean serializable;
        private boolean copyOnDeath;

        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) {
            this.defaultValueSupplier = defaultValueSupplier;
        }

        /** Keep the data when a player dies and respawns (only for serializable types, as NeoForge). */
        public Builder<T> copyOnDeath() {
            if (!serializable) throw new IllegalStateException("copyOnDeath requires a serializer");
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
