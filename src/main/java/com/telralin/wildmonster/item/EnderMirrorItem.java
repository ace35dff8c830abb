package com.telralin.wildmonster.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EnderMirrorItem extends Item {
    public EnderMirrorItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // The target is the current position plus the look direction scaled by 10, or by less where
        // a solid block would hold the player there. Facing straight along +z from z = 5 lands at
        // z = 15.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            double distance = 10.0;
            while (distance > 0 && !level.m_45756_(player, player.m_20191_().m_82386_(player.m_20154_().f_82479_ * distance,
                    player.m_20154_().f_82480_ * distance, player.m_20154_().f_82481_ * distance))) {
                distance--;
            }
            double x = player.m_20185_() + player.m_20154_().f_82479_ * distance;
            double y = player.m_20186_() + player.m_20154_().f_82480_ * distance;
            double z = player.m_20189_() + player.m_20154_().f_82481_ * distance;

            serverPlayer.m_6021_(x, y, z);
            // Each teleport costs 1 durability, so the 16 set in the constructor gives 16 uses.
            itemStack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        player.m_36335_().m_41524_(this, 100);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
