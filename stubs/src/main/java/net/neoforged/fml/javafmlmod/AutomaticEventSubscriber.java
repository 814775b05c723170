// Stand-in for NeoForge 21.1 (not the real library): finds @EventBusSubscriber classes and registers them.
package net.neoforged.fml.javafmlmod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;

public final class AutomaticEventSubscriber {
    private AutomaticEventSubscriber() {
    }

    // every class under rootPackage (in class directories) with @EventBusSubscriber for the current Dist: its static
    // @SubscribeEvent methods go on the bus it names (gameBus unless MOD); returns those classes
    public static List<Class<?>> inject(String rootPackage, IEventBus modBus, IEventBus gameBus) {
        ClassLoader loader = AutomaticEventSubscriber.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(rootPackage.replace('.', '/')))) {
                walk(new File(url.toURI()), rootPackage, names);
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : names) {
            if (name.contains(".mixin.")) continue; // mixin classes must never be loaded directly
            Class<?> cls;
            EventBusSubscriber ann;
            Method[] methods;
            try {
                cls = Class.forName(name, false, loader);
                ann = cls.getAnnotation(EventBusSubscriber.class);
                // Only the Dist list is checked and modid is never read, while NeoForge skips a
                // subscriber whose modid, which defaults to the loading mod's own, names another
                // mod.
                if (ann == null || !Arrays.asList(ann.value()).contains(FMLEnvironment.dist)) continue;
                methods = cls.getDeclaredMethods();
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("[stand-in] cannot read subscriber " + name + ": " + e);
                continue;
            }
            for (Method m : methods) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || !Modifier.isStatic(m.getModifiers())) continue;
                ((EventBus) (ann.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus)).addMethod(m, null, sub.priority());
            }
            found.add(cls);
        }
        return found;
    }

    private static void walk(File dir, String pkg, TreeSet<String> names) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) walk(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }
}
