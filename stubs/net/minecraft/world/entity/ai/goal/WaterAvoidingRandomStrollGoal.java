// Stand-in for the host (Minecraft 1.20.1): now and then walks to a random spot within 10 blocks, when there is no target.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final Mob mob;
    private final double speed;

    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(java.util.EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return mob.m_5448_() == null && mob.f_19796_.m_188503_(120) == 0; }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().isDone(); }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(mob.m_20185_() + mob.f_19796_.m_188503_(21) - 10, mob.m_20186_(),
            mob.m_20189_() + mob.f_19796_.m_188503_(21) - 10, speed);
    }
}
