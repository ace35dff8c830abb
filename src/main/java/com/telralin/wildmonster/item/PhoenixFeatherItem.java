/*
 * An item whose properties get m_41487_(16) before reaching the Item constructor.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.Item;

public class PhoenixFeatherItem extends Item {
    public PhoenixFeatherItem(Properties properties) {
        super(properties.m_41487_(16));
    }
}
