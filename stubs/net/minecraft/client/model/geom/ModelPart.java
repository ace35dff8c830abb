// Stand-in for the host (Minecraft 1.20.1 client): a baked model part; nothing is drawn here.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
