/*
 * Registers the mod id "nathansmobs" with NeoForge; the class has no members.
 */
package com.pelbelor.nathansmobs;

import net.neoforged.fml.common.Mod;

@Mod("nathansmobs")
public class NathansMobsMod {
}
