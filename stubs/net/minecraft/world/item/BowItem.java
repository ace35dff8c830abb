// Stand-in for the host (Minecraft 1.20.1): a bow, drawn for up to 72000 ticks.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** Power from 0 to 1 for a draw of this many ticks; full at 20. */
    public static float m_40661_(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }
}
