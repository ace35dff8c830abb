/*
 * On use, gives the player a MobEffectInstance of MobEffects.f_19611_ (2400, amplifier 0). It then
 * sets a block at eight points on a ring of radius 3 around the player's block position, at the
 * same y. The item has m_41487_(1), takes no m_41622_ call, and gets a cooldown of 200 on each
 * use.
 */
package com.telralin.wildmonster.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class SpectralLanternItem extends Item {
    
    public SpectralLanternItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        
        if (!level.m_5776_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 2400, 0));
            
            // Coloca blocos de luz em círculo ao redor do jogador
            BlockPos playerPos = player.m_20183_();
            for (int i = 0; i < 8; i++) {
                // The eight angles are 45 degrees apart, and the int casts truncate toward zero,
                // so the offsets come out as (3,0), (2,2), (0,3), (-2,2), (-3,0), (-2,-2), (0,-3),
                // (2,-2); for example, i = 1 gives cos·3 = 2.12, which becomes 2.
                double angle = 2 * Math.PI * i / 8;
                int x = (int)(Math.cos(angle) * 3);
                int z = (int)(Math.sin(angle) * 3);
                
                BlockPos lightPos = playerPos.m_7918_(x, 0, z);
                // Only positions whose current state passes m_60795_ are changed, so any other
                // block is left in place.
                if (level.m_8055_(lightPos).m_60795_()) {
                    level.m_7731_(lightPos, Blocks.f_50081_.m_49966_(), 3);
                }
            }
        }
        
        // Set outside the m_5776_ check, so it applies even when the branch did not run.
        player.m_36335_().m_41524_(this, 200);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
