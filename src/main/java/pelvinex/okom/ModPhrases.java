/*
 * Keeps the phrase list and the enabled flag in static fields that the rest of the mod reads and
 * edits only through these methods. load() fills them from the JSON file, first creating the file
 * with an empty list if it is missing. Each mutator changes memory first and then calls save().
 * getPhrases() hands out the live list, so the config screen sees every change at once.
 */
package pelvinex.okom;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Static store of kill phrases and the enabled flag, kept as JSON in
 * config/Onekill-OneMessage.json. Every mutator rewrites the whole file, unless load() failed.
 */
public class ModPhrases {
    private static final String CONFIG_FILE = "Onekill-OneMessage.json";
    private static final Gson GSON = new Gson();
    private static final Type LIST_TYPE = new TypeToken<List<String>>(){}.getType();
    private static List<String> phrases = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static boolean enabled = true;
    private static boolean loadFailed = false;

    /**
     * Missing keys keep the current values, and a JSON null for phrases keeps the current list.
     */
    public static void load() {
        try {
            Path configPath = getConfigPath();
            if (!Files.exists(configPath)) {
                // Files.newBufferedWriter does not create the config directory, so if that
                // directory is absent this throws and sets loadFailed.
                try (Writer writer = Files.newBufferedWriter(configPath)) {
                    writer.write("{\"phrases\":[],\"enabled\":true}");
                }
            }
            if (Files.exists(configPath)) {
                try (Reader reader = Files.newBufferedReader(configPath)) {
                    // Gson returns null for an empty file, which is why obj is checked before use.
                    JsonObject obj = GSON.fromJson(reader, JsonObject.class);
                    if (obj != null) {
                        if (obj.has("phrases")) {
                            List<String> loaded = GSON.fromJson(obj.get("phrases"), LIST_TYPE);
                            if (loaded != null) phrases = loaded;
                        }
                        if (obj.has("enabled")) {
                            // A non-primitive value throws here and lands in the catch below.
                            enabled = obj.get("enabled").getAsBoolean();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any IO or parse error is printed, whatever was already in memory stays as it was,
            // and save() leaves the unread file alone so its phrases are not lost.
            e.printStackTrace();
            loadFailed = true;
        }
    }

    public static void save() {
        // After a failed load, edits still change the lists in memory but are never written.
        if (loadFailed) return;
        try {
            Path configPath = getConfigPath();
            JsonObject obj = new JsonObject();
            obj.add("phrases", GSON.toJsonTree(phrases, LIST_TYPE));
            obj.addProperty("enabled", enabled);
            // The file is truncated and rewritten in full on each call.
            try (Writer writer = Files.newBufferedWriter(configPath)) {
                GSON.toJson(obj, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the list itself, not a copy, so callers that mutate it bypass save().
     */
    public static List<String> getPhrases() {
        return phrases;
    }

    /**
     * Duplicates and blank strings are accepted here; only the GUI filters out blanks.
     */
    public static void addPhrase(String phrase) {
        phrases.add(phrase);
        save();
    }

    /**
     * An out-of-range index is ignored, and nothing is saved.
     */
    public static void removePhrase(int index) {
        if (index >= 0 && index < phrases.size()) {
            phrases.remove(index);
            save();
        }
    }

    public static void setPhrase(int index, String phrase) {
        if (index >= 0 && index < phrases.size()) {
            phrases.set(index, phrase);
            save();
        }
    }

    /**
     * With 3 phrases, nextInt(3) picks index 0, 1 or 2; an empty list gives "", which callers
     * treat as nothing to send.
     */
    public static String getRandomPhrase() {
        if (phrases.isEmpty()) return "";
        return phrases.get(RANDOM.nextInt(phrases.size()));
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        save();
    }

    private static Path getConfigPath() {
        return Path.of("config", CONFIG_FILE);
    }
}
