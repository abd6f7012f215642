// Stand-in for the mob mod's config values.
package com.github.alexthe666.alexsmobs.config;

public class AMConfig {
    public static int geladaMonkeySpawnWeight = 8;
    public static int geladaMonkeySpawnHeight = 90;
}
