/*
 * Describes a positioned 2D sprite object with an immutable texture key, frame count and frame
 * rate. It also holds a runtime texture override, which is allowed only when the sprite is not
 * animated, plus collision, interaction, visibility and prompt settings. The fluent setters return
 * the subclass type T so calls can be chained. Texture overrides raise a version counter and a
 * dirty flag, and a consumer clears the flag through consumeTextureChangeFlag. at() makes a placed
 * clone through the subclass's copy() and copyBasePropsTo.
 */
package net.valnotra.badjoke.game;

import java.util.Objects;

import net.minecraft.world.phys.Vec2;

public abstract class Billboard<T extends Billboard<T>> {

    protected double x, y;

    private final String key;
    private final int frames;
    private final double fps;

    /**
     * The override, version and dirty flag are volatile so readers see changes made inside the
     * synchronized texture setters without taking the lock. effKey prefers the override over the
     * base key.
     */
    private volatile String rtKey = null;
    private volatile int appearanceVersion = 0;
    private volatile boolean texDirty = false;

    private boolean solid = false;
    private double  halfX = 0.3, halfY = 0.3;
    private boolean canInteract = false;
    private boolean hidden = false;
    private String prompt = "Взаимодействовать";

    protected Billboard(String key, int frames, double fps) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("Billboard key must not be null/empty");
        if (frames < 1) throw new IllegalArgumentException("frames must be >= 1");
        if (fps < 0) throw new IllegalArgumentException("fps must be >= 0");
        this.key = key;
        this.frames = frames;
        this.fps = fps;
    }

    public final String key()  { return key; }
    public final int frames()  { return frames; }
    public final double fps()  { return fps; }
    public String effKey()     { return (rtKey != null) ? rtKey : key; }
    public int appearanceVersion() { return appearanceVersion; }
    /**
     * Static means at most one frame or a non-positive rate. For example, frames 4 with fps 0
     * counts as static, so a texture override is permitted.
     */
    public boolean isStatic()  { return frames <= 1 || fps <= 0.0; }

    @SuppressWarnings("unchecked")
    public synchronized T setTexture(String newKey) {
        if (!isStatic()) {
            throw new IllegalStateException("Dynamic texture is allowed only for static billboards (frames==1 || fps==0).");
        }
        if (newKey == null || newKey.isEmpty()) {
            throw new IllegalArgumentException("newKey must not be null/empty");
        }
        if (!Objects.equals(this.rtKey, newKey)) {
            this.rtKey = newKey;
            this.appearanceVersion++;
            this.texDirty = true;
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public synchronized T resetTexture() {
        if (this.rtKey != null) {
            this.rtKey = null;
            this.appearanceVersion++;
            this.texDirty = true;
        }
        return (T) this;
    }

    /**
     * Several texture changes before one call still yield a single true. After that it returns
     * false until the next change.
     */
    public boolean consumeTextureChangeFlag() {
        if (this.texDirty) {
            this.texDirty = false;
            return true;
        }
        return false;
    }
    public boolean isTextureDirty() { return texDirty; }

    public final double getX() { return x; }
    public final double getY() { return y; }
    /**
     * Coordinates are narrowed from double to float here, so very large or very precise positions
     * lose precision in the Vec2.
     */
    public final Vec2 getPos() { return new Vec2((float)x, (float)y); }

    public final boolean isSolid() { return solid; }
    public final double boxHalfX() { return halfX; }
    public final double boxHalfY() { return halfY; }
    public final boolean canInteract() { return canInteract; }
    public final boolean isHidden() { return hidden; }
    public String prompt() { return prompt; }

    @SuppressWarnings("unchecked")
    public T solid(boolean v) { this.solid = v; return (T) this; }

    @SuppressWarnings("unchecked")
    public T box(double halfX, double halfY) { this.halfX = halfX; this.halfY = halfY; return (T) this; }

    @SuppressWarnings("unchecked")
    public T interactable(boolean v) { this.canInteract = v; return (T) this; }

    @SuppressWarnings("unchecked")
    public T hidden(boolean v) { this.hidden = v; return (T) this; }

    @SuppressWarnings("unchecked")
    public T prompt(String p) { this.prompt = p; return (T) this; }

    public void onInteract(InteractionCtx ctx) {}
    public void update(double dt, double px, double py) {}
    @SuppressWarnings("unchecked")
    public Billboard at(Vec2 pos) {
        Billboard b = copy();
        b.x = pos.x; b.y = pos.y;
        copyBasePropsTo(b);
        return b;
    }

    protected abstract Billboard copy();
    /**
     * The clone inherits the override and its version but starts with a clear dirty flag, so it
     * does not report a texture change on creation.
     */
    protected final void copyBasePropsTo(Billboard b) {
        b.solid = this.solid;
        b.halfX = this.halfX;
        b.halfY = this.halfY;
        b.canInteract = this.canInteract;
        b.hidden = this.hidden;
        b.prompt = this.prompt;
        b.rtKey = this.rtKey;
        b.appearanceVersion = this.appearanceVersion;
        b.texDirty = false;
    }

    /**
     * Frames 1 and fps 0 make the result static, so setTexture is allowed on it.
     */
    public static Billboard ofStatic(String key) {
        return new SimpleBillboard(key, 1, 0.0);
    }
    public static Billboard ofAnimated(String key, int frames, double fps) {
        return new SimpleBillboard(key, frames, fps);
    }
    /**
     * Minimal concrete type whose copy() rebuilds itself from key, frames and fps, leaving
     * position and base settings to at().
     */
    private static final class SimpleBillboard extends Billboard {
        SimpleBillboard(String key, int frames, double fps) { super(key, frames, fps); }
        @Override protected Billboard copy() { return new SimpleBillboard(key(), frames(), fps()); }
    }

    public interface InteractionCtx {
        double playerX(); double playerY();
        void say(String text);
    }
}
