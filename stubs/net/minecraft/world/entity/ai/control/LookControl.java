// Stand-in for the host (Minecraft 1.20.1): turns a mob's head toward what it is told to look at.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    @Nullable
    private Entity lookAt;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) { this.lookAt = entity; }

    public void tick() {
        if (lookAt == null) return;
        double dx = lookAt.m_20185_() - mob.m_20185_();
        double dz = lookAt.m_20189_() - mob.m_20189_();
        mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        lookAt = null;
    }
}
