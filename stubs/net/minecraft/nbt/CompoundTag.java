// Stand-in for the host (Minecraft 1.20.1): saved entity data; only passed as null here.
package net.minecraft.nbt;

public class CompoundTag {
}
