/*
 * Picks the cap settings for one armor hit by walking the rules in file order and returning the
 * first whose filters all match the item and damage source, paired with the file-wide enabled
 * flag; null means no rule matched. Filters left out of the JSON stay null and match anything,
 * while fields Gson does not find keep the initial values given here.
 */
package org.zensavel.armordurabilitycap.config;

import java.util.List;
import java.util.Set;

import org.zensavel.armordurabilitycap.logic.ArmorItemContext;
import org.zensavel.armordurabilitycap.logic.ArmorSlotKey;
import org.zensavel.armordurabilitycap.logic.DamageSourceContext;

public final class ArmorDurabilityCapConfig {
    private boolean enabled = true;
    private List<Rule> rules = List.of();

    public ResolvedRule resolve(ArmorItemContext item, DamageSourceContext damage) {
        for (Rule rule : rules) {
            if (rule.matches(item, damage)) {
                return new ResolvedRule(enabled, rule.protect, rule.maxPercent, rule.maxFlatDamage, rule.minimumDamage, rule.rounding);
            }
        }
        return null;
    }

    public record ResolvedRule(boolean enabled, boolean protect, double maxPercent, int maxFlatDamage, int minimumDamage, RoundingMode roundingMode) {
    }

    public enum RoundingMode {
        FLOOR,
        ROUND,
        CEIL
    }

    private static final class Rule {
        private List<String> slots;
        private List<String> items;
        private List<String> damageTypes;
        private boolean armorOnly;
        private boolean protect = true;
        private double maxPercent = -1.0;
        private int maxFlatDamage = -1;
        private int minimumDamage = 1;
        private RoundingMode rounding = RoundingMode.FLOOR;

        private boolean matches(ArmorItemContext item, DamageSourceContext damage) {
            return (slots == null || slots.stream().anyMatch(slot -> ArmorSlotKey.fromConfig(slot) == item.slot()))
                    && matches(items, item.itemId(), item.itemTags())
                    && matches(damageTypes, damage.damageTypeId(), damage.damageTypeTags())
                    && (!armorOnly || item.armorItem());
        }

        private static boolean matches(List<String> entries, String id, Set<String> tags) {
            // An entry starting with # names a tag and is checked without the #, so
            // '#minecraft:is_fire' matches the tag minecraft:is_fire; other entries must equal the
            // id exactly. An empty list matches nothing.
            return entries == null || entries.stream().anyMatch(entry -> entry.startsWith("#") ? tags.contains(entry.substring(1)) : entry.equals(id));
        }
    }
}
