/*
 * Checks the first-night spawn in the overworld: for each player, one phoenix 100 above and one
 * shadow watcher beside, with one announcement each, never repeated on later ticks. near picks out
 * the single entity of a type whose x and z both lie within d of the player, and fails unless
 * there is exactly one.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class FirstNightTest {
    @Test
    void firstNightSpawnsPhoenixAboveAndWatcherBesideEachPlayerOnce() {
        ServerLevel level = TestHost.overworld();
        // the second player is underground, so the watcher's column starts inside stone
        List<ServerPlayer> ps = List.of(TestHost.player(level, 0.5, 64, 0.5), TestHost.player(level, 1000.5, 40, 0.5));
        // The first tick does the start-of-world work; the mobs it spawns are discarded so that
        // only the night's spawns are found.
        TestHost.tick(level, 1);
        TestHost.entities(level, Mob.class).forEach(Mob::discard);
        level.setDayTime(14000);
        TestHost.tick(level, 1);
        for (ServerPlayer p : ps) {
            // Phoenixes appear at the player's y plus 100, that is 164 and 140; watchers stand at
            // 64 for both players, even the one at 40.
            assertEquals(p.m_20186_() + 100, near(level, PhoenixEntity.class, p, 10).m_20186_());
            assertEquals(64.0, near(level, ShadowWatcherEntity.class, p, 20).m_20186_());
        }
        // After discarding and two more ticks, nothing new appears, so the night spawn happens
        // once.
        TestHost.entities(level, Mob.class).forEach(Mob::discard);
        TestHost.tick(level, 2);
        assertTrue(TestHost.entities(level, Mob.class).isEmpty());
        for (ServerPlayer p : ps) {
            assertEquals(1, TestHost.chat(p).stream().filter(l -> l.contains("[THE WILD MONSTER NASCEU!]")).count());
            assertEquals(1, TestHost.chat(p).stream().filter(l -> l.contains("[PHOENIX NASCEU!]")).count());
        }
    }

    private static <T extends Entity> T near(ServerLevel level, Class<T> type, ServerPlayer p, double d) {
        List<T> found = TestHost.entities(level, type).stream()
            .filter(e -> Math.abs(e.m_20185_() - p.m_20185_()) <= d && Math.abs(e.m_20189_() - p.m_20189_()) <= d).toList();
        assertEquals(1, found.size(), "" + found);
        return found.get(0);
    }
}
