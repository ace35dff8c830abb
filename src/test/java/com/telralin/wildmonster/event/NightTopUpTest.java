/*
 * Runs an overworld level into the night from day time 14000 and checks that, by the hundredth
 * tick, players a and c each have exactly one PhoenixEntity and one ShadowWatcherEntity within 100
 * on both coordinates that near compares. The mobs from the first tick are discarded, so only
 * spawns from the later tick are counted.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class NightTopUpTest {
    @Test
    void everyHundredthNightTickTopsUpPlayersWithNoneNear() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer a = TestHost.player(level, 0.5, 64, 0.5);
        TestHost.player(level, 20.5, 64, 0.5);
        level.setDayTime(14000);
        TestHost.tick(level, 1);
        TestHost.entities(level, Mob.class).forEach(Mob::discard);
        // With the first tick this reaches tick 99, and the empty check shows that nothing spawns
        // between the two counted ticks.
        TestHost.tick(level, 98);
        assertTrue(TestHost.entities(level, Mob.class).isEmpty());
        // c joins just before tick 100, 1000 away from a, so any pair near it must come from that
        // single tick.
        ServerPlayer c = TestHost.player(level, 0.5, 64, 1000.5);
        TestHost.tick(level, 1);
        for (ServerPlayer p : new ServerPlayer[] {a, c}) {
            assertEquals(1, near(level, PhoenixEntity.class, p), p.getName());
            assertEquals(1, near(level, ShadowWatcherEntity.class, p), p.getName());
        }
    }

    private static long near(ServerLevel level, Class<? extends Entity> type, ServerPlayer p) {
        return TestHost.entities(level, type).stream().filter(e -> Math.abs(e.m_20185_() - p.m_20185_()) < 100
            && Math.abs(e.m_20189_() - p.m_20189_()) < 100).count();
    }
}
