/*
 * A bow whose release handler works only for a Player holder. It builds an arrow from the ammo, or
 * from Items.f_42412_ when firing with nothing under the f_35937_ flag, and launches it at 3.5
 * times the draw power. It then sets fire time, 1.5x damage, piercing level 3 and two flags before
 * adding the arrow to the level. Arrow creation and durability loss happen only when f_46443_ is
 * false. The sound, ammo use and stat run on both sides. Durability is 768, and m_5812_ returns
 * true for every stack.
 */
package com.telralin.wildmonster.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CelestialBowItem extends BowItem {
    public CelestialBowItem(Item.Properties properties) {
        super(properties.m_41503_(768));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Any other LivingEntity that releases this bow gets no effect at all.
        if (!(entity instanceof Player player))
            return;

        ItemStack ammo = player.m_6298_(stack);

        // With empty ammo, the shot goes ahead only when m_150110_() has f_35937_ set.
        if (ammo.m_41619_() && !player.m_150110_().f_35937_)
            return;

        // charge is the use duration minus the ticks left. For example, a duration of 100 with
        // timeLeft 80 gives 20, which m_40661_ turns into power.
        int charge = this.m_8105_(stack) - timeLeft;
        float power = m_40661_(charge);

        // Below 0.1 power the release does nothing: no arrow, sound, ammo use or stat.
        if (power >= 0.1F) {
            if (!level.f_46443_) {
                // The ammo makes its own kind of arrow; with none, under the ability flag, a plain one.
                ArrowItem arrowItem = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
                AbstractArrow arrow = arrowItem.m_6394_(level, ammo, player);
                // Speed is power times 3.5, so power 1.0 gives 3.5 and power 0.5 gives 1.75.
                arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.5F, 1.0F);

                // Flame arrows
                arrow.m_20254_(100);

                // +50% base damage
                arrow.m_36781_(arrow.m_36789_() * 1.5);

                // Piercing level
                arrow.m_36767_((byte) 3);

                arrow.m_36762_(true); // Critical hit
                arrow.m_146915_(true);

                if (power >= 1.0F) {
                    // Manter crítico
                    arrow.m_36762_(true);
                }

                // Every shot costs one point of durability. The break callback passes
                // player.m_7655_() to m_21190_.
                stack.m_41622_(1, player, (p) -> p.m_21190_(player.m_7655_()));
                level.m_7967_(arrow);
            }

            // Pitch is 1/(r*0.4+1.2) + power*0.5, where r comes from m_188501_(). With r = 0.5 and
            // power 1.0, this gives 1/1.4 + 0.5, about 1.21.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
                    1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);

            // One ammo item is taken unless the flag is set. When the stack empties, it goes to
            // m_36057_ on the inventory.
            if (!player.m_150110_().f_35937_ && !ammo.m_41619_()) {
                ammo.m_41774_(1);
                if (ammo.m_41619_()) {
                    player.m_150109_().m_36057_(ammo);
                }
            }

            // The stat counts every release that reaches the power threshold, on either side.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // These three lines are added before super runs, so they appear above the superclass
        // lines.
        tooltip.add(Component.m_237113_("\u00a76\u00a7l\u00e2\u02dc\u2026 ARCO CELESTIAL \u00e2\u02dc\u2026"));
        tooltip.add(Component.m_237113_("§eFlechas flamejantes que atravessam inimigos!"));
        tooltip.add(Component.m_237113_("§c+50% dano | §ePerfura 3 inimigos"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
