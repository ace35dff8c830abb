package com.telralin.wildmonster.client.renderer.entity;

import com.telralin.wildmonster.TheWildMonster;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Shadow watcher renderer - Uses the player model with the shadow watcher texture
 */
public class ShadowWatcherRenderer extends HumanoidMobRenderer<ShadowWatcherEntity, HumanoidModel<ShadowWatcherEntity>> {
    /**
     * Resolves under this mod's namespace to textures/entity/shadow_watcher.png in its assets.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(TheWildMonster.MODID, "textures/entity/shadow_watcher.png");

    public ShadowWatcherRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(ShadowWatcherEntity entity) {
        return TEXTURE;
    }
}
