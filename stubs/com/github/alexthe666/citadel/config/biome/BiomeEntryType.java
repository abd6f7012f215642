// Stand-in for the mob library's kinds of spawn biome condition.
package com.github.alexthe666.citadel.config.biome;

public enum BiomeEntryType {
    BIOME_TAG
}
