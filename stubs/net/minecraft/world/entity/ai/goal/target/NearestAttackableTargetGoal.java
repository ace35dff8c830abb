// Stand-in for the host (Minecraft 1.20.1): picks the nearest living entity of a kind within follow range as the target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;
    @Nullable
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * mustSee and mustReach are ignored here; the host checks line of sight and reachability when
     * they are set.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            @Nullable Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector == null ? e -> true : selector;
        this.m_7021_(java.util.EnumSet.of(Flag.TARGET));
    }

    private double range() { return mob.getAttributeValue(Attributes.f_22277_); }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.f_19796_.m_188503_(randomInterval) != 0) return false;
        found = null;
        // The box reaches the full range up and down; the host's reaches only 4 blocks.
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range()),
                e -> e != mob && e.m_6084_() && !e.m_5833_() && selector.test(e))) {
            if (mob.m_20270_(e) <= range() && (found == null || mob.m_20280_(e) < mob.m_20280_(found))) found = e;
        }
        return found != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20270_(target) <= range();
    }

    @Override
    public void m_8056_() { mob.m_6710_(found); }

    @Override
    public void stop() { mob.m_6710_(null); }
}
