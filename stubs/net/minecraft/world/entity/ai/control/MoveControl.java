// Stand-in for the host (Minecraft 1.20.1): steers a mob toward a wanted position at its movement speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob mob;
    private Vec3 wanted;
    private double speed;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_6849_(double x, double y, double z, double speed) {
        this.wanted = new Vec3(x, y, z);
        this.speed = speed;
    }

    /** Sets the horizontal motion toward the wanted position (and the vertical one for a mob without gravity). */
    public void tick() {
        if (wanted == null) return;
        Vec3 to = wanted.m_82546_(mob.m_20182_());
        double vertical = mob.m_20068_() ? to.f_82480_ : 0.0;
        Vec3 flat = new Vec3(to.f_82479_, vertical, to.f_82481_);
        if (flat.length() < 0.5) {
            wanted = null;
            return;
        }
        double step = speed * mob.getAttributeValue(Attributes.f_22279_);
        Vec3 motion = flat.m_82541_().m_82490_(step);
        mob.m_20334_(motion.f_82479_, mob.m_20068_() ? motion.f_82480_ : mob.m_20184_().f_82480_, motion.f_82481_);
    }
}
