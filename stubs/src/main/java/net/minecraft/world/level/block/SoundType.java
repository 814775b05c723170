// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.block;

/**
 * Keeps volume and pitch only, none of the game's sound events.
 */
public class SoundType {
    public static final SoundType EMPTY = new SoundType(1f, 1f);
    public static final SoundType WOOD = new SoundType(1f, 1f);
    public static final SoundType STONE = new SoundType(1f, 1f);
    public static final SoundType GRAVEL = new SoundType(1f, 1f);
    public static final SoundType GRASS = new SoundType(1f, 1f);
    public static final SoundType METAL = new SoundType(1f, 1.5f);
    public static final SoundType GLASS = new SoundType(1f, 1f);

    public final float volume;
    public final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
