/*
 * Keeps the mod's settings in one lazily loaded instance that is read from and written to
 * truepearls.json in the loader's config directory as pretty-printed JSON. get loads it on the
 * first call and returns the same object afterwards; the renderer mixin reads it on each call, and
 * the settings screen edits it and then calls save.
 */
package com.mivevan.truepearls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class TruePearlsConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("truepearls.json");
    private static TruePearlsConfig instance;

    public static TruePearlsConfig get() {
        // Loads at most once, so edits made to the returned object are seen by every later caller
        // without reloading.
        if (instance == null) instance = load();
        return instance;
    }

    private static TruePearlsConfig load() {
        // A missing file, a read error or malformed JSON all fall through to a fresh default
        // instance, and nothing is written back. Gson fills the object through its no-argument
        // constructor, so fields absent from the file keep their defaults.
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                TruePearlsConfig loaded = GSON.fromJson(reader, TruePearlsConfig.class);
                // Gson returns null for an empty file and an unknown pearlMode, so defaults are used instead.
                if (loaded != null) {
                    if (loaded.pearlMode == null) loaded.pearlMode = PearlMode.NORMAL;
                    return loaded;
                }
            } catch (IOException | JsonParseException ignored) { }
        }
        return new TruePearlsConfig();
    }

    public void save() {
        try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        } catch (IOException ignored) {
            // do nothing
        }
    }

    // Config fields with defaults
    public enum PearlMode { VANILLA_SELF, NORMAL, SWAPPED }
    public PearlMode pearlMode = PearlMode.NORMAL;
    public boolean invisibleOwnPearl = false;
    public boolean trailParticles = false;
    public float pearlScale = 1.0f;
}
