// Stand-in for the host (Minecraft 1.20.1): targets whoever hurt the mob last.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    private int handledTimestamp;

    public HurtByTargetGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(java.util.EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.m_6084_() && mob.getLastHurtByMobTimestamp() != handledTimestamp;
    }

    /**
     * The game's goal keeps running while its target stays valid; this stub never continues past
     * its start.
     */
    @Override
    public boolean m_8045_() { return false; }

    @Override
    public void m_8056_() {
        handledTimestamp = mob.getLastHurtByMobTimestamp();
        mob.m_6710_(mob.getLastHurtByMob());
    }
}
