// Stand-in for the host (Minecraft 1.20.1): a single chest's 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public ChestBlockEntity(BlockPos pos) {
        super(pos);
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    /**
     * Stored as given, without the game's stack-size cap.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack getItem(int slot) { return items[slot]; }
}
