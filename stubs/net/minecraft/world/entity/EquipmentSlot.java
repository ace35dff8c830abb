// Stand-in for the host (Minecraft 1.20.1): the hand and armor slots; armor slots carry their armor index.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(-1), OFFHAND(-1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int armorIndex;

    EquipmentSlot(int armorIndex) {
        this.armorIndex = armorIndex;
    }

    public int getIndex() { return armorIndex; }
}
