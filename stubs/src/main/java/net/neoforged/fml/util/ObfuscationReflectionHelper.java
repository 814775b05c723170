// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.util;


public class ObfuscationReflectionHelper {
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String fieldName) { return null; }
}
