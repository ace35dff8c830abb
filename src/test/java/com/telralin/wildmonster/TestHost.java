package com.telralin.wildmonster;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** The host's part in tests: the mod loaded once per JVM as a client would, levels, players and ticks. */
public final class TestHost {
    private static ModLoader.LoadedMod loaded;

    private TestHost() {
    }

    public static synchronized ModLoader.LoadedMod load() {
        if (loaded == null) loaded = ModLoader.load(TheWildMonster.class, Dist.CLIENT);
        return loaded;
    }

    /** The overworld, where the mod's world handlers run. */
    public static ServerLevel overworld() {
        load();
        return new ServerLevel(Level.f_46428_, 42L);
    }

    /** A level the world handlers leave alone, for entity and item tests. */
    public static ServerLevel nether() {
        load();
        return new ServerLevel(Level.NETHER, 42L);
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level, "player" + level.m_6907_().size());
        player.m_6027_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** Creates a mob of the type, places it and adds it to the level. */
    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6027_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static void tick(ServerLevel level, int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    /** Puts a new stack of the item in the player's selected slot. */
    public static ItemStack hold(ServerPlayer player, RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        player.m_150109_().setItem(player.m_150109_().f_35977_, stack);
        return stack;
    }

    public static List<String> chat(ServerPlayer player) {
        return player.getChat().stream().map(c -> c.getString()).toList();
    }

    public static <T extends Entity> List<T> entities(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, new AABB(-1.0E7, -1.0E4, -1.0E7, 1.0E7, 1.0E4, 1.0E7));
    }

    public static long count(ServerLevel level, Block block) {
        return level.getSetBlocks().values().stream().filter(s -> s.m_60713_(block)).count();
    }

    public static boolean is(ServerLevel level, BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }
}
