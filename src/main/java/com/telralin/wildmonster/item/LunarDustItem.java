/*
 * An item type adding nothing to Item; properties pass through unchanged.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class LunarDustItem extends Item {
    public LunarDustItem(Properties properties) {
        super(properties);
    }
}
