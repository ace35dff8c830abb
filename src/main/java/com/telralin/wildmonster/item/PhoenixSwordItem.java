/*
 * Extends a Tiers.GOLD sword with epic rarity, special handling for ShadowWatcherEntity targets,
 * and a search on use. When a ShadowWatcherEntity is hit, three sounds play (if m_5776_ is false)
 * and 9999 damage is dealt, attributed to the attacker. A Player attacker is messaged, and the
 * method returns true without calling the superclass. Any other target gets the normal SwordItem
 * handling. On use, the sword looks for ShadowWatcherEntity instances around the player and
 * reports either the first one's distance or that none was found.
 */
package com.telralin.wildmonster.item;

import com.telralin.wildmonster.entity.ShadowWatcherEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class PhoenixSwordItem extends SwordItem {
    
    public PhoenixSwordItem(Item.Properties properties) {
        // After the tier, SwordItem takes the attack damage modifier 3 and the attack speed
        // modifier -2.4f; the tier supplies the remaining stats.
        super(Tiers.GOLD, 3, -2.4f, properties.m_41497_(Rarity.EPIC));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Se atacar o Wild Monster, mata ele em um golpe!
        if (target instanceof ShadowWatcherEntity) {
            // Efeito sonoro
            if (!target.m_9236_().m_5776_()) {
                // All three sounds are placed at the target's coordinates from m_20185_, m_20186_
                // and m_20189_.
                target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 
                    SoundEvents.f_215779_, SoundSource.HOSTILE, 2.0f, 1.0f);
                target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 
                    SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.2f);
                target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 
                    SoundEvents.f_12513_, SoundSource.PLAYERS, 1.5f, 1.0f);
            }
            
            // Dano letal
            target.m_6469_(target.m_269291_().m_269075_((Player) attacker), 9999.0f);
            
            // Mensagem triunfal
            if (attacker instanceof Player player) {
                // Messages go only to an attacker that is a Player.
                player.m_213846_(Component.m_237113_("Â§6Â§lâ˜… THE WILD MONSTER FOI DERROTADO! â˜…"));
                player.m_213846_(Component.m_237113_("Â§aA espada da Phoenix destruiu o monstro!"));
            }
            
            // Returning true here means super.m_7579_ never runs for ShadowWatcherEntity targets.
            return true;
        }
        
        // Every other target falls back to the SwordItem behaviour.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        if (!level.m_5776_()) {
            // Efeito: Procura o Wild Monster por perto
            AABB searchArea = player.m_20191_().m_82400_(100.0);
            // The search area is the player's bounding box after m_82400_(100.0), so it is a box,
            // not a sphere; its diagonal corners reach farther than 100.
            List<ShadowWatcherEntity> monsters = level.m_45976_(ShadowWatcherEntity.class, searchArea);
            
            if (!monsters.isEmpty()) {
                // Only the first list entry is reported, so with several in range, list order
                // decides which one is named, not nearness.
                ShadowWatcherEntity monster = monsters.get(0);
                // The int cast truncates, so a distance of 37.9 is shown as 37.
                double distance = player.m_20270_(monster);
                
                player.m_213846_(Component.m_237113_("Â§cÂ§lâš” The Wild Monster detectado a " + (int)distance + " blocos!"));
                
                // Som de alerta
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0f, 0.5f);
            } else {
                // Sent when the list is empty, with no sound.
                player.m_213846_(Component.m_237113_("Â§7Nenhum Wild Monster detectado por perto..."));
            }
        }
        
        // The stack is returned as it is in both branches; this method sets no cooldown and calls
        // nothing on the stack.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Four fixed lines go in before the superclass call, so they lead the tooltip.
        tooltipComponents.add(Component.m_237113_("Â§6Â§lESPADA DA PHOENIX"));
        tooltipComponents.add(Component.m_237113_("Â§câš” MATA The Wild Monster COM 1 GOLPE!"));
        tooltipComponents.add(Component.m_237113_("Â§eClique direito para detectar o monstro"));
        tooltipComponents.add(Component.m_237113_("Â§7Forjada nas chamas da Phoenix"));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Brilho mágico permanente
    }
}
