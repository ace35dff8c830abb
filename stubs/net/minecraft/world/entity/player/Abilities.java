// Stand-in for the host (Minecraft 1.20.1): a player's abilities; instabuild is creative mode's free use.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
