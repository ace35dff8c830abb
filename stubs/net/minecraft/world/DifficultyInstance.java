// Stand-in for the host (Minecraft 1.20.1): the local difficulty handed to a spawning mob.
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {
}
