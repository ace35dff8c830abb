// Stand-in for the host (Minecraft 1.20.1): a registry key; each constant is one object, so keys compare by identity.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> create(String id) {
        return new ResourceKey<>(new ResourceLocation(id));
    }

    public ResourceLocation location() { return location; }

    @Override
    public String toString() { return "ResourceKey[" + location + "]"; }
}
