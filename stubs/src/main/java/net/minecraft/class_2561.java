// Stand-in for the game: a text. A translatable text shows the en_us translation of its key from
// assets/<mod id>/lang/en_us.json of each mod found, or the key itself where there is none.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> EN_US = new HashMap<>();
    private final String key;

    static {
        try {
            for (URL mod : Collections.list(class_2561.class.getClassLoader().getResources("fabric.mod.json"))) {
                URL lang = class_2561.class.getResource("/assets/" + read(mod).get("id") + "/lang/en_us.json");
                if (lang != null) read(lang).forEach((k, v) -> EN_US.put(k.toString(), v.toString()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private class_2561(String key) {
        this.key = key;
    }

    private static Map<?, ?> read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String getString() {
        return EN_US.getOrDefault(key, key);
    }
}
