package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/** Stand-in for Minecraft's Identifier, namespace:path; it also reads the data file that it names. */
public record class_2960(String namespace, String path) {
    public class_2960(String id) {
        // No character check; Minecraft rejects invalid ids.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    /** data/namespace/folder/path.json on the classpath, or null when there is none. */
    public JsonObject readData(String folder) {
        InputStream in = ClassLoader.getSystemResourceAsStream("data/" + namespace + "/" + folder + "/" + path + ".json");
        if (in == null)
            return null;
        try (InputStreamReader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
