// Stand-in for the host (Minecraft 1.20.1 client): the phantom's renderer, with the vanilla phantom texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Phantom;

public class PhantomRenderer extends EntityRenderer<Phantom> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft", "textures/entity/phantom.png");

    public PhantomRenderer(EntityRendererProvider.Context context) {
        super(context, 0.75F);
    }

    @Override
    public ResourceLocation m_5478_(Phantom entity) { return TEXTURE; }
}
