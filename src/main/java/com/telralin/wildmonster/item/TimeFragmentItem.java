/*
 * A bare Item subclass; its properties reach Item without change.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class TimeFragmentItem extends Item {
    public TimeFragmentItem(Properties properties) {
        super(properties);
    }
}
