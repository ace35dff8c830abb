/*
 * On use, spawns an entity of EntityType.f_20465_ at a block offset from the player by ten times
 * the x and z parts of m_20154_, with no y offset. It then calls m_41622_ with 1 on the stack. The
 * constructor sets m_41487_(1) and m_41503_(8), and each use sets a cooldown of 200.
 */
package com.telralin.wildmonster.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StormCrystalItem extends Item {
    
    public StormCrystalItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(8));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        
        if (!level.m_5776_()) {
            // Efeito: invoca uma entidade 10 blocos à frente do jogador
            BlockPos targetPos = player.m_20183_().m_7918_((int)(player.m_20154_().f_82479_ * 10), 0, (int)(player.m_20154_().f_82481_ * 10));
            
            // The level is cast to ServerLevel only inside the m_5776_ check, and the spawn's
            // result is ignored, so m_41622_ still runs after it.
            EntityType.f_20465_.m_262496_((ServerLevel) level, 
                targetPos, MobSpawnType.TRIGGERED);
            
            itemStack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        
        player.m_36335_().m_41524_(this, 200);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
