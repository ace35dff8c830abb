// Stand-in for the host (Minecraft 1.20.1): a generated structure; only named by tags here.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
