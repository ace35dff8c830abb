// Stand-in for the host (Minecraft 1.20.1): the damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269233_() { return new DamageSource("lava", null, true); }
    public DamageSource onFire() { return new DamageSource("onFire", null, true); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, false); }
    /**
     * Minecraft takes a LivingEntity here; this stub accepts any Entity.
     */
    public DamageSource mobAttack(Entity mob) { return new DamageSource("mob", mob, false); }
    public DamageSource generic() { return new DamageSource("generic", null, false); }
}
