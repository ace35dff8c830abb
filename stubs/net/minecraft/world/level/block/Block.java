// Stand-in for the host (Minecraft 1.20.1): a block kind, known by its name, with its default state.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name) {
        this.name = name;
        this.defaultState = new BlockState(this);
    }

    public BlockState m_49966_() { return defaultState; }

    /** The block entity a placed block of this kind carries; none for plain blocks. */
    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos) { return null; }

    @Override
    public String toString() { return name; }
}
