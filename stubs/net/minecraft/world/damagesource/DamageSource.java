// Stand-in for the host (Minecraft 1.20.1): what dealt a hit, and the entity behind it if any.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, @Nullable Entity entity, boolean isFire) {
}
