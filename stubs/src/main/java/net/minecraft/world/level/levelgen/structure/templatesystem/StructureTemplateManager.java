// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.InputStream;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> structureRepository = new HashMap<>();

    public Optional<StructureTemplate> get(ResourceLocation id) {
        return structureRepository.computeIfAbsent(id, this::tryLoad);
    }

    private Optional<StructureTemplate> tryLoad(ResourceLocation id) {
        for (String folder : new String[]{"structure", "structures"}) {
            String path = "data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".nbt";
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = StructureTemplateManager.class.getClassLoader();
            try (InputStream in = cl.getResourceAsStream(path)) {
                // This stub only checks that the file exists on the classpath and returns a
                // template holding no blocks, unlike Minecraft, which reads the file's contents.
                if (in != null) return Optional.of(new StructureTemplate(id));
            } catch (java.io.IOException ignored) {
            }
        }
        return Optional.empty();
    }
}
