// Stand-in for NeoForge's FMLPaths: config under the working directory stands for the game's folder.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of("config");
    }
}
