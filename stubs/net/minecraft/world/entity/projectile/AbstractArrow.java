// Stand-in for the host (Minecraft 1.20.1): an arrow shot from its owner's eyes; it flies under gravity until it sticks in the ground.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private double baseDamage = 2.0D;
    private byte pierceLevel;
    private boolean critArrow;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner) {
        super(type, level);
        m_6027_(owner.m_20185_(), owner.getEyeY() - 0.1, owner.m_20189_());
    }

    /**
     * Inaccuracy is ignored here, unlike the game, which adds random spread scaled by it.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        Vec3 dir = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch));
        m_20256_(dir.m_82541_().m_82490_(velocity).m_82549_(shooter.m_20184_()));
    }

    public void m_36781_(double damage) { this.baseDamage = damage; }
    public double m_36789_() { return baseDamage; }
    public void m_36767_(byte level) { this.pierceLevel = level; }
    public byte getPierceLevel() { return pierceLevel; }
    public void m_36762_(boolean crit) { this.critArrow = crit; }
    public boolean isCritArrow() { return critArrow; }

    /**
     * Entities are never hit here; the game's arrows also strike entities in their path.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround) return;
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.99, motion.f_82480_ * 0.99 - 0.05, motion.f_82481_ * 0.99);
        move();
        if (onGround()) {
            inGround = true;
            m_20256_(Vec3.ZERO);
        }
    }
}
