// Stand-in for the launcher's part of Mixin (not NeoForge's loader): a Java agent applying joke.mixins.json.
package standin.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

// Start with -javaagent:<agent jar>; classes then get the mod's mixins as they load.
public class MixinAgent {
    public static final String CONFIG = "joke.mixins.json";
    // Failures of the transformer (the JVM swallows them and loads the class unmodified) and Mixin's errors
    public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    // Classes that the transformer changed, in load order (e.g. "net.minecraft.world.entity.Mob")
    public static final List<String> TRANSFORMED = new CopyOnWriteArrayList<>();
    private static volatile boolean started;

    public static boolean isStarted() {
        return started;
    }

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        Mixins.addConfiguration(CONFIG);
        // The side is fixed to CLIENT rather than detected, so the config's server-only mixin list
        // is never applied.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        StandinMixinService service = (StandinMixinService) MixinService.getService();
        StandinMixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new Transformer(service.createTransformer()));
        started = true;
    }

    static final class Transformer implements ClassFileTransformer {
        private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
                "org/objectweb/", "standin/mixin/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
                "org/apache/maven/", "org/slf4j/", "io/netty/", "it/unimi/", "org/lwjgl/", "org/joml/",
                "com/google/", "org/jetbrains/", "org/intellij/"};
        private final IMixinTransformer transformer;

        Transformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            // Classes from the bootstrap loader and classes being redefined or retransformed are
            // always left unchanged.
            if (loader == null || className == null || redefined != null) return null;
            // the tests are no part of the game or the mod (Mixin refuses a non-mixin class in the mixin package)
            if (domain != null && domain.getCodeSource() != null && domain.getCodeSource().getLocation().getPath().endsWith("/test-classes/")) return null;
            for (String prefix : SKIP) {
                if (className.startsWith(prefix)) return null;
            }
            String name = className.replace('/', '.');
            try {
                byte[] out = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes);
                if (out == null || out == bytes) return null;
                TRANSFORMED.add(name);
                return out;
            } catch (Throwable t) {
                FAILURES.add(name + ": " + t);
                System.err.println("[standin mixin] failed to transform " + name + ": " + t);
                t.printStackTrace(System.err);
                return null;
            }
        }
    }
}
