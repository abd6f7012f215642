// Stand-in for the mob mod's biome config, which sets each mob's spawn biome entry on init.
package com.github.alexthe666.alexsmobs.config;

import com.github.alexthe666.citadel.config.biome.BiomeEntryType;
import com.github.alexthe666.citadel.config.biome.SpawnBiomeData;
import org.apache.commons.lang3.tuple.Pair;

public class BiomeConfig {
    public static Pair<String, SpawnBiomeData> gelada_monkey;

    public static void init() {
        gelada_monkey = Pair.of("alexsmobs:gelada_monkey_spawns",
                new SpawnBiomeData().addBiomeEntry(BiomeEntryType.BIOME_TAG, false, "c:is_mountain", 0));
    }
}
