// Stand-in for the host (Minecraft 1.20.1): a count of one item with its damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? Items.AIR : item.asItem();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return item == Items.AIR || count <= 0; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public void m_41774_(int amount) { count -= amount; }
    public int getDamageValue() { return damage; }
    public int getMaxDamage() { return item.getMaxDamage(); }

    /** Adds damage; at the item's durability the stack breaks, onBreak runs and one item is used up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        if (getMaxDamage() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) {
            return;
        }
        damage += amount;
        if (damage >= getMaxDamage()) {
            onBreak.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    @Override
    public String toString() { return getCount() + " " + m_41720_(); }
}
