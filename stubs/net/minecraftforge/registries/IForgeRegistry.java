// Stand-in for the host (Forge 47): a registry of ids to values, filled once during loading.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    IForgeRegistry(String name) {
        this.name = name;
    }

    void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + name);
    }

    @Nullable
    public V getValue(ResourceLocation id) { return entries.get(id); }

    @Nullable
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    public Collection<V> getValues() { return entries.values(); }

    @Override
    public String toString() { return name; }
}
