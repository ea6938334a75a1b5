/*
 * Turns a per-piece vanilla armor damage value into the whole-number durability loss to apply,
 * capping it by the rule the config resolves for the item and damage source. Without an enabled
 * protecting rule, the value is only floored, with a minimum of one.
 */
package org.zensavel.armordurabilitycap.logic;

import org.zensavel.armordurabilitycap.config.ArmorDurabilityCapConfig;

public final class ArmorDamageEngine {
    private ArmorDamageEngine() {
    }

    public static int computeDamage(
            float vanillaPerPieceDamage,
            ArmorItemContext item,
            DamageSourceContext damage,
            ArmorDurabilityCapConfig config
    ) {
        if (vanillaPerPieceDamage <= 0.0F || !item.damageable()) {
            return 0;
        }

        ArmorDurabilityCapConfig.ResolvedRule rule = config.resolve(item, damage);
        if (rule == null || !rule.enabled() || !rule.protect()) {
            return toIntDamage(vanillaPerPieceDamage, 1, ArmorDurabilityCapConfig.RoundingMode.FLOOR);
        }

        double capped = vanillaPerPieceDamage;
        // A negative maxPercent or maxFlatDamage turns that cap off; with both set, the smaller
        // wins, e.g. 500 durability and 0.01 cap at 5.0.
        if (rule.maxPercent() >= 0.0) {
            capped = Math.min(capped, item.maxDurability() * rule.maxPercent());
        }
        if (rule.maxFlatDamage() >= 0) {
            capped = Math.min(capped, rule.maxFlatDamage());
        }

        return toIntDamage(capped, rule.minimumDamage(), rule.roundingMode());
    }

    private static int toIntDamage(double value, int minimumDamage, ArmorDurabilityCapConfig.RoundingMode roundingMode) {
        int rounded = switch (roundingMode) {
            case FLOOR -> (int) Math.floor(value);
            case ROUND -> Math.round((float) value);
            case CEIL -> (int) Math.ceil(value);
        };

        // Any positive value is raised to at least minimumDamage even when rounding drops it to
        // zero, e.g. 0.2 with FLOOR and a minimum of 1 gives 1.
        if (value > 0.0) {
            return Math.max(minimumDamage, rounded);
        }
        return 0;
    }
}
