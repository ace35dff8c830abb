// Stand-in for the host (Minecraft 1.20.1): a door and its facing and half properties.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final Property<Direction> f_52726_ = new Property<>("facing");
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");

    public DoorBlock(String name) {
        super(name);
    }
}
