// Stand-in for the host (Minecraft 1.20.1): walks to the living target and hits it when in reach, once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private final Mob mob;
    private final double speed;
    private int attackCooldown;

    /**
     * followEvenIfNotSeen is ignored; in the host, when false, the goal ends once its path is
     * done. Nor is a path checked before starting.
     */
    public MeleeAttackGoal(Mob mob, double speed, boolean followEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() { attackCooldown = 0; }

    @Override
    public void stop() { mob.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        mob.m_21573_().moveTo(target, speed);
        attackCooldown = Math.max(attackCooldown - 1, 0);
        double reach = mob.getType().getDimensions().width() * 2.0F;
        if (attackCooldown == 0 && mob.m_20280_(target) <= reach * reach + target.getType().getDimensions().width()) {
            attackCooldown = 20;
            mob.m_7327_(target);
        }
    }
}
