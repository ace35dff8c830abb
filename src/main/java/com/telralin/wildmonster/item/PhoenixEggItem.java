/*
 * Turns a use on a block into a new PhoenixEntity from ModEntities.PHOENIX, created in the
 * ServerLevel and placed above the clicked position. The entity is positioned, has its flags and
 * motion set, and is added to the world. Two sounds are then played, the player gets a message,
 * and one item is removed from the used stack. The constructor fixes m_41487_(1) and Rarity.EPIC,
 * the tooltip adds three fixed lines, and m_5812_ returns true for every stack.
 */
package com.telralin.wildmonster.item;

import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class PhoenixEggItem extends Item {

    public PhoenixEggItem(Properties properties) {
        // m_41487_(1) and Rarity.EPIC are applied after the caller's settings, so they override
        // any value the caller chose for those two.
        super(properties.m_41487_(1).m_41497_(Rarity.EPIC));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        
        // Work happens only when m_5776_ is false and the level is a ServerLevel; otherwise no
        // entity is made, the stack is untouched and only the return runs.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            BlockPos clickedPos = context.m_8083_();
            BlockPos spawnPos = clickedPos.m_7494_();
            
            // Spawna Phoenix
            PhoenixEntity phoenix = ModEntities.PHOENIX.get().m_20615_(serverLevel);
            // If m_20615_ yields null, nothing is spawned or played, no message is sent and the
            // item is kept.
            if (phoenix != null) {
                // Centres the entity on x and z and lifts it two above spawnPos, with both angles
                // 0; spawnPos (10, 65, -3) gives (10.5, 67, -2.5).
                phoenix.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 2, spawnPos.m_123343_() + 0.5, 0.0F, 0.0F);
                // Sem gravidade e sem despawn
                phoenix.m_20242_(true);
                phoenix.m_21530_();
                
                // Move Phoenix para cima (voa)
                phoenix.m_20334_(0.0, 0.5, 0.0);
                
                // All configuration comes before m_7967_, so the entity enters the level already
                // positioned and moving.
                serverLevel.m_7967_(phoenix);
                
                // Som épico
                serverLevel.m_5594_(null, spawnPos, SoundEvents.f_11874_, SoundSource.NEUTRAL, 1.5f, 1.0f);
                // Both sounds use spawnPos, not the raised entity position.
                serverLevel.m_5594_(null, spawnPos, SoundEvents.f_11701_, SoundSource.NEUTRAL, 1.0f, 1.2f);
                
                // m_43723_ may be null; the message is skipped then, but the spawn and stack
                // change still happen.
                if (context.m_43723_() != null) {
                    context.m_43723_().m_213846_(Component.m_237113_("Â§6Â§l[PHOENIX NASCEU!]Â§r Â§eEla veio te ajudar!"));
                }
                
                // Remove o ovo
                context.m_43722_().m_41774_(1);
            }
        }
        
        // Both sides get a result from the m_5776_ flag, even when the spawn branch was skipped.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // These lines are added before the superclass call, so they come ahead of anything it
        // appends.
        tooltipComponents.add(Component.m_237113_("Â§6Ovo da Phoenix"));
        tooltipComponents.add(Component.m_237113_("Â§eClique no chÃ£o para invocar uma Phoenix!"));
        tooltipComponents.add(Component.m_237113_("Â§7A Phoenix irÃ¡ te proteger do Wild Monster"));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
