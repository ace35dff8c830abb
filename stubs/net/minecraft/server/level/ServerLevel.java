// Stand-in for the host (Minecraft 1.20.1 with Forge's level tick events): a server level that ticks its entities and knows the structures a run registers.
package net.minecraft.server.level;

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
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    private final Map<TagKey<Structure>, List<BlockPos>> structures = new HashMap<>();

    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, false, seed);
    }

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
