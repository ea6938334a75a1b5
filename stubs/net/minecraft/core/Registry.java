// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface Registry<T> {
    Identifier getKey(T value);
    Holder<T> wrapAsHolder(T value);
}
