// Stand-in for the host (Minecraft 1.20.1): tool tiers with the durability (uses) they give.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(1561), GOLD(32), NETHERITE(2031);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    public int getUses() { return uses; }
}
