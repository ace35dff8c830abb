/*
 * Checks what the first overworld tick does, and that it does it only once: a golden house with an
 * egg chest near the origin, a fortress with a sword chest far away, a lava ring, two watchers
 * tagged fortress_monster, and chat, title, subtitle and title timing for each player. chest finds
 * a placed chest by the item in its slot 13 among the level's set blocks; levelUps counts one
 * sound in the level's record.
 */
package com.telralin.wildmonster.event;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import com.telralin.wildmonster.item.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import org.junit.jupiter.api.Test;

class GoldenHouseTest {
    @Test
    void firstTickBuildsHouseAndFortressOnceAndTellsEveryPlayer() {
        ServerLevel level = TestHost.overworld();
        List<ServerPlayer> ps = List.of(TestHost.player(level, 0.5, 64, 0.5), TestHost.player(level, 500.5, 64, 0.5));
        TestHost.tick(level, 1);
        BlockPos egg = chest(level, ModItems.PHOENIX_EGG.get()), sword = chest(level, ModItems.PHOENIX_SWORD.get());
        // The egg chest lies within 60 on both axes, and the sword chest lies beyond 80 on both
        // axes.
        assertTrue(Math.max(Math.abs(egg.m_123341_()), Math.abs(egg.m_123343_())) < 60, "" + egg);
        assertTrue(Math.min(Math.abs(sword.m_123341_()), Math.abs(sword.m_123343_())) > 80, "" + sword);
        // 17 * 17 - 11 * 11 = 168 lava blocks, a square ring 17 wide around an 11-wide hole.
        assertEquals(17 * 17 - 11 * 11, TestHost.count(level, Blocks.f_49991_));
        List<ShadowWatcherEntity> watchers = TestHost.entities(level, ShadowWatcherEntity.class);
        assertEquals(2, watchers.size());
        watchers.forEach(w -> assertTrue(w.getTags().contains("fortress_monster")));
        for (ServerPlayer p : ps) {
            assertTrue(TestHost.chat(p).stream().anyMatch(l -> l.contains("DUAS CASAS DE OURO APARECERAM")));
            List<?> sent = p.f_8906_.getSent();
            // The packet order is fixed: title first, subtitle second, then the animation with 10,
            // 100, 20 third.
            assertTrue(((ClientboundSetTitleTextPacket) sent.get(0)).text().getString().contains("DUAS CASAS DE OURO!"));
            assertTrue(((ClientboundSetSubtitleTextPacket) sent.get(1)).text().getString().contains("~50 blocos"));
            assertEquals(List.of(new ClientboundSetTitlesAnimationPacket(10, 100, 20)), sent.subList(2, 3));
        }
        assertEquals(2, levelUps(level));
        int chat = ps.get(0).getChat().size(), blocks = level.getSetBlocks().size();
        // A second tick changes nothing: the same chat size, still 3 packets, still 2 sounds, the
        // same number of set blocks.
        TestHost.tick(level, 1);
        assertEquals(chat, ps.get(0).getChat().size());
        assertEquals(3, ps.get(1).f_8906_.getSent().size());
        assertEquals(2, levelUps(level));
        assertEquals(blocks, level.getSetBlocks().size());
    }

    private static long levelUps(ServerLevel level) {
        return level.getSounds().stream().filter(s -> s.sound() == SoundEvents.f_12275_).count();
    }

    private static BlockPos chest(ServerLevel level, Item item) {
        // The first chest with the item in slot 13 is returned; any later match goes unseen.
        return level.getSetBlocks().keySet().stream()
            .filter(p -> level.m_7702_(p) instanceof ChestBlockEntity c && c.getItem(13).m_41720_() == item)
            .findFirst().orElseThrow();
    }
}
