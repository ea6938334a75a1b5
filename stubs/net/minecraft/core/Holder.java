// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Declares only these two of the game's many Holder methods.
 */
public interface Holder<T> {
    Optional<ResourceKey<T>> unwrapKey();
    Stream<TagKey<T>> tags();
}
