/*
 * Single-stack item with m_41503_(512). When m_5776_ is false and slotIndex equals the f_35977_
 * field of the player's m_150109_ inventory, onInventoryTick applies a MobEffectInstance of
 * MobEffects.f_19600_ (40, amplifier 1) with both boolean flags false.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TitanGauntletItem extends Item {
    
    public TitanGauntletItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(512));
    }

    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        if (!level.m_5776_() && slotIndex == player.m_150109_().f_35977_) {
            // Efeito: Aumenta dano quando selecionado
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 1, false, false));
        }
    }
}
