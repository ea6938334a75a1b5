/*
 * Runs the whole path from a config file in a temporary folder through ArmorDurabilityCapBootstrap
 * into ArmorDamageEngine, checking the wear the same fire hit gives in three slots for each
 * config.
 */
package org.zensavel.armordurabilitycap;

import static org.junit.Assert.assertArrayEquals;

import java.nio.file.Files;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zensavel.armordurabilitycap.logic.ArmorDamageEngine;
import org.zensavel.armordurabilitycap.logic.ArmorItemContext;
import org.zensavel.armordurabilitycap.logic.ArmorSlotKey;
import org.zensavel.armordurabilitycap.logic.DamageSourceContext;

public class ArmorDurabilityCapTest {
    /**
     * TemporaryFolder gives each test a fresh empty folder, so load(null) finds no file and the
     * bundled defaults get copied.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Wear from a fire hit of 20 (vanilla 20) on a helmet of 363 durability: worn, held (CHEST, not worn), on feet.
    private int[] load(String json) throws Exception {
        if (json != null) {
            Files.writeString(folder.getRoot().toPath().resolve("armordurabilitycap.json"), json);
        }
        ArmorDurabilityCapBootstrap.initialize(folder.getRoot().toPath());
        DamageSourceContext fire = new DamageSourceContext("minecraft:in_fire", Set.of("minecraft:is_fire"));
        return Stream.of(ArmorSlotKey.HEAD, ArmorSlotKey.CHEST, ArmorSlotKey.FEET).mapToInt(slot -> ArmorDamageEngine.computeDamage(20.0F,
                new ArmorItemContext("minecraft:diamond_helmet", Set.of("minecraft:head_armor"), slot, 363, slot != ArmorSlotKey.CHEST, true),
                fire, ArmorDurabilityCapBootstrap.config())).toArray();
    }

    @Test
    public void startWritesTheDefaultsOnceThenReadsTheFile() throws Exception {
        // The folder starts with no file, so the defaults are written; {} then has no rules,
        // nothing matches, and all three slots take the full 20.
        assertArrayEquals(new int[] {8, 20, 8}, load(null));
        assertArrayEquals(new int[] {20, 20, 20}, load("{}"));
    }

    @Test
    public void theFirstRuleWhoseFiltersAllMatchWins() throws Exception {
        // HEAD passes rule 4. CHEST fails rule 4 only on armorOnly, since its fifth constructor
        // argument is false, and falls to rule 5. FEET hits rule 3, where 'nonsense' does not
        // spoil 'boots'.
        assertArrayEquals(new int[] {4, 5, 3}, load("{rules: [{items: ['#minecraft:chest_armor'], maxFlatDamage: 1},"
                + "{damageTypes: ['minecraft:lava'], maxFlatDamage: 2}, {slots: ['boots', 'nonsense'], maxFlatDamage: 3},"
                + "{items: ['minecraft:diamond_helmet'], damageTypes: ['#minecraft:is_fire'], armorOnly: true, maxFlatDamage: 4},"
                + "{maxFlatDamage: 5}]}"));
    }

    @Test
    public void theLowerCapIsRoundedThenRaisedToTheMinimumUnlessUnprotectedOrDisabled() throws Exception {
        assertArrayEquals(new int[] {20, 20, 20}, load("{rules: [{protect: false, maxFlatDamage: 1}]}"));
        assertArrayEquals(new int[] {20, 20, 20}, load("{enabled: false, rules: [{maxFlatDamage: 1}]}"));
        // A 1% cap on 363 is 3.63, giving 4 with ROUND on HEAD and 3 with the default FLOOR on
        // FEET; CHEST's lower flat cap of 2 is raised to minimumDamage 3.
        assertArrayEquals(new int[] {4, 3, 3}, load("{rules: [{slots: ['head'], maxPercent: 0.01, maxFlatDamage: 5, rounding: 'ROUND'},"
                + "{slots: ['chest'], maxPercent: 0.1, maxFlatDamage: 2, minimumDamage: 3}, {slots: ['feet'], maxPercent: 0.01}]}"));
    }
}
