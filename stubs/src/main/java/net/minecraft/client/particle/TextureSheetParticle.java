// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A quad particle that takes its picture from a sprite of the particle atlas. */
public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }

    public void pickSprite(SpriteSet sprite) { this.setSprite(sprite.get(this.random)); }

    public void setSpriteFromAge(SpriteSet sprite) {
        if (!this.removed) this.setSprite(sprite.get(this.age, this.lifetime));
    }

    @Override protected float getU0() { return this.sprite == null ? 0.0F : this.sprite.getU0(); }
    @Override protected float getU1() { return this.sprite == null ? 1.0F : this.sprite.getU1(); }
    @Override protected float getV0() { return this.sprite == null ? 0.0F : this.sprite.getV0(); }
    @Override protected float getV1() { return this.sprite == null ? 1.0F : this.sprite.getV1(); }
}
