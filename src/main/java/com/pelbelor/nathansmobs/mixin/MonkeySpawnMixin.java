/*
 * Patches BiomeConfig so that, after its init method finishes, the gelada monkey gets a fixed
 * spawn weight, spawn height and biome entry list, and then reads the result back and prints it.
 * The new spawn data goes onto the shadowed static field. The verification block reads that same
 * field through BiomeConfig, so its output shows what init plus this override left behind.
 * Exceptions during printing are caught and logged, and the override is applied before that block
 * runs.
 */
package com.pelbelor.nathansmobs.mixin;

import com.github.alexthe666.alexsmobs.config.AMConfig;
import com.github.alexthe666.alexsmobs.config.BiomeConfig;
import com.github.alexthe666.citadel.config.biome.BiomeEntryType;
import com.github.alexthe666.citadel.config.biome.SpawnBiomeData;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BiomeConfig.class)
public class MonkeySpawnMixin {

    // Access the field using @Shadow to bypass the private/access checks
    @Shadow
    @Mutable
    private static Pair<String, SpawnBiomeData> gelada_monkey;

    @Inject(method = "init", at = @At("TAIL"), remap = false)
    private static void onInit(CallbackInfo ci) {
        // Override the gelada monkey spawn weight and height in AMConfig
        AMConfig.geladaMonkeySpawnWeight = 15;
        // Both values are static fields written directly, so code reading AMConfig after init sees
        // them.
        AMConfig.geladaMonkeySpawnHeight = 60;
        System.out.println("Monkey Spawn Weight: " + AMConfig.geladaMonkeySpawnWeight);
        // Create the custom spawn data entry
        SpawnBiomeData fixedData = new SpawnBiomeData()
                .addBiomeEntry(BiomeEntryType.BIOME_TAG, false, "minecraft:is_overworld", 0)
                .addBiomeEntry(BiomeEntryType.BIOME_TAG, false, "c:is_plains", 0)
                .addBiomeEntry(BiomeEntryType.BIOME_TAG, false, "minecraft:is_overworld", 1)
                .addBiomeEntry(BiomeEntryType.BIOME_TAG, false, "c:is_plateau", 1);

        // Force-write the entry directly onto the mutable static variable
        gelada_monkey = Pair.of("alexsmobs:gelada_monkey_spawns", fixedData);

        System.out.println("NATHANS MOBS: Successfully forced monkey spawn definitions via Mixin Mutable Accessor!");
        System.out.println("========= VERIFYING LIVE MONKEY CONFIGURATION =========");
        // Reflection failures raised in this block only reach the catch below.
        try {
            // Pull the live data package from BiomeConfig
            Pair<String, SpawnBiomeData> livePair = BiomeConfig.gelada_monkey;
            // The key printed here comes from the same static field written above.
            System.out.println("CONFIG KEY ID: " + livePair.getLeft());

            SpawnBiomeData liveData = livePair.getRight();

            // Unlock the hidden "biomes" field inside SpawnBiomeData
            Field biomesField = SpawnBiomeData.class.getDeclaredField("biomes");
            biomesField.setAccessible(true);
            // The biomes field is read as a list of lists; each inner list is printed as one pool,
            // numbered by its index in the outer list.
            List<?> outerList = (List<?>) biomesField.get(liveData);

            System.out.println("TOTAL POOLS REGISTERED: " + outerList.size());

            for (int poolId = 0; poolId < outerList.size(); poolId++) {
                List<?> innerList = (List<?>) outerList.get(poolId);
                System.out.println(" -> POOL ID [" + poolId + "] CONTAINS " + innerList.size() + " CONDITION(S):");

                // getDeclaredField searches only the entry's own runtime class, not its
                // superclasses.
                for (Object entry : innerList) {
                    // Unlock the hidden fields inside each entry
                    Field typeField = entry.getClass().getDeclaredField("type");
                    Field negateField = entry.getClass().getDeclaredField("negate");
                    Field valueField = entry.getClass().getDeclaredField("value");

                    typeField.setAccessible(true);
                    negateField.setAccessible(true);
                    valueField.setAccessible(true);

                    System.out.println("    - Type: " + typeField.get(entry) + " | Negate: " + negateField.get(entry) + " | Value: \"" + valueField.get(entry) + "\"");
                }
            }
        } catch (Exception e) {
            // The stack trace is printed and not rethrown, so a verification failure does not
            // propagate out of init.
            System.out.println("VERIFICATION PRINT CRASHED:");
            e.printStackTrace();
        }
        // The closing line prints whether or not verification succeeded.
        System.out.println("=======================================================");
    }
}
