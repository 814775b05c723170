// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    public StructurePlaceSettings() { }
    public StructurePlaceSettings setIgnoreEntities(boolean ignoreEntities) { return null; }
    public StructurePlaceSettings setMirror(Mirror mirror) { return null; }
    public StructurePlaceSettings setRotation(Rotation rotation) { return null; }
}
