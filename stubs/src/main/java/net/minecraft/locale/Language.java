// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** en_us: every assets/<ns>/lang/en_us.json on the class path, read once with gson. */
public class Language {
    private static Language instance;
    private final Map<String, String> storage;

    private Language(Map<String, String> storage) {
        this.storage = storage;
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language(load());
        return instance;
    }

    /** Forgets the loaded lines (reloaded on next use). */
    public static synchronized void reload() {
        instance = null;
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Language.class.getClassLoader();
        for (String ns : new String[]{"minecraft", "joke"}) {
            try {
                Enumeration<URL> urls = cl.getResources("assets/" + ns + "/lang/en_us.json");
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream()) {
                        JsonObject obj = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> e : obj.entrySet())
                            if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read lang file", e);
            }
        }
        return map;
    }

    public String getOrDefault(String key) { return storage.getOrDefault(key, key); }
    public String getOrDefault(String key, String defaultValue) { return storage.getOrDefault(key, defaultValue); }
    public boolean has(String key) { return storage.containsKey(key); }
}
