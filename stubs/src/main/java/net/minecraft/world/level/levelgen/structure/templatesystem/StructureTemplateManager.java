// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/** Finds data/<ns>/structure/<path>.nbt (or the older structures/ folder) on the classpath; any file content will do. */
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> structureRepository = new HashMap<>();

    public Optional<StructureTemplate> get(ResourceLocation id) {
        return structureRepository.computeIfAbsent(id, this::tryLoad);
    }

    public StructureTemplate getOrCreate(ResourceLocation id) {
        return get(id).orElseGet(() -> {
            StructureTemplate t = new StructureTemplate(id);
            structureRepository.put(id, Optional.of(t));
            return t;
        });
    }

    private Optional<StructureTemplate> tryLoad(ResourceLocation id) {
        for (String folder : new String[]{"structure", "structures"}) {
            String path = "data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".nbt";
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = StructureTemplateManager.class.getClassLoader();
            try (InputStream in = cl.getResourceAsStream(path)) {
                if (in != null) return Optional.of(new StructureTemplate(id));
            } catch (java.io.IOException ignored) {
                // treated as missing
            }
        }
        return Optional.empty();
    }
}
