// Stand-in for the host (Minecraft 1.20.1): the arrow shot with spectral arrow ammo.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SpectralArrow extends AbstractArrow {
    public SpectralArrow(Level level, LivingEntity shooter) {
        super(EntityType.SPECTRAL_ARROW, level, shooter);
    }
}
