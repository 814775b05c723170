// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
