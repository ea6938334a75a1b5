// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

/**
 * An interface with no behaviour here, whereas the game's LivingEntity is an abstract class that
 * implements these methods.
 */
public interface LivingEntity {
    ItemStack getItemBySlot(EquipmentSlot slot);
    void doHurtEquipment(DamageSource damageSource, float amount, EquipmentSlot... slots);
}
