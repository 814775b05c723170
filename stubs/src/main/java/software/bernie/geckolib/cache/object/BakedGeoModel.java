// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

// A loaded .geo.json model: its top-level bones (none in the stand-in).
public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) {
        return topLevelBones.stream().filter(b -> b.getName().equals(name)).findFirst();
    }
}
