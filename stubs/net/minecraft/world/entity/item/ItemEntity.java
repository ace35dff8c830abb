// Stand-in for the host (Minecraft 1.20.1): a dropped stack lying in the world; it falls and despawns after five minutes.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        m_6027_(x, y, z);
    }

    public ItemStack getItem() { return stack; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.98, (motion.f_82480_ - 0.04) * 0.98, motion.f_82481_ * 0.98);
        move();
        if (f_19797_ >= 6000) discard();
    }

    @Override
    public String toString() { return stack + " " + super.toString(); }
}
