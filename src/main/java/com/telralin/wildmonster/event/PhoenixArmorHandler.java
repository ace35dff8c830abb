/*
 * Gives a player 40 extra max health while all four armor slots hold a PhoenixArmorItem, and
 * removes it otherwise. Once every 20 ticks of a player's tick count, the handler checks the armor
 * set and whether the modifier with the fixed UUID is on the health attribute. It adds or removes
 * that modifier so it is present only while the full set is worn. The fixed UUID lets a later
 * check find and remove the same modifier it added.
 */
package com.telralin.wildmonster.event;

import com.telralin.wildmonster.TheWildMonster;
import com.telralin.wildmonster.item.PhoenixArmorItem;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler para o bônus de vida da armadura de Phoenix.
 * Usa AttributeModifier para aumentar a vida máxima.
 */
@Mod.EventBusSubscriber(modid = TheWildMonster.MODID)
public class PhoenixArmorHandler {
    
    // UUID fixo para o modificador de vida da Phoenix
    private static final UUID PHOENIX_HEALTH_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final String PHOENIX_HEALTH_NAME = "phoenix_armor_health_bonus";
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().m_5776_()) return;
        
        Player player = event.player;
        
        // Verifica a cada 20 ticks (1 segundo)
        if (player.f_19797_ % 20 != 0) return;
        
        boolean hasFullSet = isWearingFullPhoenixArmor(player);
        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
        
        // The attribute itself records whether the bonus is applied, so no field has to track it
        // across ticks.
        boolean hasBonus = healthAttr.m_22111_(PHOENIX_HEALTH_UUID) != null;
        
        if (hasFullSet && !hasBonus) {
            // Aplica vida extra
            healthAttr.m_22125_(new AttributeModifier(
                PHOENIX_HEALTH_UUID,
                PHOENIX_HEALTH_NAME,
                40.0D,  // 20 corações extras
                AttributeModifier.Operation.ADDITION
            ));
            // Aumenta a vida atual para acompanhar a nova vida máxima
            if (player.m_21223_() < player.m_21233_()) {
                // Example: at 15 health with a maximum of 60, health becomes min(55, 60) = 55; a
                // player already at full health is left unchanged.
                player.m_21153_(Math.min(player.m_21223_() + 40.0F, player.m_21233_()));
            }
        } else if (!hasFullSet && hasBonus) {
            // Remove o modificador quando não está usando a armadura completa
            healthAttr.m_22120_(PHOENIX_HEALTH_UUID);
            // Removing the modifier lowers the maximum, so a current value above it is clamped
            // down to the new limit.
            if (player.m_21223_() > player.m_21233_()) {
                player.m_21153_(player.m_21233_());
            }
        }
    }
    
    private static boolean isWearingFullPhoenixArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        
        // One empty or different item in any slot makes this false, and the bonus is removed at
        // the next check.
        return helmet.m_41720_() instanceof PhoenixArmorItem &&
               chestplate.m_41720_() instanceof PhoenixArmorItem &&
               leggings.m_41720_() instanceof PhoenixArmorItem &&
               boots.m_41720_() instanceof PhoenixArmorItem;
    }
}
