// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animatable;

// One animatable shared by every instance (items, armour); stacks are told apart by an id.
public interface SingletonGeoAnimatable extends GeoAnimatable {
    @Override
    default double getTick(Object object) { return 0; }
}
