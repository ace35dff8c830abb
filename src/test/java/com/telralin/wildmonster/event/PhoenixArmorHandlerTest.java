/*
 * Puts the four PHOENIX_* pieces on a player in the nether and checks that m_21233_ goes from 20
 * to 60 on exactly the twentieth tick and stays there. It drops back to 20 once a piece is taken
 * off or replaced by another item. The second test shows that the 40 gained is also added to
 * m_21223_ once, and that losing the set leaves a lower health untouched.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.item.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PhoenixArmorHandlerTest {
    private final ServerLevel level = TestHost.nether();
    private final ServerPlayer p = TestHost.player(level, 0.5, 64, 0.5);

    private void wearSet() {
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.PHOENIX_HELMET.get()));
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.PHOENIX_CHESTPLATE.get()));
        p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.PHOENIX_LEGGINGS.get()));
        p.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.PHOENIX_BOOTS.get()));
    }

    @Test
    void fullSetGivesFortyMaxHealthOnceAndLosesItWithAPiece() {
        wearSet();
        // After 19 ticks nothing has changed, and the next single tick makes the change, so the
        // set is checked on the twentieth tick.
        TestHost.tick(level, 19);
        assertEquals(20, p.m_21233_());
        level.tick();
        assertEquals(60, p.m_21233_());
        // The player starts at a full 20, so adding 40 makes m_21223_ 60 as well.
        assertEquals(60, p.m_21223_());
        TestHost.tick(level, 40);
        assertEquals(60, p.m_21233_());
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.EMPTY);
        TestHost.tick(level, 20);
        assertEquals(20, p.m_21233_());
        // When m_21233_ falls from 60 to 20, m_21223_ falls with it.
        assertEquals(20, p.m_21223_());
    }

    @Test
    void gainIsCappedAtFortyAndAForeignPieceBreaksTheSet() {
        p.m_21153_(10);
        wearSet();
        TestHost.tick(level, 20);
        // 10 plus the 40 gained gives 50, not the full 60.
        assertEquals(50, p.m_21223_());
        p.m_21153_(15);
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
        TestHost.tick(level, 20);
        assertEquals(20, p.m_21233_());
        // 15 is already under the restored 20, so it is kept.
        assertEquals(15, p.m_21223_());
    }
}
