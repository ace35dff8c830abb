// Stand-in for the host (Minecraft 1.20.1): a world of stored blocks over a flat default ground, its entities, day time and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("overworld");
    public static final ResourceKey<Level> NETHER = ResourceKey.create("the_nether");
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;
    public static final int GROUND_TOP = 63;

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;

    public record PlayedSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
    }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public int m_141937_() { return MIN_BUILD_HEIGHT; }
    public int m_151558_() { return MAX_BUILD_HEIGHT; }
    /**
     * A fixed difficulty for every position here, unlike the game, which derives it from the world
     * difficulty, the time and the moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(1.5F); }
    public DamageSources damageSources() { return damageSources; }

    /** A block set by code, else the flat ground: bedrock at the bottom, stone up to y 63, air above. */
    public BlockState m_8055_(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int y = pos.m_123342_();
        if (y == MIN_BUILD_HEIGHT) return Blocks.f_50752_.m_49966_();
        if (y > MIN_BUILD_HEIGHT && y <= GROUND_TOP) return Blocks.f_50069_.m_49966_();
        return Blocks.f_50016_.m_49966_();
    }

    /**
     * Flags are ignored and true is always returned here, unlike the game, which sends updates by
     * the flags and returns false when nothing changes.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        BlockEntity blockEntity = state.getBlock().newBlockEntity(pos);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
        return true;
    }

    /** True when no solid block (anything but air, water and lava) overlaps the box. */
    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        // Each block counts as a whole cube and entities are not checked here, unlike the game,
        // which uses collision shapes and also entity boxes.
        for (BlockPos pos : box.blocks()) {
            if (Entity.isSolid(m_8055_(pos))) return false;
        }
        return true;
    }

    /** Only the blocks set by code, not the default ground. */
    public Map<BlockPos, BlockState> getSetBlocks() { return blocks; }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        sounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public List<PlayedSound> getSounds() { return sounds; }

    public abstract List<? extends Player> players();

    /** The nearest player that is not a spectator within maxDistance (any distance when negative), or null. */
    @Nullable
    public Player m_45930_(Entity entity, double maxDistance) {
        Player nearest = null;
        for (Player player : players()) {
            if (player.m_5833_() || !player.m_6084_()) continue;
            double d = player.m_20280_(entity);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && (nearest == null || d < nearest.m_20280_(entity))) {
                nearest = player;
            }
        }
        return nearest;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.isRemoved() && type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /**
     * Always accepts here, unlike the game, which can refuse an entity and return false.
     */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }
}
