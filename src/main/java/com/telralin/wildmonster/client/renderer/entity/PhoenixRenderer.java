/*
 * Draws the phoenix with the vanilla phantom renderer, but supplies its own texture from the mod's
 * namespace in place of the phantom's.
 */
package com.telralin.wildmonster.client.renderer.entity;

import com.telralin.wildmonster.TheWildMonster;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PhantomRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Phantom;

/**
 * Phoenix renderer - Uses PhantomRenderer with the phoenix texture
 */
public class PhoenixRenderer extends PhantomRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation(TheWildMonster.MODID, "textures/entity/phoenix.png");

    public PhoenixRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns the same texture for every entity passed in, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(Phantom entity) {
        return TEXTURE;
    }
}
