/*
 * Places a ShadowWatcherEntity at (200.5, 100, 0.5), walks the clock to the night of the fifth
 * day, and checks that one tick turns only the blocks at the in offsets into f_50016_. The blocks
 * at the out offsets and the two blocks beside c stay, and the count is reported in chat. The days
 * helper ticks once at each day's morning and then parks the clock at the last day's night. A
 * second run to day 10 moves the watcher away for that night's first tick and then back, and
 * expects no change and no second report.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class NuclearExplosionTest {
    @Test
    void nightOfEveryFifthDayBlastsAroundAWatcherInRange() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer p = TestHost.player(level, 0.5, 64, 0.5);
        TestHost.tick(level, 1);
        // Clears the watchers from the first tick, so only w, placed next, can be the blast's
        // centre.
        TestHost.entities(level, ShadowWatcherEntity.class).forEach(ShadowWatcherEntity::discard);
        ShadowWatcherEntity w = TestHost.spawn(level, ModEntities.SHADOW_WATCHER.get(), 200.5, 100, 0.5);
        BlockPos c = new BlockPos(200, 100, 0);
        // These offsets only sample the reach: 13 up is hit but 14 is not, and 39 along x is hit
        // while (30, 0, 30) and (0, -15, 30) are not.
        int[][] in = {{0, -1, 0}, {39, 0, 0}, {0, -20, 0}, {0, 13, 0}};
        int[][] out = {{0, 14, 0}, {30, 0, 30}, {0, -15, 30}};
        for (int[] o : in) level.m_7731_(c.m_7918_(o[0], o[1], o[2]), Blocks.f_50069_.m_49966_(), 3);
        for (int[] o : out) level.m_7731_(c.m_7918_(o[0], o[1], o[2]), Blocks.f_50069_.m_49966_(), 3);
        // The two blocks right beside c, of types f_50752_ and f_50375_, are checked below to
        // survive the blast.
        level.m_7731_(c.m_7918_(1, -1, 0), Blocks.f_50752_.m_49966_(), 3);
        level.m_7731_(c.m_7918_(-1, -1, 0), Blocks.f_50375_.m_49966_(), 3);
        days(level, 1, 5);
        // The copy is taken before the tick, and states are later compared by reference, so
        // changed counts each recorded position whose state object differs, including new ones.
        Map<BlockPos, BlockState> set = new HashMap<>(level.getSetBlocks());
        TestHost.tick(level, 1);
        long changed = level.getSetBlocks().entrySet().stream().filter(e -> e.getValue() != set.get(e.getKey())).count();
        // Exactly four, one per in offset, so no other recorded block may change or be added.
        assertEquals(in.length, changed);
        for (int[] o : in) assertTrue(TestHost.is(level, c.m_7918_(o[0], o[1], o[2]), Blocks.f_50016_));
        for (int[] o : out) assertTrue(TestHost.is(level, c.m_7918_(o[0], o[1], o[2]), Blocks.f_50069_));
        assertTrue(TestHost.is(level, c.m_7918_(1, -1, 0), Blocks.f_50752_));
        assertTrue(TestHost.is(level, c.m_7918_(-1, -1, 0), Blocks.f_50375_));
        // The report must carry the same count, 4.
        assertTrue(TestHost.chat(p).contains("\u00c2\u00a74" + changed + " blocos foram destru\u00c3\u00addos!"));

        days(level, 5, 10);
        // 600 away from the player, placed there for the first tick of day 10's night.
        w.m_6027_(600.5, 64, 0.5);
        Map<BlockPos, BlockState> later = new HashMap<>(level.getSetBlocks());
        TestHost.tick(level, 1);
        // back in range, but day 10 is used up
        w.m_6027_(100.5, 64, 0.5);
        TestHost.tick(level, 1);
        // The map is unchanged and only one report exists in all, so day 10 neither blasted at the
        // old spot nor at the new one.
        assertEquals(later, level.getSetBlocks());
        assertEquals(1, TestHost.chat(p).stream().filter(l -> l.contains("blocos foram destru")).count());
    }

    /**
     * Ticks once at time d*24000+500 for each d from from to to-1, then sets (to-1)*24000+14000.
     * For example, days(level, 1, 5) ticks days 1 to 4 and stops at 4*24000+14000 = 110000, which
     * is the night of the fifth day when counting from 0.
     */
    private static void days(ServerLevel level, int from, int to) {
        for (long d = from; d < to; d++) {
            level.setDayTime(d * 24000 + 500);
            TestHost.tick(level, 1);
        }
        // The 24000L keeps the product in long arithmetic.
        level.setDayTime((to - 1) * 24000L + 14000);
    }
}
