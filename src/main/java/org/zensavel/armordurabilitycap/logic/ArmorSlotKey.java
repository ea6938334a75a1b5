/*
 * Armor slots as rule keys; fromConfig trims the input, ignores case, accepts slot or piece names,
 * and returns null for anything else.
 */
package org.zensavel.armordurabilitycap.logic;

import java.util.Locale;

public enum ArmorSlotKey {
    HEAD,
    CHEST,
    LEGS,
    FEET;

    public static ArmorSlotKey fromConfig(String value) {
        return switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "head", "helmet" -> HEAD;
            case "chest", "chestplate" -> CHEST;
            case "legs", "leggings" -> LEGS;
            case "feet", "boots" -> FEET;
            default -> null;
        };
    }
}
