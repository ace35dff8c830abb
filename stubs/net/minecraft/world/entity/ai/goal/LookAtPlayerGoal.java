// Stand-in for the host (Minecraft 1.20.1): now and then (by its probability) looks at the nearest entity of a kind within range for 40 to 79 ticks.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;
    private final float probability;
    private int lookTime;
    @Nullable
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this(mob, lookAtType, range, 0.02F);
    }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.range = range;
        this.probability = probability;
        this.m_7021_(java.util.EnumSet.of(Flag.LOOK));
    }

    /**
     * The game's goal looks at the mob's current attack target when it has one; this stub always
     * picks the nearest matching living entity instead.
     */
    @Override
    public boolean m_8036_() {
        lookAt = null;
        if (mob.f_19796_.m_188501_() >= probability) return false;
        for (LivingEntity e : mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82400_(range), e -> e != mob && e.m_6084_())) {
            if (lookAt == null || mob.m_20280_(e) < mob.m_20280_(lookAt)) lookAt = e;
        }
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() {
        return lookAt.m_6084_() && mob.m_20280_(lookAt) <= range * range && lookTime > 0;
    }

    @Override
    public void m_8056_() { lookTime = 40 + mob.f_19796_.m_188503_(40); }

    @Override
    public void m_8037_() {
        lookTime--;
        mob.m_21563_().m_24960_(lookAt, 10.0F, 10.0F);
    }
}
