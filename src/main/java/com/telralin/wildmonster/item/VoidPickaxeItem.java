/*
 * A pickaxe on the netherite tier, with attack damage modifier 1 and attack speed modifier -2.8.
 */
package com.telralin.wildmonster.item;

import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;

public class VoidPickaxeItem extends PickaxeItem {
    public VoidPickaxeItem(Properties properties) {
        super(Tiers.NETHERITE, 1, -2.8F, properties);
    }
}
