/*
 * On server use, it adds an upward (0, 2.0, 0) vector to the player's motion and sets f_19864_. It
 * then costs one point of its 32 durability and passes 60 to m_41524_ on both sides.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class GravityStoneItem extends Item {
    public GravityStoneItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(32));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // Super jump
            Vec3 jump = new Vec3(0, 2.0, 0);
            // Adding keeps the existing motion. For example, (0.3, -0.1, 0) becomes (0.3, 1.9, 0),
            // so sideways speed carries into the jump.
            player.m_20256_(player.m_20184_().m_82549_(jump));
            player.f_19864_ = true;

            itemStack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        player.m_36335_().m_41524_(this, 60);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
