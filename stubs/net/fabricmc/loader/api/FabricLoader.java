/** Stand-in for Fabric Loader's API: the game directory is the working directory, as in a dev run. */
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public class FabricLoader {

    /**
     * Fabric Loader returns one shared instance.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }

    // Created if missing, as Fabric Loader does.
    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }
}
