// Stand-in for the host (Minecraft 1.20.1): the plain arrow a bow shoots.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, level, shooter);
    }
}
