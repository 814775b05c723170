// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import net.neoforged.api.distmarker.Dist;

// no bus(): listeners go to the bus their event type belongs to (as late NeoForge 21.1)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    String modid() default "";
    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
