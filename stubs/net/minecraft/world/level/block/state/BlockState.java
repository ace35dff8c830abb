// Stand-in for the host (Minecraft 1.20.1): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block) {
        this(block, Map.of());
    }

    private BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_60713_(Block other) { return block == other; }

    /**
     * Takes any property; the game rejects unknown ones.
     */
    public <T> BlockState m_61124_(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /**
     * An absent property gives null; the game throws.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
