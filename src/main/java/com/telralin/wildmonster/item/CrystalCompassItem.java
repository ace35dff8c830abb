/*
 * On use, when m_5776_() is false and the level is a ServerLevel, it looks for the nearest
 * StructureTags.f_215882_ structure within search argument 100 of the player's block. If one is
 * found, it shows the position's m_123344_() value to the player. The 100 passed to m_41524_ is
 * applied on every use, whether or not anything was found.
 */
package com.telralin.wildmonster.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CrystalCompassItem extends Item {
    public CrystalCompassItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
            // Find nearest stronghold
            BlockPos strongholdPos = serverLevel.m_215011_(
                    StructureTags.f_215882_,
                    player.m_20183_(),
                    100,
                    false);

            // A null result produces no message, so a search that finds nothing gives the player
            // no feedback.
            if (strongholdPos != null) {
                player.m_5661_(Component.m_237113_("Stronghold nearby at: " +
                        strongholdPos.m_123344_()), true);
            }
        }

        player.m_36335_().m_41524_(this, 100);
        // The result flag is m_5776_(), so the client and the server return different values for
        // the same stack.
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
}
