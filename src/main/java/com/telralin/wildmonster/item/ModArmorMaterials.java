package com.telralin.wildmonster.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials of the mod. PHOENIX gives twice netherite's durability and protection, as the
 * PhoenixArmorItem tooltip says.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    PHOENIX("thewildmonster:phoenix", 74, new int[]{6, 16, 12, 6}, 15,
            SoundEvents.f_11679_, 6.0F, 0.1F, () -> Ingredient.m_43929_(ModItems.PHOENIX_CORE.get()));

    /**
     * Per-piece durability bases in HELMET, CHESTPLATE, LEGGINGS, BOOTS order; each is multiplied
     * by the material's durability multiplier.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Looked up only when asked for, since the phoenix core exists only once the item registry
     * has filled.
     */
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protection, int enchantmentValue,
                      SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protection[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
