// Does NeoForge's part, as the game can't run here: constructs the mod as the loader does at start.
package org.zensavel.armordurabilitycap;

import net.neoforged.fml.loading.FMLPaths;

import org.zensavel.armordurabilitycap.neoforge.ArmorDurabilityCapNeoForge;

public final class ArmorDurabilityCapExample {
    private ArmorDurabilityCapExample() {
    }

    public static void main(String[] args) {
        new ArmorDurabilityCapNeoForge();
        System.out.println("Read " + FMLPaths.CONFIGDIR.get().resolve("armordurabilitycap.json").toAbsolutePath());
    }
}
