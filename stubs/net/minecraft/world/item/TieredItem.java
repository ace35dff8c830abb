// Stand-in for the host (Minecraft 1.20.1): a tool of a tier, whose durability comes from the tier unless set.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tiers tier, Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
    }
}
