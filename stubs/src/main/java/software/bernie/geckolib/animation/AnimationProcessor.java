// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

// The model's bones by name. No .geo.json is read here, so a bone is made on first request.
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public GeoBone getBone(String boneName) {
        // GeckoLib returns null for unknown bones.
        return bones.computeIfAbsent(boneName, name -> new GeoBone(null, name, false, 0.0, false, false));
    }
}
