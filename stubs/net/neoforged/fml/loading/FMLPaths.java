// Stand-in
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths{
    CONFIGDIR;
    public Path get(){return Path.of("config").toAbsolutePath();}
}
