// Stand-in for the host (Minecraft 1.20.1): the chest, which carries a chest block entity once placed.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final Property<Direction> f_51478_ = new Property<>("facing");

    public ChestBlock(String name) {
        super(name);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos) { return new ChestBlockEntity(pos); }
}
