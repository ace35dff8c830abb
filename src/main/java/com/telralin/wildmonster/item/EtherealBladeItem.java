/*
 * A SwordItem on Tiers.DIAMOND with attack modifier 5, speed modifier -2.4 and 1800 durability.
 * When a hit is handled on a level whose m_5776_() is false, it adds two timed effects to the
 * target and then defers to SwordItem.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class EtherealBladeItem extends SwordItem {
    public EtherealBladeItem(Properties properties) {
        super(Tiers.DIAMOND, 5, -2.4F, properties.m_41503_(1800));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Weakness
        if (!target.m_9236_().m_5776_()) {
            // Durations are in ticks: 100 at amplifier 1, then 60 at amplifier 0.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
            // Slowness
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 0));
        }
        // The superclass result is returned unchanged, so the base hit handling still runs.
        return super.m_7579_(stack, target, attacker);
    }
}
