// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

// all attachments here are serializable
public final class AttachmentType<T> {
    private final Supplier<T> defaultValueSupplier;
    final boolean copyOnDeath;

    private AttachmentType(Supplier<T> defaultValueSupplier, boolean copyOnDeath) {
        this.defaultValueSupplier = defaultValueSupplier;
        this.copyOnDeath = copyOnDeath;
    }

    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
        return new Builder<>(defaultValueSupplier);
    }

    public T createDefault() { return defaultValueSupplier.get(); }

    public static class Builder<T> {
        private final Supplier<T> defaultValueSupplier;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValueSupplier) {
            this.defaultValueSupplier = defaultValueSupplier;
        }

        public Builder<T> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(defaultValueSupplier, copyOnDeath); }
    }
}
