/*
 * On server use, it visits every position between corners offset (-5,-2,-5) and (5,2,5) from the
 * player's block, which is 11 by 5 by 11, or 605 cells. Blocks matching the checked Blocks entries
 * are replaced with the default state of Blocks.f_49990_ or Blocks.f_50016_ using flag 3. The use
 * then costs one point of its 64 durability, and 40 goes to m_41524_ on both sides.
 */
package com.telralin.wildmonster.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MoltenCoreItem extends Item {
    public MoltenCoreItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(64));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            BlockPos playerPos = player.m_20183_();
            int radius = 5;

            for (BlockPos pos : BlockPos.m_121940_(
                    playerPos.m_7918_(-radius, -2, -radius),
                    playerPos.m_7918_(radius, 2, radius))) {

                BlockState state = level.m_8055_(pos);
                // The branches form an else-if chain, so each position matches at most one rule.
                // f_50126_ and f_50354_ become f_49990_.
                if (state.m_60713_(Blocks.f_50126_) || state.m_60713_(Blocks.f_50354_)) {
                    level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
                } else if (state.m_60713_(Blocks.f_50125_) || state.m_60713_(Blocks.f_50127_)) {
                    // f_50125_ and f_50127_ become f_50016_.
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                } else if (state.m_60713_(Blocks.f_50449_)) {
                    // f_50449_ also becomes f_49990_, the same result as the first branch.
                    level.m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
                }
            }

            // Durability drops by one on every use, even when no block in the box matched.
            itemStack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        player.m_36335_().m_41524_(this, 40);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
