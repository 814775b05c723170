// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
    String modid() default "";
    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
