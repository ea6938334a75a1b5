package org.zensavel.armordurabilitycap;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.zensavel.armordurabilitycap.logic.ArmorDamageEngine;
import org.zensavel.armordurabilitycap.logic.ArmorItemContext;
import org.zensavel.armordurabilitycap.logic.ArmorSlotKey;
import org.zensavel.armordurabilitycap.logic.DamageSourceContext;

public class ArmorDurabilityCapTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // A fire hit of 20 on a diamond helmet (363 durability): vanilla wear is 20.
    private static int damage(ArmorSlotKey slot, boolean armorItem) {
        ArmorItemContext item = new ArmorItemContext("minecraft:diamond_helmet", Set.of("minecraft:head_armor"), slot, 363, armorItem, true);
        DamageSourceContext fire = new DamageSourceContext("minecraft:in_fire", Set.of("minecraft:is_fire"));
        return ArmorDamageEngine.computeDamage(20.0F, item, fire, ArmorDurabilityCapBootstrap.config());
    }

    private void load(String json) throws Exception {
        Path dir = folder.getRoot().toPath();
        Files.writeString(dir.resolve("armordurabilitycap.json"), json.replace('\'', '"'));
        ArmorDurabilityCapBootstrap.initialize(dir);
    }

    @Test
    public void startWritesTheDefaultsOnceThenReadsTheFile() throws Exception {
        Path dir = folder.getRoot().toPath().resolve("config");
        ArmorDurabilityCapBootstrap.initialize(dir);
        assertEquals(8, damage(ArmorSlotKey.HEAD, true));
        assertEquals(20, damage(ArmorSlotKey.HEAD, false));
        Files.writeString(dir.resolve("armordurabilitycap.json"), "{}");
        ArmorDurabilityCapBootstrap.initialize(dir);
        assertEquals(20, damage(ArmorSlotKey.HEAD, true));
    }

    @Test
    public void theFirstRuleWhoseFiltersAllMatchWins() throws Exception {
        load("{'rules': [{'items': ['#minecraft:chest_armor'], 'maxFlatDamage': 1}, {'damageTypes': ['minecraft:lava'], 'maxFlatDamage': 2},"
                + "{'slots': ['boots', 'nonsense'], 'maxFlatDamage': 3}, {'items': ['#minecraft:head_armor'], 'slots': ['helmet'],"
                + "'damageTypes': ['#minecraft:is_fire'], 'armorOnly': true, 'maxFlatDamage': 4}, {'maxFlatDamage': 5}]}");
        assertEquals(4, damage(ArmorSlotKey.HEAD, true));
        assertEquals(5, damage(ArmorSlotKey.HEAD, false));
        assertEquals(3, damage(ArmorSlotKey.FEET, true));
    }

    @Test
    public void unprotectedDisabledAndUnmatchedTakeVanillaWear() throws Exception {
        load("{'rules': [{'slots': ['head'], 'protect': false, 'maxFlatDamage': 1}, {'slots': ['chest'], 'maxFlatDamage': 1}]}");
        assertEquals(20, damage(ArmorSlotKey.HEAD, true));
        assertEquals(20, damage(ArmorSlotKey.LEGS, true));
        assertEquals(1, damage(ArmorSlotKey.CHEST, true));
        load("{'enabled': false, 'rules': [{'maxFlatDamage': 1}]}");
        assertEquals(20, damage(ArmorSlotKey.HEAD, true));
    }

    @Test
    public void theLowerCapIsRoundedThenRaisedToTheMinimum() throws Exception {
        load("{'rules': [{'slots': ['head'], 'maxPercent': 0.01, 'maxFlatDamage': 5, 'rounding': 'ROUND'}, {'slots': ['legs'], 'maxPercent': 0.01},"
                + "{'slots': ['chest'], 'maxPercent': 0.1, 'maxFlatDamage': 2, 'minimumDamage': 3}]}");
        assertEquals(4, damage(ArmorSlotKey.HEAD, true));
        assertEquals(3, damage(ArmorSlotKey.LEGS, true));
        assertEquals(3, damage(ArmorSlotKey.CHEST, true));
    }
}
