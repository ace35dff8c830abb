// Stand-in for the host (Minecraft 1.20.1): the game's random source, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    float m_188501_();
    boolean m_188499_();

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public float m_188501_() { return random.nextFloat(); }
            public boolean m_188499_() { return random.nextBoolean(); }
        };
    }
}
