// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

// The model's bones by name. No .geo.json is read here, so a bone is made on first request.
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();
    private final GeoModel<T> model;

    public AnimationProcessor(GeoModel<T> model) {
        this.model = model;
    }

    public GeoBone getBone(String boneName) {
        return bones.computeIfAbsent(boneName, n -> new GeoBone(null, n, false, 0.0, false, false));
    }

    public Collection<GeoBone> getRegisteredBones() { return bones.values(); }

    public void registerGeoBone(GeoBone bone) { bones.put(bone.getName(), bone); }
}
