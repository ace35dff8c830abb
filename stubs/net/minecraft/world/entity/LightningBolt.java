// Stand-in for the host (Minecraft 1.20.1): a lightning strike, gone after its two-tick flash.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ > 2) discard();
    }
}
