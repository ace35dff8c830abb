// Stand-in for the host (Minecraft 1.20.1): data a placed block carries at its position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    public BlockEntity(BlockPos pos) {
    }
}
