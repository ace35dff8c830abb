/*
 * Calls the celestial bow's m_5551_ directly, with a remaining time of 72000 minus the charge, and
 * checks what a shot leaves: arrow entities, the ammo count, the stat for the bow, its damage and
 * the sounds played. Ammo is put into inventory slot 1, and the bow is whatever stack
 * TestHost.hold gives the player.
 */
package com.telralin.wildmonster.item;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CelestialBowTest {
    final ServerLevel level = TestHost.nether();
    final ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);
    final ItemStack bow = TestHost.hold(player, ModItems.CELESTIAL_BOW);
    final ItemStack arrows = new ItemStack(Items.f_42412_, 5);

    private List<Arrow> release(int charge) {
        // Passing 72000 - charge makes charge the number of ticks the bow counts as drawn.
        bow.m_41720_().m_5551_(bow, level, player, 72000 - charge);
        // Returns every Arrow in the level, not just the new one, so a second release also lists
        // the first shot.
        return TestHost.entities(level, Arrow.class);
    }

    private int used() {
        // Reads the stat that Stats.f_12982_ keeps for the bow's item.
        return player.getStat(Stats.f_12982_.m_12902_(bow.m_41720_()));
    }

    @Test
    void fullDrawShootsAFlamingPiercingCritArrow() {
        player.m_150109_().setItem(1, arrows);
        List<Arrow> shot = release(20);
        assertEquals(1, shot.size());
        Arrow a = shot.get(0);
        // A full draw must give 3.0 from m_36789_, pierce level 3, a crit and fire.
        assertEquals(3.0, a.m_36789_());
        assertEquals(3, a.getPierceLevel());
        assertTrue(a.isCritArrow());
        assertTrue(a.isOnFire());
        assertEquals(4, arrows.getCount());
        assertEquals(1, used());
        assertEquals(1, bow.getDamageValue());
        assertEquals(1, level.getSounds().size());
    }

    @Test
    void spectralAmmoShootsASpectralArrow() {
        ItemStack spectral = new ItemStack(Items.f_42737_, 2);
        player.m_150109_().setItem(1, spectral);
        // A SpectralArrow is not found as an Arrow, so the plain list is empty while the spectral
        // count is 1.
        assertTrue(release(20).isEmpty());
        assertEquals(1, TestHost.entities(level, SpectralArrow.class).size());
        assertEquals(1, spectral.getCount());
    }

    @Test
    void weakDrawOrNoAmmoDoesNothing() {
        // With no arrows in the inventory, even a full draw shoots nothing.
        assertTrue(release(20).isEmpty());
        player.m_150109_().setItem(1, arrows);
        // charge 2 gives power 0.07, below the 0.1 threshold
        assertTrue(release(2).isEmpty());
        assertEquals(5, arrows.getCount());
        assertEquals(0, used());
        assertEquals(0, bow.getDamageValue());
        assertTrue(level.getSounds().isEmpty());
        // Charge 3 is 3/20 = 0.15, which on the vanilla draw curve that gives charge 2 its 0.07
        // yields (0.0225 + 0.3)/3 ≈ 0.108, so the shot fires.
        assertEquals(1, release(3).size());
    }

    @Test
    void instabuildShootsWithoutTakingAmmo() {
        // With f_35937_ set, a shot fires even with no ammo, and later shots leave the stack of 5
        // untouched.
        player.m_150110_().f_35937_ = true;
        assertEquals(1, release(20).size());
        player.m_150109_().setItem(1, arrows);
        // The count is 2 because the first shot is still in the level.
        assertEquals(2, release(20).size());
        assertEquals(5, arrows.getCount());
    }
}
