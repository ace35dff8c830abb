/*
 * Checks the day counter that the overworld handlers keep: one day line per dawn up to day 20,
 * then victory, after which night spawns only phoenixes. The second test shows that the day count
 * and the golden house belong to a save directory, so a reopened world goes on from it while a new
 * world starts at day 1. Day lines are found by filtering chat for " de 20 - ", so every day
 * message must keep that text.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import java.io.File;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DayCountTest {
    @Test
    void eachDawnCountsOnceUntilVictoryThenOnlyPhoenixesSpawn() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer p = TestHost.player(level, 0.5, 64, 0.5);
        TestHost.tick(level, 5);
        // The first ticks of a new world already send one day line.
        assertEquals(1, days(p).size());
        level.setDayTime(14000);
        TestHost.tick(level, 1);
        // only dawns from here on, so no night of day 5, 10 or 15 comes
        for (long day = 1; day < 20; day++) {
            // day * 24000 + 500 lands just after each dawn; day 1 gives 24500 and the line for day
            // 2. Two ticks per dawn check that each dawn counts once.
            level.setDayTime(day * 24000 + 500);
            TestHost.tick(level, 2);
        }
        List<String> days = days(p);
        // The dawn at 19 * 24000 + 500 sends the victory line instead of a day line, so there are
        // 19 day lines, the last (index 18) for day 19.
        assertEquals(19, days.size());
        assertTrue(days.get(1).contains("Dia 2 de 20 - 18 dias restantes"));
        assertTrue(days.get(18).contains("Dia 19 de 20 - 1 dias restantes"));
        assertTrue(TestHost.chat(p).stream().anyMatch(l -> l.contains("SOBREVIVEU 20 DIAS")));
        // The sound checked here plays once, though two ticks pass after the victory dawn.
        assertEquals(1, level.getSounds().stream().filter(s -> s.sound() == SoundEvents.f_12496_).count());
        // All mobs are cleared first, so the one phoenix counted after 100 ticks of night on day
        // 19 is new.
        TestHost.entities(level, Mob.class).forEach(Mob::discard);
        level.setDayTime(19 * 24000 + 14000);
        TestHost.tick(level, 100);
        assertEquals(1, TestHost.entities(level, PhoenixEntity.class).size());
        assertTrue(TestHost.entities(level, ShadowWatcherEntity.class).isEmpty());
    }

    @Test
    void aSavedWorldGoesOnFromItsOwnDayAndHouseWhileANewWorldStartsAfresh(@TempDir File dir) {
        TestHost.load();
        // Unlike TestHost.overworld, this level is tied to dir, so save writes its state there and
        // a later level on dir reads it back.
        ServerLevel saved = new ServerLevel(Level.f_46428_, 42L, dir);
        TestHost.player(saved, 0.5, 64, 0.5);
        TestHost.tick(saved, 1);
        // 24500 is just after the first dawn, so day 2 is what gets saved.
        saved.setDayTime(24500);
        TestHost.tick(saved, 1);
        saved.save();

        ServerLevel other = TestHost.overworld();
        ServerPlayer p = TestHost.player(other, 0.5, 64, 0.5);
        TestHost.tick(other, 1);
        // A level without dir starts fresh: gold blocks appear on its first tick and the day line
        // reads day 1.
        assertTrue(TestHost.count(other, Blocks.f_50074_) > 0);
        assertTrue(days(p).get(0).contains("Dia 1 de 20"));

        ServerLevel reopened = new ServerLevel(Level.f_46428_, 42L, dir);
        p = TestHost.player(reopened, 0.5, 64, 0.5);
        // 48500 is the next dawn after the saved day 2, giving day 3; no gold blocks shows the
        // house is not built again on reopening.
        reopened.setDayTime(48500);
        TestHost.tick(reopened, 1);
        assertEquals(0, TestHost.count(reopened, Blocks.f_50074_));
        assertTrue(days(p).get(0).contains("Dia 3 de 20"));
    }

    private static List<String> days(ServerPlayer p) {
        return TestHost.chat(p).stream().filter(l -> l.contains(" de 20 - ")).toList();
    }
}
