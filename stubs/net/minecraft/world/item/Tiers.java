// Stand-in for the host (Minecraft 1.20.1): tool tiers with their uses and attack bonus.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(1561, 3.0F), GOLD(32, 0.0F), NETHERITE(2031, 4.0F);

    private final int uses;
    private final float attackDamageBonus;

    Tiers(int uses, float attackDamageBonus) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    public int getUses() { return uses; }
    public float getAttackDamageBonus() { return attackDamageBonus; }
}
