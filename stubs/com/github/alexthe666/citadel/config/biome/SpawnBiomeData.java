// Stand-in for the mob library's spawn biome data: pools of conditions, each pool a list.
package com.github.alexthe666.citadel.config.biome;

import java.util.ArrayList;
import java.util.List;

public class SpawnBiomeData {
    private final List<List<BiomeEntry>> biomes = new ArrayList<>();

    public SpawnBiomeData addBiomeEntry(BiomeEntryType type, boolean negate, String value, int pool) {
        while (biomes.size() <= pool) {
            biomes.add(new ArrayList<>());
        }
        biomes.get(pool).add(new BiomeEntry(type, negate, value));
        return this;
    }

    private record BiomeEntry(BiomeEntryType type, boolean negate, String value) {
    }
}
