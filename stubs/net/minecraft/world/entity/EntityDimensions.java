// Stand-in for the host (Minecraft 1.20.1): an entity's width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
