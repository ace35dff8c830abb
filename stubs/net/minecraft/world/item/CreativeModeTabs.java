// Stand-in for the host (Minecraft 1.20.1): the keys of the creative tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = ResourceKey.create("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.create("combat");
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.create("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.create("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256791_ = ResourceKey.create("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_256731_ = ResourceKey.create("spawn_eggs");

    /** Every tab, in the order the game builds them. */
    public static List<ResourceKey<CreativeModeTab>> all() {
        return List.of(f_256788_, f_256791_, f_256869_, f_256797_, f_256968_, f_256731_);
    }
}
