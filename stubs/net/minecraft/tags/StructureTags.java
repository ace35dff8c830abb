// Stand-in for the host (Minecraft 1.20.1): the structure tag an eye of ender seeks (strongholds).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public class StructureTags {
    public static final TagKey<Structure> f_215882_ = new TagKey<>(new ResourceLocation("minecraft", "eye_of_ender_located"));
}
