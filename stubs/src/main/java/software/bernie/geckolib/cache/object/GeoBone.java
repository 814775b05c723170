// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.cache.object;


public class GeoBone {
    public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Boolean reset) { }
    public float getRotX() { return 0; }
    public void setRotX(float xRot) { }
    protected GeoBone() { }
}
