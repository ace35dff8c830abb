// Stand-in for the host (Minecraft 1.20.1 client): the renderer for mobs on a humanoid model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.model = model;
    }
}
