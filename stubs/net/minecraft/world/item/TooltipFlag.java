// Stand-in for the host (Minecraft 1.20.1): whether a tooltip shows the advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
