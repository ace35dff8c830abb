/*
 * Sets day time 5900 and checks that 99 ticks spawn no PhoenixEntity and the hundredth spawns
 * exactly two, one near each of a and b. The player 20 from a and the spectator add none. A
 * further hundred ticks must bring none back.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.PhoenixEntity;
import java.util.List;
import net.minecraft.server.level.*;
import org.junit.jupiter.api.Test;

class NoonPhoenixTest {
    @Test
    void hundredthTickAtNoonSpawnsOnePhoenixAboveEachLonePlayerOncePerDay() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer a = TestHost.player(level, 0.5, 64, 0.5), b = TestHost.player(level, 1000.5, 64, 0.5);
        TestHost.player(level, 20.5, 64, 0.5);
        // As a spectator this player is left out, which is why the count below is 2 and not 3.
        TestHost.player(level, 0.5, 64, 1000.5).setSpectator(true);
        level.setDayTime(5900);
        TestHost.tick(level, 99);
        assertTrue(TestHost.entities(level, PhoenixEntity.class).isEmpty());
        TestHost.tick(level, 1);
        List<PhoenixEntity> phoenixes = TestHost.entities(level, PhoenixEntity.class);
        assertEquals(2, phoenixes.size());
        // Pairing list index with a then b relies on the phoenixes being listed in spawn order,
        // with a's first.
        for (int i = 0; i < 2; i++) {
            ServerPlayer p = List.of(a, b).get(i);
            PhoenixEntity f = phoenixes.get(i);
            // The fixed 74.0 is ten above the players' 64, and the other two values must lie
            // within 6 of the player's.
            assertEquals(74.0, f.m_20186_());
            assertTrue(Math.abs(f.m_20185_() - p.m_20185_()) <= 6 && Math.abs(f.m_20189_() - p.m_20189_()) <= 6, "" + f);
        }
        phoenixes.forEach(PhoenixEntity::discard);
        // After the discard, a second hundred ticks must spawn nothing, so the spawn happens once.
        TestHost.tick(level, 100);
        assertTrue(TestHost.entities(level, PhoenixEntity.class).isEmpty());
    }
}
