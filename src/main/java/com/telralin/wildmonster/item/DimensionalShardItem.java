/*
 * An item whose properties get 16 through m_41487_ before Item takes them.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class DimensionalShardItem extends Item {
    public DimensionalShardItem(Properties properties) {
        super(properties.m_41487_(16));
    }
}
