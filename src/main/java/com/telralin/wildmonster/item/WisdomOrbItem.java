/*
 * On use, gives the player m_6756_(50) and a MobEffectInstance of MobEffects.f_19621_ (1200,
 * amplifier 1), then calls m_41622_ with 1 on the stack. The constructor sets m_41487_(1) and
 * m_41503_(64).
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

public class WisdomOrbItem extends Item {
    
    public WisdomOrbItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        
        if (!level.m_5776_()) {
            // Efeito: concede XP e um efeito temporário
            player.m_6756_(50);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 1200, 1));
            
            // The callback calls m_21190_ with the same hand the stack was taken from.
            itemStack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        
        // Set outside the m_5776_ check, so the cooldown of 100 is applied whichever branch runs.
        player.m_36335_().m_41524_(this, 100);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
