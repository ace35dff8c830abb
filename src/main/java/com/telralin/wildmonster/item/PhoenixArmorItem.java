/*
 * An ArmorItem that passes material, type and properties straight through. It returns true from
 * m_5812_ for every stack and adds six fixed tooltip lines above the superclass lines. Those lines
 * are text only: nothing in this class changes protection, durability or health.
 */
package com.telralin.wildmonster.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PhoenixArmorItem extends ArmorItem {
    public PhoenixArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        // Protection and durability come entirely from the given material. Every registration in
        // ModItems passes ModArmorMaterials.PHOENIX.
        super(material, type, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Brilha como se encantado
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("\u00a76\u00a7l\u00e2\u02dc\u2026 ARMADURA DA PHOENIX \u00e2\u02dc\u2026"));
        tooltip.add(Component.m_237113_("§eProtecao 2x maior que Netherite!"));
        tooltip.add(Component.m_237113_("§eDurabilidade 2x maior que Netherite!"));
        // This empty Component is a blank line that separates the stat lines from the set bonus
        // lines.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("§c§lBONUS SET COMPLETO:"));
        tooltip.add(Component.m_237113_("§a+20 Coracoes de Vida Extra!"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
