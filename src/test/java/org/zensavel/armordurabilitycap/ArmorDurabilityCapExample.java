// Does the part of NeoForge, which cannot run here: constructs the mod.
package org.zensavel.armordurabilitycap;

import net.neoforged.fml.loading.FMLPaths;

import org.zensavel.armordurabilitycap.neoforge.ArmorDurabilityCapNeoForge;

public final class ArmorDurabilityCapExample {
    public static void main(String[] args) {
        new ArmorDurabilityCapNeoForge();
        // The stub FMLPaths resolves config against the working directory, so the printed path
        // shows where to look.
        System.out.println("Read " + FMLPaths.CONFIGDIR.get().resolve("armordurabilitycap.json").toAbsolutePath());
    }
}
