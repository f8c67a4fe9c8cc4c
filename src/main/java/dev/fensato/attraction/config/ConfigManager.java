package dev.fensato.attraction.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.fensato.attraction.Attraction;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Loads the config from config/attraction.json under the game's directory.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * This path is relative, so it resolves against the process's working directory.
     */
    private static final Path CONFIG_FILE = Path.of("config", Attraction.MOD_ID + ".json");

    public static ModConfig config = new ModConfig();

    /**
     * Writes a config with empty collections when there is none, and uses it. A file that cannot be
     * read is left as it is, and the empty defaults are used.
     */
    public static void loadConfig() {
        // Resets first, so a failed read gives the empty defaults rather than the config from an
        // earlier load.
        config = new ModConfig();
        try {
            if (Files.notExists(CONFIG_FILE)) {
                Files.createDirectories(CONFIG_FILE.getParent());
                // Writes the empty default, pretty-printed, and leaves it in use.
                Files.writeString(CONFIG_FILE, GSON.toJson(config));
            } else {
                ModConfig read = GSON.fromJson(Files.readString(CONFIG_FILE), ModConfig.class);
                // An empty file parses to null, which keeps the defaults.
                if (read != null)
                    config = read;
            }
        } catch (IOException | JsonParseException e) {
            // The unreadable file is not rewritten. It stays as it was for the next load.
            Attraction.LOGGER.error("Could not read {}; nothing is magnetic by config", CONFIG_FILE, e);
        }
    }
}
