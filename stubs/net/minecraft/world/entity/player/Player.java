// Stand-in for the host (Minecraft 1.20.1 with Forge's player tick events): a player with inventory, abilities, cooldowns, XP and stats.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private int totalExperience;
    private boolean spectator;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The host's version also adds attack speed and luck, which this stub omits.
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand[0];
            default -> inventory.armor[slot.getIndex()];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.f_35977_] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            default -> inventory.armor[slot.getIndex()] = stack;
        }
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    /**
     * Only raises the total; the host's version also updates the level and the progress toward the
     * next one.
     */
    public void m_6756_(int xp) { totalExperience += xp; }
    public int getTotalExperience() { return totalExperience; }

    /** The first arrows in the inventory; in creative mode a fresh arrow when there are none. */
    public ItemStack m_6298_(ItemStack weapon) {
        // The weapon is ignored; the host's version first takes arrows held in a hand and matches
        // stacks by the weapon's ammo rule.
        for (ItemStack stack : inventory.items) {
            if (stack.m_41720_() instanceof ArrowItem) return stack;
        }
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.EMPTY;
    }

    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    @Override
    public boolean m_5833_() { return spectator; }
}
