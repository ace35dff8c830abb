/*
 * Handles each world tick event, keeping only END-phase ticks of a ServerLevel whose m_46472_()
 * equals Level.f_46428_. On every hundredth such tick it reads the level time modulo 24000. If
 * that value is between 5900 and 6100 and the latch is clear, it calls spawnPhoenixForPlayers once
 * and sets the latch. The counter and the latch are static, so every level that passes the checks
 * shares them.
 */
package com.telralin.wildmonster.event;

import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PhoenixSpawnHandler {

    private static int tickCounter = 0;
    /**
     * The window is 201 ticks wide and is sampled every 100 ticks, so one day can hit it two or
     * three times (for example at 5920 and 6020). This latch limits each window to one spawn
     * round.
     */
    private static boolean phoenixSpawned = false;

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        if (!(event.level instanceof ServerLevel serverLevel))
            return;

        // Apenas no overworld
        if (serverLevel.m_46472_() != Level.f_46428_)
            return;

        // Verificar a cada 5 segundos (100 ticks)
        tickCounter++;
        if (tickCounter < 100)
            return;
        tickCounter = 0;

        // Folding by 24000 makes the test repeat every cycle: a value of 30000 becomes 6000, which
        // is inside the window.
        long dayTime = serverLevel.m_46468_() % 24000;

        // Meio-dia (6000 ticks aproximadamente)
        if (dayTime >= 5900 && dayTime <= 6100 && !phoenixSpawned) {
            spawnPhoenixForPlayers(serverLevel);
            phoenixSpawned = true;
        }

        // Resetar para o próximo dia
        if (dayTime >= 18000 || dayTime < 5900) {
            // A check between 6101 and 17999 leaves the latch set. It clears only at 18000 or
            // above, or below 5900, which rearms it before the next window.
            phoenixSpawned = false;
        }
    }

    private static void spawnPhoenixForPlayers(ServerLevel level) {
        for (Player player : level.m_6907_()) {
            if (player.m_5833_())
                continue;

            // Verificar se já tem Phoenix por perto
            boolean hasPhoenix = level.m_45976_(PhoenixEntity.class,
                    player.m_20191_().m_82400_(100.0)).size() > 0;

            // Any PhoenixEntity inside the box built from m_20191_() with m_82400_(100.0) stops
            // the spawn for this player, whoever it first appeared near.
            if (!hasPhoenix) {
                BlockPos playerPos = player.m_20183_();
                // The target is 10 blocks above the player's block position. x and z each take a
                // separate m_188503_(10) draw minus 5.
                BlockPos spawnPos = playerPos.m_7918_(
                        level.f_46441_.m_188503_(10) - 5,
                        10,
                        level.f_46441_.m_188503_(10) - 5);

                PhoenixEntity phoenix = ModEntities.PHOENIX.get().m_20615_(level);
                // When m_20615_ gives null, this player gets no phoenix and the loop moves on to
                // the next player.
                if (phoenix != null) {
                    phoenix.m_6027_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                    level.m_7967_(phoenix);
                }
            }
        }
    }
}
