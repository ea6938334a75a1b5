/*
 * Takes over LivingEntity's equipment-damage step and applies capped durability loss slot by slot.
 * The damage source is converted once into a DamageSourceContext. Then, for each requested slot,
 * an ArmorItemContext is built from the worn stack, and ArmorDamageEngine is asked for an integer
 * amount using the config held by ArmorDurabilityCapBootstrap. The stack is then hurt by that
 * amount.
 */
package org.zensavel.armordurabilitycap.neoforge.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.zensavel.armordurabilitycap.ArmorDurabilityCapBootstrap;
import org.zensavel.armordurabilitycap.logic.ArmorDamageEngine;
import org.zensavel.armordurabilitycap.logic.ArmorItemContext;
import org.zensavel.armordurabilitycap.logic.ArmorSlotKey;
import org.zensavel.armordurabilitycap.logic.DamageSourceContext;

@Mixin(LivingEntity.class)
public abstract class ArmorDurabilityCapNeoForgeMixin {
    // Replaces the vanilla equipment damage handling entirely; the call is always cancelled.
    @Inject(method = "doHurtEquipment", at = @At("HEAD"), cancellable = true)
    private void armordurabilitycap$capArmorDamage(
            DamageSource damageSource,
            float amount,
            EquipmentSlot[] equipmentSlots,
            CallbackInfo info
    ) {
        // Non-positive amounts skip all work but still cancel, so no equipment loses durability
        // for them.
        if (amount <= 0.0F) {
            info.cancel();
            return;
        }

        LivingEntity self = (LivingEntity) (Object) this;
        // Each armor piece takes a quarter of the incoming amount before capping.
        float vanillaPerPieceDamage = amount / 4.0F;

        // Built once per hit and shared by every slot; orElseThrow fails if the damage type holder
        // has no registry key.
        DamageSourceContext damageContext = new DamageSourceContext(
                keyOf(damageSource.typeHolder().unwrapKey().orElseThrow().identifier()),
                damageSource.typeHolder().tags().map(tag -> keyOf(tag.location())).collect(java.util.stream.Collectors.toUnmodifiableSet())
        );

        for (EquipmentSlot equipmentSlot : equipmentSlots) {
            ItemStack itemStack = self.getItemBySlot(equipmentSlot);
            // Empty stacks, stacks that cannot take damage, and stacks immune to this source lose
            // no durability.
            if (itemStack.isEmpty() || !itemStack.isDamageableItem() || !itemStack.canBeHurtBy(damageSource)) {
                continue;
            }

            // Items without the equippable component, or whose component disables damage on hurt,
            // are left untouched.
            Equippable equippable = itemStack.get(DataComponents.EQUIPPABLE);
            if (equippable == null || !equippable.damageOnHurt()) {
                continue;
            }

            // armorItem is true only when the slot is an armor slot and the item is meant for that
            // exact slot, e.g. a chestplate sitting in HEAD gives false.
            ArmorItemContext itemContext = new ArmorItemContext(
                    keyOf(BuiltInRegistries.ITEM.getKey(itemStack.getItem())),
                    BuiltInRegistries.ITEM.wrapAsHolder(itemStack.getItem()).tags().map(tag -> keyOf(tag.location())).collect(java.util.stream.Collectors.toUnmodifiableSet()),
                    mapSlot(equipmentSlot),
                    itemStack.getMaxDamage(),
                    equipmentSlot.isArmor() && equippable.slot() == equipmentSlot,
                    itemStack.isDamageableItem()
            );

            int durabilityDamage = ArmorDamageEngine.computeDamage(vanillaPerPieceDamage, itemContext, damageContext, ArmorDurabilityCapBootstrap.config());
            // A result of zero means hurtAndBreak is not called at all; otherwise the call may
            // break the stack.
            if (durabilityDamage > 0) {
                itemStack.hurtAndBreak(durabilityDamage, self, equipmentSlot);
            }
        }

        info.cancel();
    }

    /**
     * Non-armor slots, such as the hands, fall back to CHEST, so rules keyed on CHEST also match
     * them.
     */
    private static ArmorSlotKey mapSlot(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> ArmorSlotKey.HEAD;
            case CHEST -> ArmorSlotKey.CHEST;
            case LEGS -> ArmorSlotKey.LEGS;
            case FEET -> ArmorSlotKey.FEET;
            default -> ArmorSlotKey.CHEST;
        };
    }

    /**
     * Identifiers and tag locations become plain strings in namespace:path form.
     */
    private static String keyOf(Identifier id) {
        return id.toString();
    }
}
