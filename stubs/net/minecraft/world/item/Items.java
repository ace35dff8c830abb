// Stand-in for the host (Minecraft 1.20.1): the vanilla items the mod hands out; labels that are not sure follow section 3 of the design.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = of("air", new Item.Properties());
    public static final Item f_42593_ = of("blaze_powder", new Item.Properties());
    public static final Item f_42613_ = of("fire_charge", new Item.Properties());
    public static final Item f_42415_ = of("diamond", new Item.Properties());
    public static final Item f_42612_ = of("experience_bottle", new Item.Properties());
    /**
     * Plain items here, unlike the game's armor and pickaxe items.
     */
    public static final Item f_42469_ = of("iron_chestplate", new Item.Properties().m_41503_(240));
    public static final Item f_42385_ = of("iron_pickaxe", new Item.Properties().m_41503_(250));
    /**
     * Common here; the game marks golden apples rare.
     */
    public static final Item f_42436_ = of("golden_apple", new Item.Properties());
    public static final Item f_42417_ = of("gold_ingot", new Item.Properties());
    public static final Item f_42437_ = of("enchanted_golden_apple", new Item.Properties().m_41497_(Rarity.EPIC));
    public static final Item f_42418_ = of("netherite_ingot", new Item.Properties());
    public static final Item f_42412_ = of("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42737_ = of("spectral_arrow", new SpectralArrowItem(new Item.Properties()));

    private static Item of(String name, Item.Properties properties) {
        return of(name, new Item(properties));
    }

    private static Item of(String name, Item item) {
        item.name = name;
        return item;
    }
}
