/*
 * Loads the mod's JSON settings into a static field that config() hands out. The first call for a
 * directory copies the bundled default file there, and every call then parses the file on disk
 * with Gson. Until initialize runs, config() returns null, and each later call replaces the stored
 * settings.
 */
package org.zensavel.armordurabilitycap;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

import org.zensavel.armordurabilitycap.config.ArmorDurabilityCapConfig;

public final class ArmorDurabilityCapBootstrap {
    private static ArmorDurabilityCapConfig config;

    private ArmorDurabilityCapBootstrap() {
    }

    public static void initialize(Path configDir) {
        Path file = configDir.resolve("armordurabilitycap.json");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(configDir);
                try (InputStream defaults = ArmorDurabilityCapBootstrap.class.getResourceAsStream("/armordurabilitycap.json")) {
                    Files.copy(defaults, file);
                }
            }
            config = new Gson().fromJson(Files.readString(file), ArmorDurabilityCapConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ArmorDurabilityCapConfig config() {
        return config;
    }
}
