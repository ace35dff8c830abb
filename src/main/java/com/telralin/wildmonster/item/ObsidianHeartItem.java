/*
 * On server use, it gives the user MobEffects.f_19606_ for 600 ticks at amplifier 3 and costs one
 * point of its 16 durability. m_41524_ receives 100 on both sides, and the result flag is
 * m_5776_().
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ObsidianHeartItem extends Item {
    public ObsidianHeartItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // Amplifiers count from 0, so amplifier 3 is the fourth level of the effect.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 3));
            itemStack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        // The 100 is passed on the client as well, so both sides agree on the value.
        player.m_36335_().m_41524_(this, 100);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
