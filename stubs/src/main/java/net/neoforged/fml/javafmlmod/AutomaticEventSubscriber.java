// Stand-in for NeoForge 21.1 (not the real library): finds @EventBusSubscriber classes and registers them.
package net.neoforged.fml.javafmlmod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;

public final class AutomaticEventSubscriber {
    private AutomaticEventSubscriber() {
    }

    /**
     * Scans every class under rootPackage (mixin packages skipped) for @EventBusSubscriber matching the current Dist
     * and registers its static @SubscribeEvent methods: IModBusEvent parameters on modBus, others on gameBus.
     * Returns the registered classes.
     */
    public static List<Class<?>> inject(String rootPackage, IEventBus modBus, IEventBus gameBus) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = AutomaticEventSubscriber.class.getClassLoader();
        List<Class<?>> found = new ArrayList<>();
        for (String name : classNames(rootPackage, loader)) {
            if (name.contains(".mixin.")) continue; // mixin classes must never be loaded directly
            Class<?> cls;
            try {
                cls = Class.forName(name, false, loader);
            } catch (Throwable t) {
                continue;
            }
            EventBusSubscriber ann;
            Method[] methods;
            try {
                ann = cls.getAnnotation(EventBusSubscriber.class);
                if (ann == null || !Arrays.asList(ann.value()).contains(FMLEnvironment.dist)) continue;
                methods = cls.getDeclaredMethods();
            } catch (Throwable t) {
                System.err.println("[stand-in] cannot read subscriber " + name + ": " + t);
                continue;
            }
            for (Method m : methods) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
                boolean mod = IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]);
                ((EventBus) (mod ? modBus : gameBus)).addMethod(m, null, sub, cls);
            }
            found.add(cls);
        }
        return found;
    }

    /** Binary names of all classes under the package, from directories and jars on the class path. */
    public static List<String> classNames(String rootPackage, ClassLoader loader) {
        String path = rootPackage.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("file")) {
                    walk(new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)), rootPackage, names);
                } else if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(path + "/") && n.endsWith(".class"))
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        names.removeIf(n -> n.endsWith("package-info") || n.endsWith("module-info"));
        return new ArrayList<>(names);
    }

    private static void walk(File dir, String pkg, TreeSet<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, pkg + "." + f.getName(), names);
            else if (f.getName().endsWith(".class"))
                names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }
}
