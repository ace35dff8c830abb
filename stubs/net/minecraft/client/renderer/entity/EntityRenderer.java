// Stand-in for the host (Minecraft 1.20.1 client): an entity renderer; rendering is not rebuilt, only its texture lookup.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context, float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public abstract ResourceLocation m_5478_(T entity);
}
