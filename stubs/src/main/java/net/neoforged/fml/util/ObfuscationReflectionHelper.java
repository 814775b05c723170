// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    /** Real reflective read of a (private) field by name, looked up from classToAccess up its superclasses. */
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String fieldName) {
        for (Class<?> c = classToAccess; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return (T) f.get(instance);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new UnableToAccessFieldException(e);
            }
        }
        throw new UnableToFindFieldException(new NoSuchFieldException(fieldName + " in " + classToAccess.getName()));
    }

    public static class UnableToAccessFieldException extends RuntimeException {
        public UnableToAccessFieldException(Exception e) { super(e); }
    }

    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(Exception e) { super(e); }
    }
}
