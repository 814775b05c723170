// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.internal;

import java.util.List;
import java.util.function.BiConsumer;

// the version lines the title screen draws in its bottom-left corner
public class BrandingControl {
    /**
     * Fixed text; NeoForge computes these lines.
     */
    private static final List<String> BRANDINGS = List.of("Minecraft 1.21.1 (stand-in)", "NeoForge 21.1 (stand-in)", "1 mod loaded");

    public static void forEachLine(boolean includeMC, boolean reverse, BiConsumer<Integer, String> lineConsumer) {
        List<String> lines = includeMC ? BRANDINGS : BRANDINGS.subList(1, BRANDINGS.size());
        for (int i = 0; i < lines.size(); i++) {
            lineConsumer.accept(i, lines.get(reverse ? lines.size() - 1 - i : i));
        }
    }
}
