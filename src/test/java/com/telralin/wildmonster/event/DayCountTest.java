package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

class DayCountTest {
    @Test
    void eachDawnCountsOnceUntilVictoryThenOnlyPhoenixesSpawn() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer p = TestHost.player(level, 0.5, 64, 0.5);
        TestHost.tick(level, 5);
        assertEquals(1, days(p).size());
        level.setDayTime(14000);
        TestHost.tick(level, 1);
        // only dawns from here on, so no night of day 5, 10 or 15 comes
        for (long day = 1; day < 20; day++) {
            level.setDayTime(day * 24000 + 500);
            TestHost.tick(level, 2);
        }
        List<String> days = days(p);
        assertEquals(19, days.size());
        assertTrue(days.get(1).contains("Dia 2 de 20 - 18 dias restantes"));
        assertTrue(days.get(18).contains("Dia 19 de 20 - 1 dias restantes"));
        assertTrue(TestHost.chat(p).stream().anyMatch(l -> l.contains("SOBREVIVEU 20 DIAS")));
        assertEquals(1, level.getSounds().stream().filter(s -> s.sound() == SoundEvents.f_12496_).count());
        TestHost.entities(level, Mob.class).forEach(Mob::discard);
        level.setDayTime(19 * 24000 + 14000);
        TestHost.tick(level, 100);
        assertEquals(1, TestHost.entities(level, PhoenixEntity.class).size());
        assertTrue(TestHost.entities(level, ShadowWatcherEntity.class).isEmpty());
    }

    private static List<String> days(ServerPlayer p) {
        return TestHost.chat(p).stream().filter(l -> l.contains(" de 20 - ")).toList();
    }
}
