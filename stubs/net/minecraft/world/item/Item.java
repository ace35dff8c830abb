// Stand-in for the host (Minecraft 1.20.1 with Forge's item hook): an item kind with its stack size, durability and use hooks.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    String name;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() { return this; }

    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    /**
     * Always passes here, unlike the game, where an edible item starts being eaten.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /**
     * Never glints here, unlike the game, where an enchanted stack glints.
     */
    public boolean m_5812_(ItemStack stack) { return false; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {
    }

    /**
     * Zero for all items here, unlike the game, which gives the eating time for food.
     */
    public int m_8105_(ItemStack stack) { return 0; }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** Forge's hook, called for every stack in a player's inventory each tick. */
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
    }

    @Override
    public String toString() {
        Object key = ForgeRegistries.ITEMS.getKey(this);
        return key != null ? key.toString() : "minecraft:" + name;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** A durability makes the item unstackable, as in the game. */
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        /** The durability a tool or armor kind gives when none was set. */
        Properties defaultDurability(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
