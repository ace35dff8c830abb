// Stand-in for the host (Minecraft 1.20.1): a status effect, known by its name.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
