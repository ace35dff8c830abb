// Stand-in for the host (Minecraft 1.20.1): arrow ammo; it makes the arrow entity a bow shoots.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }

    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new Arrow(level, shooter);
    }
}
