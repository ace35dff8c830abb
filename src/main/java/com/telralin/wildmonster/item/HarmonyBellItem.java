/*
 * On server use, it gathers every LivingEntity in a box of radius 12 around the player's block,
 * other than the user and passing m_6084_(). It gives each one two 400-tick effects and clears the
 * target of any Mob among them. The use costs one point of its 16 durability, and 200 goes to
 * m_41524_ on both sides.
 */
package com.telralin.wildmonster.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class HarmonyBellItem extends Item {
    public HarmonyBellItem(Properties properties) {
        super(properties.m_41487_(1).m_41503_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            BlockPos playerPos = player.m_20183_();
            double radius = 12.0;

            // The box starts from the player's block cell and is widened by radius through
            // m_82400_.
            AABB area = new AABB(playerPos).m_82400_(radius);
            // Other players pass this filter as well, so they receive the same effects.
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area,
                    e -> e != player && e.m_6084_());

            for (LivingEntity entity : entities) {
                // Both effects last 400 ticks, at amplifiers 2 and 1.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 2));
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 1));

                // Only Mob subclasses have a target to clear. Other living entities get just the
                // effects.
                if (entity instanceof Mob mob) {
                    mob.m_6710_(null); // Stop attacking
                }
            }

            // Durability drops by one per use, even when no entity was found.
            itemStack.m_41622_(1, player, (p) -> p.m_21190_(hand));
        }

        player.m_36335_().m_41524_(this, 200);
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
