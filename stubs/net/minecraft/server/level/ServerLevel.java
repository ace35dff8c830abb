// Stand-in for the host (Minecraft 1.20.1 with Forge's level tick events): a server level that ticks its entities, keeps its saved data and knows the structures a run registers.
package net.minecraft.server.level;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final Map<TagKey<Structure>, List<BlockPos>> structures = new HashMap<>();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        this(dimension, seed, null);
    }

    /** A level whose saved data lives in the folder, as a world's data folder holds it; null keeps it in memory. */
    public ServerLevel(ResourceKey<Level> dimension, long seed, @Nullable File dataFolder) {
        super(dimension, false, seed);
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** Writes the saved data, as the server does when it saves or stops; blocks and entities are not kept. */
    public void save() { dataStorage.m_78151_(); }

    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.isRemoved()).map(e -> (ServerPlayer) e).toList();
    }

    @Override
    public List<ServerPlayer> players() { return m_6907_(); }

    public void addStructure(TagKey<Structure> tag, BlockPos pos) {
        structures.computeIfAbsent(tag, t -> new ArrayList<>()).add(pos);
    }

    /** The nearest registered structure of the tag within radius chunks (horizontally), or null. */
    @Nullable
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos pos, int radiusChunks, boolean skipKnown) {
        BlockPos nearest = null;
        long best = Long.MAX_VALUE;
        for (BlockPos p : structures.getOrDefault(tag, List.of())) {
            long dx = p.m_123341_() - pos.m_123341_(), dz = p.m_123343_() - pos.m_123343_();
            boolean inRange = Math.max(Math.abs(dx), Math.abs(dz)) <= radiusChunks * 16L;
            if (inRange && dx * dx + dz * dz < best) {
                best = dx * dx + dz * dz;
                nearest = p;
            }
        }
        return nearest;
    }

    /** One server tick: level tick START, every entity, day time forward by one, level tick END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) e.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
        setDayTime(m_46468_() + 1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
