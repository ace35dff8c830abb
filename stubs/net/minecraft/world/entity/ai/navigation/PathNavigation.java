// Stand-in for the host (Minecraft 1.20.1): a mob's path order; each tick hands the target to its move control.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always true and heads straight for the point; the host's navigation paths around blocks and
     * returns false when no path exists.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_26573_() { this.target = null; }

    public boolean isDone() { return target == null; }

    @Nullable
    public Vec3 getTargetPos() { return target; }

    public void tick() {
        if (target == null) return;
        Vec3 to = target.m_82546_(mob.m_20182_());
        if (new Vec3(to.f_82479_, 0, to.f_82481_).length() < 1.0) {
            target = null;
            return;
        }
        mob.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
