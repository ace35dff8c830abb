// Stand-in for the host (Minecraft 1.20.1): a named tag of registry entries.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
