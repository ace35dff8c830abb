/*
 * Runs one scripted game against the loaded mod: main builds an overworld, posts the
 * server-starting event, adds one player, sets the clock to 12900 and ticks 300 times. It prints
 * block counts twice, after the first tick and at the end, so the two lines show what the first
 * tick placed and what later ticks changed. It then prints the player's chat, any title and
 * subtitle packets the player was sent, and the entities left in the level.
 */
package com.telralin.wildmonster.example;

import com.telralin.wildmonster.TheWildMonster;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part of a single-player game, through the stand-in in stubs/: loads the mod as a
 * client, starts the overworld, puts one player on the ground and ticks into the first night.
 */
public class ExampleStart {
    public static void main(String[] args) {
        ModLoader.load(TheWildMonster.class, Dist.CLIENT);

        ServerLevel overworld = new ServerLevel(Level.f_46428_, 12345L);
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        ServerPlayer player = new ServerPlayer(overworld, "Steve");
        player.m_20035_(new BlockPos(0, 64, 0), 0.0F, 0.0F);
        // The player is added before the clock is set and before any tick, so the first tick
        // already finds a player in the level.
        overworld.m_7967_(player);

        overworld.setDayTime(12900);
        overworld.tick();
        printBlocks(overworld, "after the first tick");
        // Starting at 1 gives 299 more ticks here, 300 in all with the single tick above.
        for (int i = 1; i < 300; i++) {
            overworld.tick();
        }

        System.out.println("== Chat received by " + player.getName());
        player.getChat().forEach(line -> System.out.println("  " + line.getString()));
        // Packets recorded by f_8906_ come in send order; any packet that is neither a title nor a
        // subtitle is skipped.
        for (Packet packet : player.f_8906_.getSent()) {
            if (packet instanceof ClientboundSetTitleTextPacket title) System.out.println("== Title: " + title.text().getString());
            if (packet instanceof ClientboundSetSubtitleTextPacket sub) System.out.println("== Subtitle: " + sub.text().getString());
        }

        printBlocks(overworld, "after 300 ticks (the shadow watchers dig craters and dry up lava)");

        System.out.println("== Entities at day time " + overworld.m_46468_());
        for (Entity entity : overworld.getEntities()) {
            System.out.println("  " + entity);
        }
    }

    /**
     * Counts only the states in the level's map of set blocks; a state matching neither block adds
     * to no counter.
     */
    private static void printBlocks(ServerLevel level, String when) {
        long gold = 0;
        long lava = 0;
        for (BlockState state : level.getSetBlocks().values()) {
            if (state.m_60713_(Blocks.f_50074_)) gold++;
            if (state.m_60713_(Blocks.f_49991_)) lava++;
        }
        System.out.println("== Gold blocks: " + gold + ", lava blocks: " + lava + ", " + when);
    }
}
