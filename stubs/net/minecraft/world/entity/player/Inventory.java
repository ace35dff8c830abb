// Stand-in for the host (Minecraft 1.20.1): a player's 36 main slots, 4 armor slots and off hand, with the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public final ItemStack[] offhand = new ItemStack[1];
    public int f_35977_;
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
        for (ItemStack[] part : List.of(items, armor, offhand)) Arrays.fill(part, ItemStack.EMPTY);
    }

    public ItemStack getSelected() { return items[f_35977_]; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].m_41619_()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void m_36057_(ItemStack stack) {
        for (ItemStack[] part : List.of(items, armor, offhand))
            for (int i = 0; i < part.length; i++)
                if (part[i] == stack) part[i] = ItemStack.EMPTY;
    }

    /** Runs each stack's inventory hook; slots count on through the armor and off hand. */
    public void tick() {
        int slot = 0;
        for (ItemStack[] part : List.of(items, armor, offhand)) {
            for (ItemStack stack : part) {
                if (!stack.m_41619_()) stack.m_41720_().onInventoryTick(stack, player.m_9236_(), player, slot, f_35977_);
                slot++;
            }
        }
    }
}
