// Stand-in for the host (Minecraft 1.20.1): the blocks the mod reads and places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50752_ = new Block("bedrock");
    public static final Block f_50375_ = new Block("barrier");
    public static final Block f_50257_ = new Block("end_portal");
    public static final Block f_50258_ = new Block("end_portal_frame");
    public static final Block f_50074_ = new Block("gold_block");
    /**
     * Plain blocks here, unlike the game, where water and lava are liquid blocks.
     */
    public static final Block f_49990_ = new Block("water");
    public static final Block f_49991_ = new Block("lava");
    public static final Block f_50185_ = new Block("glass_pane");
    public static final Block f_50154_ = new DoorBlock("oak_door");
    public static final Block f_50081_ = new Block("torch");
    public static final Block f_50087_ = new ChestBlock("chest");
    public static final Block f_50326_ = new Block("light_weighted_pressure_plate");
    public static final Block f_50141_ = new Block("glowstone");
    public static final Block f_50069_ = new Block("stone");
    public static final Block f_50126_ = new Block("ice");
    public static final Block f_50354_ = new Block("packed_ice");
    public static final Block f_50125_ = new Block("snow");
    public static final Block f_50127_ = new Block("snow_block");
    public static final Block f_50449_ = new Block("frosted_ice");
}
