/*
 * Mod entry point for NeoForge; its constructor initializes the shared bootstrap with the loader's
 * config directory.
 */
package org.zensavel.armordurabilitycap.neoforge;

import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;

import org.zensavel.armordurabilitycap.ArmorDurabilityCapBootstrap;

@Mod("armordurabilitycap")
public final class ArmorDurabilityCapNeoForge {
    public ArmorDurabilityCapNeoForge() {
        ArmorDurabilityCapBootstrap.initialize(FMLPaths.CONFIGDIR.get());
    }
}
