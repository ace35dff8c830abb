// Stand-in for the host (Minecraft 1.20.1 client): the humanoid body model; nothing is drawn here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() { return root; }
}
