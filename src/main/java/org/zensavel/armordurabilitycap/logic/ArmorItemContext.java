/*
 * Item facts for rule matching: identifiers and tags as strings, slot and durability.
 */
package org.zensavel.armordurabilitycap.logic;

import java.util.Set;

public record ArmorItemContext(
        String itemId,
        Set<String> itemTags,
        ArmorSlotKey slot,
        int maxDurability,
        boolean armorItem,
        boolean damageable
) {
}
