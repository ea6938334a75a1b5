/*
 * Damage type identifier and its tag identifiers, as strings, for rule matching.
 */
package org.zensavel.armordurabilitycap.logic;

import java.util.Set;

public record DamageSourceContext(String damageTypeId, Set<String> damageTypeTags) {
}
