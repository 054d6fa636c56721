/** Stand-in for Minecraft's text: a key, shown in the loaded mods' English. */
package net.minecraft;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import launcher.GameClassLoader;

public class class_2561 {
    private static final Map<String, String> EN_US = new HashMap<>();

    static {
        for (JsonObject mod : GameClassLoader.mods()) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
                if (in != null) EN_US.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public final String key;

    private class_2561(String key) { this.key = key; }

    public static class_2561 method_43471(String key) { return new class_2561(key); }

    /**
     * Gives the English text, while Minecraft's text toString gives a debug form; there, getString
     * resolves the translation.
     */
    @Override
    public String toString() { return EN_US.getOrDefault(key, key); }
}
