/*
 * On use, applies a MobEffectInstance of MobEffects.f_19619_ (600, amplifier 0) to every living
 * entity near the player except the player, then calls m_41622_ with 1 on the stack. The
 * constructor sets m_41487_(1) and m_41503_(32).
 */
package com.telralin.wildmonster.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ShadowEyeItem extends Item {
    
    public ShadowEyeItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(32));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        
        if (!level.m_5776_()) {
            // Efeito: afeta todas as entidades vivas próximas por 30 segundos
            BlockPos playerPos = player.m_20183_();
            double radius = 16.0;
            
            // The box starts as the unit box at the player's block position and is grown by
            // radius, so diagonal corners lie farther than 16 away.
            AABB area = new AABB(playerPos).m_82400_(radius);
            // The filter drops the user and keeps only entities passing m_6084_; an empty list
            // still reaches the m_41622_ call.
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
                entity -> entity != player && entity.m_6084_());
            
            for (LivingEntity entity : entities) {
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0));
            }
            
            // The callback receives the player and calls m_21190_ with the hand that was used.
            itemStack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        
        // This is outside the m_5776_ check, so the cooldown of 60 is set whichever branch ran.
        player.m_36335_().m_41524_(this, 60);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
