// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * An interface with no behaviour, whereas the game's ItemStack is a final class that holds the
 * item, count and components.
 */
public interface ItemStack {
    boolean isEmpty();
    boolean isDamageableItem();
    boolean canBeHurtBy(DamageSource source);
    <T> T get(DataComponentType<T> type);
    Item getItem();
    int getMaxDamage();
    /**
     * Only declared here; the game's version applies the damage and can break the stack.
     */
    void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot);
}
