// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public interface DamageSource {
    Holder<DamageType> typeHolder();
}
