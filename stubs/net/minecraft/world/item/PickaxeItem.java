// Stand-in for the host (Minecraft 1.20.1): a pickaxe of a tier.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
    }
}
