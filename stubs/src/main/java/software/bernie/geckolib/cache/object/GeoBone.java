// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private float rotX;

    /**
     * Every argument is dropped; GeckoLib stores them.
     */
    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Boolean reset) {
    }

    public float getRotX() { return rotX; }
    public void setRotX(float xRot) { this.rotX = xRot; }
}
