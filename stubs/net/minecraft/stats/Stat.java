// Stand-in for the host (Minecraft 1.20.1): one statistic, a stat type applied to a value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
