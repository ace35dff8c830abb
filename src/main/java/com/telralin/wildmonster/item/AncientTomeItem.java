/*
 * A plain item type that passes its properties to Item unchanged.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class AncientTomeItem extends Item {
    public AncientTomeItem(Properties properties) {
        super(properties);
    }
}
