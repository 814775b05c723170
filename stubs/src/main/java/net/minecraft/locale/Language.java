// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// en_us: every assets/<ns>/lang/en_us.json on the class path, read once with gson
public class Language {
    private static Language instance;
    private final Map<String, String> storage = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        // Reads only the minecraft and joke namespaces from the class path; when a key appears in
        // both, the joke file's value wins because it is read last.
        for (String ns : new String[]{"minecraft", "joke"}) {
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet())
                            storage.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read lang file", e);
            }
        }
    }

    public String getOrDefault(String key) { return storage.getOrDefault(key, key); }
}
