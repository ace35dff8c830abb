// Stand-in for the host (Minecraft 1.20.1): a level's saved data, each piece read from <folder>/<name>.dat when first asked for and written back on save.
package net.minecraft.world.level.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    @Nullable
    private final File folder;

    /** With no folder the data lives in memory only. */
    public DimensionDataStorage(@Nullable File folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            File file = folder == null ? null : new File(folder, name + ".dat");
            data = file != null && file.exists() ? load.apply(CompoundTag.read(file.toPath())) : create.get();
            cache.put(name, data);
        }
        return (T) data;
    }

    public void m_78151_() {
        if (folder == null) return;
        cache.forEach((name, data) -> {
            if (!data.isDirty()) return;
            data.m_7176_(new CompoundTag()).write(new File(folder, name + ".dat").toPath());
            data.setDirty(false);
        });
    }
}
