/*
 * A bare Item subclass that hands its properties straight to Item.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class SolarEssenceItem extends Item {
    public SolarEssenceItem(Properties properties) {
        super(properties);
    }
}
