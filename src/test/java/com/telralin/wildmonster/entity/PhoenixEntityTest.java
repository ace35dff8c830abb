/*
 * Drives phoenixes in a nether level, where the world handlers do nothing, to pin down climbing,
 * the floor rule, targeting, diving, hitting, lava, death drops and idle following. Each test gets
 * a fresh level from the field initializer, spawns at z 0.5 through add, and advances time with
 * level.tick, so every assertion reads state after a known number of ticks. dropped sums the stack
 * counts of one item across all item entities in the level, which is how loot ranges are checked.
 */
package com.telralin.wildmonster.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PhoenixEntityTest {
    private final ServerLevel level = TestHost.nether();

    private <T extends Entity> T add(EntityType<T> type, double x, double y) {
        return TestHost.spawn(level, type, x, y, 0.5);
    }

    private PhoenixEntity phoenix(double x, double y) {
        return add(ModEntities.PHOENIX.get(), x, y);
    }

    private int dropped(Item item) {
        return TestHost.entities(level, ItemEntity.class).stream().filter(e -> e.getItem().m_41720_() == item)
            .mapToInt(e -> e.getItem().getCount()).sum();
    }

    @Test
    void climbsFromSeventyAndNeverDropsBelowNinety() {
        // Starting at 70, the climb has to reach 90 by tick 55 and then stay there while still
        // rising on every tick.
        PhoenixEntity p = phoenix(0.5, 70);
        for (int i = 1; i <= 100; i++) {
            double y = p.m_20186_();
            level.tick();
            assertTrue(p.m_20186_() > y);
            if (i >= 55) assertTrue(p.m_20186_() >= 90, "tick " + i);
        }
    }

    @Test
    void withNoGoalSteeringTheFloorClimbsHalfABlockAlsoOverObstacles() {
        // Killed with 999 damage, the watcher is a target that no goal steers toward, leaving only
        // the floor rule to move the phoenixes.
        ShadowWatcherEntity dead = add(ModEntities.SHADOW_WATCHER.get(), 2.5, 88);
        dead.m_6469_(level.damageSources().generic(), 999);
        level.m_7731_(new BlockPos(0, 95, 0), Blocks.f_50069_.m_49966_(), 3);
        PhoenixEntity low = phoenix(0.5, 85), high = phoenix(0.5, 93);
        low.m_6710_(dead);
        high.m_6710_(dead);
        level.tick();
        // 85 to 85.5 and 93 to 93.5: each rises half a block in one tick, whether or not a block
        // is above it.
        assertEquals(85.5, low.m_20186_());
        // the block 2 above raises the floor to 95 + 5
        assertEquals(93.5, high.m_20186_());
    }

    @Test
    void targetsTheLivingShadowWatcherWithinFiveHundred() {
        // The nearer watcher at x 5 is killed, so choosing the one at x 300 shows that dead
        // candidates are skipped and that 300 lies inside the range.
        add(ModEntities.SHADOW_WATCHER.get(), 5, 64).m_6469_(level.damageSources().generic(), 999);
        ShadowWatcherEntity far = add(ModEntities.SHADOW_WATCHER.get(), 300, 64);
        PhoenixEntity p = phoenix(0.5, 100);
        level.tick();
        assertSame(far, p.m_5448_());
    }

    @Test
    void circlesThenDivesOntoItsTargetAndHitsIt() {
        ShadowWatcherEntity w = add(ModEntities.SHADOW_WATCHER.get(), 20.5, 64);
        phoenix(0.5, 100);
        // Stops at the first tick the watcher's m_21223_ falls below its m_21233_, or after 200
        // ticks, then requires the watcher to be on fire.
        for (int i = 0; i < 200 && w.m_21223_() == w.m_21233_(); i++) level.tick();
        assertTrue(w.isOnFire());
    }

    @Test
    void aLandedHitSetsTheTargetOnFire() {
        PhoenixEntity p = phoenix(0.5, 100);
        ServerPlayer hit = TestHost.player(level, 0.5, 64, 0.5), dead = TestHost.player(level, 2.5, 64, 0.5);
        assertTrue(p.m_7327_(hit));
        // 14 is 6 below the 20 a player starts with, and the hit also sets 100 fire ticks.
        assertEquals(14, hit.m_21223_());
        assertEquals(100, hit.getRemainingFireTicks());
        // A player set to 0 first makes the attack return false and leaves no fire, so a dead
        // target is neither hit nor ignited.
        dead.m_21153_(0);
        assertFalse(p.m_7327_(dead));
        assertFalse(dead.isOnFire());
    }

    @Test
    void lavaDoesNotHurtIt() {
        PhoenixEntity p = phoenix(0.5, 95);
        // The phoenix at 0.5, 95, 0.5 occupies block (0, 95, 0), so the next tick finds it
        // standing in lava.
        level.m_7731_(new BlockPos(0, 95, 0), Blocks.f_49991_.m_49966_(), 3);
        level.tick();
        // Still 30, the m_21233_ value LoadingTest checks, so the lava tick took nothing.
        assertEquals(30, p.m_21223_());
        assertFalse(p.isOnFire());
    }

    @Test
    void deathDropsFeathersEssenceBlazePowderAndFireChargesAndTheBodyGoesAfterTwentyTicks() {
        PhoenixEntity p = phoenix(0.5, 100);
        // 99 exceeds the starting 30, so this single hit kills it.
        p.m_6469_(level.damageSources().generic(), 99);
        // The body is removed on the 20th tick after death: still present after 19 ticks, gone
        // after the next one.
        TestHost.tick(level, 19);
        assertFalse(p.isRemoved());
        level.tick();
        assertTrue(p.isRemoved());
        int feathers = dropped(ModItems.PHOENIX_FEATHER.get()), essence = dropped(ModItems.SOLAR_ESSENCE.get());
        int powder = dropped(Items.f_42593_), charges = dropped(Items.f_42613_);
        // Counts are rolled, so only inclusive ranges are checked: 2 to 4 feathers, 1 to 2
        // essence, 5 to 9 powder, 3 to 6 charges.
        assertTrue(feathers >= 2 && feathers <= 4 && essence >= 1 && essence <= 2, feathers + " " + essence);
        assertTrue(powder >= 5 && powder <= 9 && charges >= 3 && charges <= 6, powder + " " + charges);
    }

    @Test
    void idleItFliesToThreeAboveAFarPlayerAndStopsNearOne() {
        TestHost.player(level, 0.5, 64, 0.5);
        PhoenixEntity p = phoenix(20.5, 64);
        level.tick();
        // The phoenix is 20 blocks from the player along x, so its path target is the player's
        // spot raised by 3, giving 0.5, 67, 0.5.
        Vec3 to = p.m_21573_().getTargetPos();
        assertEquals(0.5, to.f_82479_);
        assertEquals(67, to.f_82480_);
        assertEquals(0.5, to.f_82481_);
        // Moved to about 3.6 blocks from the player (3 along x, 2 in y), it is close enough that
        // the next tick leaves no path target.
        p.m_6027_(3.5, 66, 0.5);
        level.tick();
        assertNull(p.m_21573_().getTargetPos());
    }
}
