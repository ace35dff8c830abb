// Stand-in for the host (Minecraft 1.20.1): now and then turns the mob to a random heading.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() { return mob.f_19796_.m_188501_() < 0.02F; }

    @Override
    public boolean m_8045_() { return false; }

    @Override
    public void m_8056_() { mob.setYRot(mob.f_19796_.m_188501_() * 360.0F); }
}
