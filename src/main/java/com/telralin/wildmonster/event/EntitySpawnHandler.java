package com.telralin.wildmonster.event;

import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import com.telralin.wildmonster.world.GoldenHouseGenerator;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handler para spawn automático das entidades durante a noite e destruição por explosão nuclear
 */
@Mod.EventBusSubscriber
public class EntitySpawnHandler {
    
    /**
     * All of this state is static, so one copy is shared by every level in the running server.
     * WorldState reads it from the overworld's save when a world starts and writes it back when the
     * world is saved; spawnCheckTick and nightMessageSent are not kept.
     */
    private static int spawnCheckTick = 0;
    private static boolean initialSpawnDone = false;
    private static boolean goldenHouseSpawned = false;
    private static boolean lavaFortressSpawned = false;
    private static int daysSurvived = 0;
    /**
     * -1 matches no day index, so the first dawn seen, even on day index 0, counts as day 1.
     */
    private static long lastDayCheck = -1;
    private static boolean playerWon = false;
    private static int lastNuclearExplosionDay = 0;
    
    private static boolean nightMessageSent = false;
    
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Handling only the END phase keeps every counter here from advancing twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        if (event.level instanceof ServerLevel serverLevel) {
            // Verifica apenas no overworld
            if (serverLevel.m_46472_() != Level.f_46428_) return;
            
            // The first tick of a world in this run reads its saved state into the fields above.
            serverLevel.m_8895_().m_164861_(WorldState::load, () -> WorldState.load(new CompoundTag()), WorldState.NAME)
                .m_77762_();
            
            // Example: game time 61000 gives 13000, the first night tick. 73000 gives 1000, the
            // last dawn tick.
            long dayTime = serverLevel.m_46468_() % 24000L;
            boolean isNight = dayTime >= 13000 && dayTime <= 23000;
            // Both windows are inclusive, so dawn spans 1001 ticks per day. lastDayCheck makes the
            // day count only once within it.
            boolean isDawn = dayTime >= 0 && dayTime <= 1000;
            
            // Gera a Casa de Ouro quando o primeiro jogador está no mundo
            if (!goldenHouseSpawned && !serverLevel.m_6907_().isEmpty()) {
                // Pega a posição do primeiro jogador (ponto de spawn)
                Player firstPlayer = serverLevel.m_6907_().get(0);
                
                // Gera a Casa de Ouro perto do jogador
                GoldenHouseGenerator.generateNearPlayer(serverLevel, firstPlayer.m_20183_());
                
                // Avisa TODOS os jogadores sobre as duas casas
                for (Player player : serverLevel.m_6907_()) {
                    if (player instanceof ServerPlayer sp) {
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l\u00e2\u02dc\u2026 DUAS CASAS DE OURO APARECERAM! \u00e2\u02dc\u2026"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd"));
                        sp.m_213846_(Component.m_237113_(""));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a7e\u00c2\u00a7l1. CASA DO OVO (~50 blocos)"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a77   Casa simples de ouro com OVO DE PHOENIX"));
                        sp.m_213846_(Component.m_237113_(""));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a7c\u00c2\u00a7l2. FORTALEZA DE LAVA (~100 blocos)"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a77   Cercada de lava, 2 Wild Monsters dentro!"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a77   Contem a \u00c2\u00a7c\u00c2\u00a7lESPADA DA PHOENIX\u00c2\u00a77 - MATA EM 1 GOLPE!"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd\u00e2\u2022\ufffd"));
                        sp.m_5661_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l\u00e2\u02dc\u2026\u00e2\u02dc\u2026\u00e2\u02dc\u2026 DUAS CASAS DE OURO \u00e2\u02dc\u2026\u00e2\u02dc\u2026\u00e2\u02dc\u2026"), false);
                        sp.f_8906_.m_141995_(new ClientboundSetTitleTextPacket(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7lDUAS CASAS DE OURO!")));
                        sp.f_8906_.m_141995_(new ClientboundSetSubtitleTextPacket(Component.m_237113_("\u00c2\u00a7e~50 blocos (Ovo) \u00c2\u00a77| \u00c2\u00a7c~100 blocos (Espada)")));
                        sp.f_8906_.m_141995_(new ClientboundSetTitlesAnimationPacket(10, 100, 20));
                        
                        serverLevel.m_5594_(null, sp.m_20183_(), 
                            SoundEvents.f_12275_, SoundSource.MASTER, 1.0f, 1.0f);
                    }
                }
                
                // This is set only after every message is sent, so the house is generated once per
                // world. The fortress block below then runs in this same tick.
                goldenHouseSpawned = true;
            }
            
            // Gera Fortaleza de Lava DEPOIS da casa de ovo
            if (!lavaFortressSpawned && goldenHouseSpawned && !serverLevel.m_6907_().isEmpty()) {
                // This runs in the same tick as the house, so the same first player and position
                // anchor both structures.
                Player firstPlayer = serverLevel.m_6907_().get(0);
                GoldenHouseGenerator.generateLavaFortress(serverLevel, firstPlayer.m_20183_());
                lavaFortressSpawned = true;
            }
            
            // Conta dias sobrevividos
            if (isDawn && lastDayCheck != serverLevel.m_46468_() / 24000L) {
                // Day index is game time / 24000. Example: 48500 gives day 2 with dayTime 500,
                // inside dawn. Storing it here keeps the rest of that dawn window from counting
                // the day again.
                lastDayCheck = serverLevel.m_46468_() / 24000L;
                daysSurvived++;
                nightMessageSent = false;
                
                // Verifica vitória - sobreviveu 20 dias
                if (daysSurvived >= 20 && !playerWon) {
                    playerWon = true;
                    for (Player player : serverLevel.m_6907_()) {
                        if (player instanceof ServerPlayer serverPlayer) {
                            serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a7a\u00c2\u00a7l\u00e2\u02dc\u2026\u00e2\u02dc\u2026\u00e2\u02dc\u2026 VIT\u00c3\u201cRIA! \u00e2\u02dc\u2026\u00e2\u02dc\u2026\u00e2\u02dc\u2026"));
                            serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a7a\u00c2\u00a7lVOC\u00c3\u0160 SOBREVIVEU 20 DIAS!"));
                            serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a76The Wild Monster n\u00c3\u00a3o vai mais renascer!"));
                            serverLevel.m_5594_(null, player.m_20183_(), 
                                SoundEvents.f_12496_, SoundSource.MASTER, 1.0f, 1.0f);
                        }
                    }
                } else if (!playerWon) {
                    // Avisa quantos dias faltam
                    for (Player player : serverLevel.m_6907_()) {
                        if (player instanceof ServerPlayer serverPlayer) {
                            // Example: on day 7 this reports 13 days remaining.
                            serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a7e\u00e2\u02dc\u20ac Dia " + daysSurvived + 
                                " de 20 - " + (20 - daysSurvived) + " dias restantes!"));
                        }
                    }
                }
            }
            
            // EXPLOSÃO NUCLEAR A CADA 5 DIAS sobrevividos
            if (daysSurvived > 0 && daysSurvived % 5 == 0 && daysSurvived != lastNuclearExplosionDay && isNight) {
                // This is recorded before the explosion, so a night with no monster in range still
                // uses up that day. Explosions fall on days 5, 10, 15, 20, 25 and so on, with no
                // stop after victory.
                lastNuclearExplosionDay = daysSurvived;
                triggerNuclearExplosion(serverLevel);
            }
            
            // Spawn inicial na primeira noite
            if (!initialSpawnDone && !serverLevel.m_6907_().isEmpty() && isNight) {
                spawnPhoenixForPlayers(serverLevel);
                spawnShadowWatcherRandomly(serverLevel);
                // Avisa que as entidades nasceram
                for (Player player : serverLevel.m_6907_()) {
                    if (player instanceof ServerPlayer serverPlayer) {
                        serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a74\u00c2\u00a7l[THE WILD MONSTER NASCEU!]\u00c2\u00a7r \u00c2\u00a7cEle est\u00c3\u00a1 destruindo o mundo..."));
                        serverPlayer.m_213846_(Component.m_237113_("\u00c2\u00a76\u00c2\u00a7l[PHOENIX NASCEU!]\u00c2\u00a7r \u00c2\u00a7eEla veio te ajudar!"));
                    }
                }
                initialSpawnDone = true;
            }
            
            // Spawn periódico - a cada 5 segundos
            spawnCheckTick++;
            // Everything after this return runs once every 100 ticks (5 seconds at 20 ticks per
            // second). Code placed above it runs every tick.
            if (spawnCheckTick < 100) return;
            spawnCheckTick = 0;
            
            // The Wild Monster nasce durante a noite enquanto o jogador não venceu
            if (isNight && !playerWon) {
                spawnShadowWatcherRandomly(serverLevel);
            }
            
            // Phoenix aparece durante a noite para ajudar
            if (isNight) {
                // Unlike the monster, phoenixes keep spawning at night after victory.
                spawnPhoenixForPlayers(serverLevel);
            }
        }
    }
    
    /**
     * EXPLOSÃO NUCLEAR - Destroi até 4000 blocos perto do Wild Monster
     * Acontece a cada 5 dias sobrevividos
     */
    private static void triggerNuclearExplosion(ServerLevel level) {
        // Procura um Wild Monster perto de algum jogador
        for (Player player : level.m_6907_()) {
            // Raio de 500 blocos
            AABB searchArea = new AABB(player.m_20183_()).m_82400_(500.0D);
            // The box reaches 500 blocks each way from the player's block, so it is a cube about
            // 1001 blocks wide, not a sphere.
            List<ShadowWatcherEntity> monsters = level.m_45976_(
                ShadowWatcherEntity.class, searchArea);
            
            if (!monsters.isEmpty()) {
                // Only the first entity returned is used as the center, even when several are in
                // range.
                ShadowWatcherEntity monster = monsters.get(0);
                BlockPos center = monster.m_20183_();
                
                // Avisa do início da explosão nuclear
                for (Player p : level.m_6907_()) {
                    if (p instanceof ServerPlayer sp) {
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a74\u00c2\u00a7l\u00e2\u0161\u00a0 EXPLOSAO NUCLEAR! \u00e2\u0161\u00a0"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a7c\u00c2\u00a7lDia " + daysSurvived + " - The Wild Monster liberou sua furia!"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a74\u00c2\u00a7l4000 BLOCOS SERAO DESTRUIDOS!"));
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a7c\u00c2\u00a7lCORRA PARA LONGE AGORA!"));
                        
                        // Sons de explosão
                        level.m_5594_(null, sp.m_20183_(), 
                            SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0f, 0.5f);
                        level.m_5594_(null, sp.m_20183_(), 
                            SoundEvents.f_215769_, SoundSource.HOSTILE, 2.0f, 0.5f);
                        level.m_5594_(null, sp.m_20183_(), 
                            SoundEvents.f_11894_, SoundSource.HOSTILE, 2.0f, 1.0f);
                    }
                }
                
                // DESTROI até 4000 BLOCOS ao redor do Wild Monster
                int blocksDestroyed = 0;
                // 4000 is a cap, not a target. Fewer blocks go when the shape holds less non-air
                // material, and the message below reports the real count.
                int maxBlocks = 4000;
                int radius = 40;
                
                // Every loop also tests the cap, so reaching 4000 stops all three at once. Since x
                // is the outermost loop, a capped blast is cut off on the positive-x side.
                for (int x = -radius; x <= radius && blocksDestroyed < maxBlocks; x++) {
                    // With integer division this is 20 blocks down and 13 up, so the shape is
                    // flat-topped above center y+13.
                    for (int y = -radius/2; y <= radius/3 && blocksDestroyed < maxBlocks; y++) {
                        for (int z = -radius; z <= radius && blocksDestroyed < maxBlocks; z++) {
                            // Verifica se está dentro do elipsoide achatado
                            double distance = Math.sqrt(x*x + y*y*4 + z*z);
                            if (distance <= radius) {
                                BlockPos targetPos = center.m_7918_(x, y, z);
                                BlockState state = level.m_8055_(targetPos);
                                
                                // Não destroi ar nem os dois blocos protegidos
                                if (!state.m_60795_() && 
                                    !state.m_60713_(Blocks.f_50752_) && 
                                    !state.m_60713_(Blocks.f_50375_)) {
                                    level.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
                                    blocksDestroyed++;
                                }
                            }
                        }
                    }
                }
                
                // Atualiza mensagem com blocos destruídos
                for (Player p : level.m_6907_()) {
                    if (p instanceof ServerPlayer sp) {
                        sp.m_213846_(Component.m_237113_("\u00c2\u00a74" + blocksDestroyed + " blocos foram destru\u00c3\u00addos!"));
                    }
                }
                
                // Stops at the first player with a monster in range, so one call makes at most one
                // blast even with several players.
                break; // Só uma explosão por vez
            }
        }
    }
    
    /**
     * Spawns one phoenix for each player that has none within 100 blocks of their bounding box.
     * Nearby players can share a single phoenix.
     */
    private static void spawnPhoenixForPlayers(ServerLevel level) {
        for (Player player : level.m_6907_()) {
            // Verifica se já existe uma Phoenix perto deste jogador
            boolean hasPhoenix = level.m_6443_(PhoenixEntity.class, 
                player.m_20191_().m_82400_(100.0D), phoenix -> true).size() > 0;
            
            if (!hasPhoenix) {
                // Spawna Phoenix em cima do jogador com posição aleatória
                BlockPos spawnPos = player.m_20183_()
                    .m_7918_(level.f_46441_.m_188503_(20) - 10, 100, level.f_46441_.m_188503_(20) - 10);
                
                // A null result skips this player without spawning.
                PhoenixEntity phoenix = ModEntities.PHOENIX.get().m_20615_(level);
                if (phoenix != null) {
                    phoenix.m_20035_(spawnPos, 0, 0);
                    
                    // Força Phoenix a voar imediatamente
                    phoenix.m_20242_(true);
                    phoenix.m_21530_();
                    phoenix.m_20334_(0, 0.3D, 0);
                    
                    level.m_7967_(phoenix);
                }
            }
        }
    }
    
    /**
     * Spawns one monster for each player that has none within 200 blocks. X and Z offsets run from
     * -20 to 19, starting at the player's own height.
     */
    private static void spawnShadowWatcherRandomly(ServerLevel level) {
        for (Player player : level.m_6907_()) {
            // Verifica se já existe um Shadow Watcher perto
            AABB searchArea = new AABB(player.m_20183_()).m_82400_(200.0D);
            boolean hasShadowWatcher = level.m_6443_(ShadowWatcherEntity.class, 
                searchArea, watcher -> true).size() > 0;
            
            if (!hasShadowWatcher) {
                // Spawna Shadow Watcher perto do jogador, em posição aleatória
                BlockPos spawnPos = player.m_20183_()
                    .m_7918_(level.f_46441_.m_188503_(40) - 20, 0, level.f_46441_.m_188503_(40) - 20);
                
                // Sobe até o primeiro bloco de ar
                while (spawnPos.m_123342_() < level.m_151558_() && !level.m_8055_(spawnPos).m_60795_()) {
                    spawnPos = spawnPos.m_7494_();
                }
                // Desce até encontrar um bloco sólido
                while (spawnPos.m_123342_() > level.m_141937_() && 
                       level.m_8055_(spawnPos).m_60795_()) {
                    // The loop steps down through air until it hits a non-air block or the world's
                    // minimum height. A start inside a block was first lifted to the air above it.
                    spawnPos = spawnPos.m_7495_();
                }
                // Example: with the start at y 70 and ground top at y 64, the loop stops at 64 and
                // the spawn is at 65. An all-air column ends one block above the minimum height.
                spawnPos = spawnPos.m_7494_(); // Coloca em cima do bloco sólido
                
                ShadowWatcherEntity shadowWatcher = ModEntities.SHADOW_WATCHER.get().m_20615_(level);
                if (shadowWatcher != null) {
                    shadowWatcher.m_20035_(spawnPos, 0, 0);
                    shadowWatcher.m_6518_(level, level.m_6436_(spawnPos), 
                        MobSpawnType.NATURAL, null, null);
                    shadowWatcher.m_21530_();
                    level.m_7967_(shadowWatcher);
                }
            }
        }
    }
    
    /**
     * The state above in the overworld's save. Loading sets the fields, a new world getting the
     * starting values, and saving writes them.
     */
    private static class WorldState extends SavedData {
        private static final String NAME = "thewildmonster_state";
        
        private static WorldState load(CompoundTag tag) {
            initialSpawnDone = tag.m_128471_("initialSpawnDone");
            goldenHouseSpawned = tag.m_128471_("goldenHouseSpawned");
            lavaFortressSpawned = tag.m_128471_("lavaFortressSpawned");
            daysSurvived = tag.m_128451_("daysSurvived");
            lastDayCheck = tag.m_128441_("lastDayCheck") ? tag.m_128454_("lastDayCheck") : -1;
            playerWon = tag.m_128471_("playerWon");
            lastNuclearExplosionDay = tag.m_128451_("lastNuclearExplosionDay");
            return new WorldState();
        }
        
        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128379_("initialSpawnDone", initialSpawnDone);
            tag.m_128379_("goldenHouseSpawned", goldenHouseSpawned);
            tag.m_128379_("lavaFortressSpawned", lavaFortressSpawned);
            tag.m_128405_("daysSurvived", daysSurvived);
            tag.m_128356_("lastDayCheck", lastDayCheck);
            tag.m_128379_("playerWon", playerWon);
            tag.m_128405_("lastNuclearExplosionDay", lastNuclearExplosionDay);
            return tag;
        }
    }
}
