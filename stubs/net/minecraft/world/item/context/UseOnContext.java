// Stand-in for the host (Minecraft 1.20.1): an item used on a clicked block.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockPos clickedPos;

    /**
     * The hand is dropped here, unlike the game, which keeps it.
     */
    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.clickedPos = clickedPos;
    }

    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return clickedPos; }
    @Nullable
    public Player m_43723_() { return player; }
    public ItemStack m_43722_() { return stack; }
}
