/*
 * Spawns shadow watchers at y 64 in a nether level and checks targeting and damage, spawn sounds,
 * lava death and drops, spawn equipment, growling, and two periodic terrain actions: a crater
 * every 40 ticks and fluid removal in runs. Sound checks read level.getSounds, which keeps every
 * sound played so far, so counts are cumulative from the start of each test. Block checks use
 * TestHost.count over the level's set blocks, so only blocks a test placed, or a watcher changed,
 * are counted.
 */
package com.telralin.wildmonster.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.item.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ShadowWatcherEntityTest {
    private final ServerLevel level = TestHost.nether();

    private ShadowWatcherEntity watcher(double x) {
        return TestHost.spawn(level, ModEntities.SHADOW_WATCHER.get(), x, 64, 0.5);
    }

    @Test
    void targetsANearbyPlayerAndHitsItForFifteen() {
        ServerPlayer p = TestHost.player(level, 0.5, 64, 0.5);
        ShadowWatcherEntity w = watcher(1.5);
        // Ticks until the player's m_21223_ leaves 20 or 100 ticks pass; ending at 5 means one hit
        // of 15.
        for (int i = 0; i < 100 && p.m_21223_() == 20; i++) level.tick();
        assertSame(p, w.m_5448_());
        assertEquals(5, p.m_21223_());
    }

    @Test
    void spawnSoundsPlayOnTheFirstTickOnly() {
        watcher(0.5);
        level.tick();
        // Exactly these two sounds, in this order, on the first tick.
        assertEquals(List.of(SoundEvents.f_11922_, SoundEvents.f_215781_), level.getSounds().stream().map(Level.PlayedSound::sound).toList());
        // 98 more ticks, 99 in all, add nothing; with no player in the level no growl can join the
        // count.
        TestHost.tick(level, 98);
        assertEquals(2, level.getSounds().size());
    }

    @Test
    void diesInLavaAndDropsTheMonsterItems() {
        ShadowWatcherEntity w = watcher(0.5);
        // Lava goes into the watcher's own block, (0, 64, 0), so one tick is enough for it to die.
        level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_49991_.m_49966_(), 3);
        level.tick();
        assertTrue(w.isDeadOrDying());
        List<Item> drops = TestHost.entities(level, ItemEntity.class).stream().map(e -> e.getItem().m_41720_()).toList();
        // Only presence is checked for each listed item, not how many of it dropped.
        for (Item item : List.of(ModItems.SHADOW_EYE.get(), ModItems.OBSIDIAN_HEART.get(), Items.f_42415_, Items.f_42612_,
                ModItems.PHOENIX_HELMET.get(), ModItems.PHOENIX_CHESTPLATE.get(), ModItems.PHOENIX_LEGGINGS.get(),
                ModItems.PHOENIX_BOOTS.get(), ModItems.PHOENIX_CORE.get())) {
            assertTrue(drops.contains(item), item + " not dropped");
        }
    }

    @Test
    void finalizeSpawnArmsIt() {
        ShadowWatcherEntity w = watcher(0.5);
        // Called directly with NATURAL and two nulls, after which the chest and main hand slots
        // are read.
        w.m_6518_(level, level.m_6436_(w.m_20183_()), MobSpawnType.NATURAL, null, null);
        assertEquals(Items.f_42469_, w.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertEquals(Items.f_42385_, w.m_6844_(EquipmentSlot.MAINHAND).m_41720_());
    }

    @Test
    void craterEveryFortyTicksTakesAtMostTwentyFiveBlocksAndSparesTheProtectedOnes() {
        Block[] kept = {Blocks.f_50752_, Blocks.f_50375_, Blocks.f_50257_, Blocks.f_50258_, Blocks.f_50074_};
        // (x + z) floorMod 5 picks one of the five protected blocks, and floorMod stays in 0 to 4
        // for negative coordinates; the box is 21 by 21 and four layers deep (y 60 to 63), 1764
        // blocks, none of them air.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-10, 60, -10), new BlockPos(10, 63, 10)))
            level.m_7731_(pos, kept[Math.floorMod(pos.m_123341_() + pos.m_123343_(), 5)].m_49966_(), 3);
        watcher(0.5);
        // No air after 39 ticks; the 40th tick creates exactly 25 air blocks, the cap.
        TestHost.tick(level, 39);
        assertEquals(0, TestHost.count(level, Blocks.f_50016_));
        level.tick();
        assertEquals(25, TestHost.count(level, Blocks.f_50016_));
        // All 1764 protected blocks remain, so none of the 25 air blocks replaced one of them.
        assertEquals(21 * 4 * 21, Arrays.stream(kept).mapToLong(b -> TestHost.count(level, b)).sum());
    }

    @Test
    void growlsEveryThreeSecondsOnlyWithAPlayerWithinTwenty() {
        watcher(0.5);
        // At x 70.5 the player is 70 blocks away, well outside 20, so 60 ticks pass with no growl.
        ServerPlayer p = TestHost.player(level, 70.5, 64, 0.5);
        TestHost.tick(level, 60);
        assertFalse(level.getSounds().stream().anyMatch(s -> s.sound() == SoundEvents.f_215766_));
        level.m_7731_(new BlockPos(0, 79, 0), Blocks.f_50069_.m_49966_(), 3);
        p.m_6027_(0.5, 80, 0.5); // 16 above, out of its reach
        // Once the player is within 20, the next 60 ticks, three seconds at 20 ticks a second,
        // bring exactly one growl.
        TestHost.tick(level, 60);
        assertEquals(1, level.getSounds().stream().filter(s -> s.sound() == SoundEvents.f_215766_).count());
    }

    @Test
    void dryingRemovesAtMostTwentyWaterOrLavaPerRun() {
        // x runs from -15 to 14, 30 blocks at z 20; x % 2 is -1 for odd negative x, so odd x gets
        // lava, even x gets water, 15 of each.
        for (int x = -15; x < 15; x++)
            level.m_7731_(new BlockPos(x, 64, 20), (x % 2 == 0 ? Blocks.f_49990_ : Blocks.f_49991_).m_49966_(), 3);
        watcher(0.5);
        // All 30 remain after 19 ticks; the 20th tick removes exactly 20, the per-run cap, leaving
        // 10.
        TestHost.tick(level, 19);
        assertEquals(30, TestHost.count(level, Blocks.f_49990_) + TestHost.count(level, Blocks.f_49991_));
        level.tick();
        assertEquals(10, TestHost.count(level, Blocks.f_49990_) + TestHost.count(level, Blocks.f_49991_));
    }
}
