/*
 * Holds one DeferredRegister for items under TheWildMonster.MODID, plus a RegistryObject field for
 * each item id. Each supplier builds a new item from default Properties, and several item classes
 * adjust those Properties in their own constructors. The suppliers run only after
 * register(IEventBus) attaches the register to the bus and registration takes place. The entries
 * cover relics, utility items, phoenix weapons, four armor pieces that share one material, and an
 * anonymous core item.
 */
package com.telralin.wildmonster.item;

import com.telralin.wildmonster.TheWildMonster;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every id below ends up in this mod id's namespace, so the ids must be distinct. Registering
     * the same name twice makes DeferredRegister throw.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TheWildMonster.MODID);

    /**
     * The fields are typed RegistryObject<Item>. Code that needs a subclass such as
     * CelestialBowItem must cast the value from get().
     */
    public static final RegistryObject<Item> OBSIDIAN_HEART = ITEMS.register("obsidian_heart",
            () -> new ObsidianHeartItem(new Item.Properties()));
    public static final RegistryObject<Item> SHADOW_EYE = ITEMS.register("shadow_eye",
            () -> new ShadowEyeItem(new Item.Properties()));
    public static final RegistryObject<Item> ETHEREAL_BLADE = ITEMS.register("ethereal_blade",
            () -> new EtherealBladeItem(new Item.Properties()));
    public static final RegistryObject<Item> TITAN_GAUNTLET = ITEMS.register("titan_gauntlet",
            () -> new TitanGauntletItem(new Item.Properties()));
    /**
     * CelestialBowItem adds its durability of 768 itself, so plain Properties are enough here.
     * EtherealBladeItem does the same with 1800.
     */
    public static final RegistryObject<Item> CELESTIAL_BOW = ITEMS.register("celestial_bow",
            () -> new CelestialBowItem(new Item.Properties()));
    public static final RegistryObject<Item> VOID_PICKAXE = ITEMS.register("void_pickaxe",
            () -> new VoidPickaxeItem(new Item.Properties()));

    public static final RegistryObject<Item> PHOENIX_FEATHER = ITEMS.register("phoenix_feather",
            () -> new PhoenixFeatherItem(new Item.Properties()));
    public static final RegistryObject<Item> MOLTEN_CORE = ITEMS.register("molten_core",
            () -> new MoltenCoreItem(new Item.Properties()));
    public static final RegistryObject<Item> CRYSTAL_COMPASS = ITEMS.register("crystal_compass",
            () -> new CrystalCompassItem(new Item.Properties()));
    public static final RegistryObject<Item> ENDER_MIRROR = ITEMS.register("ender_mirror",
            () -> new EnderMirrorItem(new Item.Properties()));
    public static final RegistryObject<Item> DIMENSIONAL_SHARD = ITEMS.register("dimensional_shard",
            () -> new DimensionalShardItem(new Item.Properties()));

    public static final RegistryObject<Item> STORM_CRYSTAL = ITEMS.register("storm_crystal",
            () -> new StormCrystalItem(new Item.Properties()));
    public static final RegistryObject<Item> ANCIENT_TOME = ITEMS.register("ancient_tome",
            () -> new AncientTomeItem(new Item.Properties()));
    public static final RegistryObject<Item> LUNAR_DUST = ITEMS.register("lunar_dust",
            () -> new LunarDustItem(new Item.Properties()));
    public static final RegistryObject<Item> SOLAR_ESSENCE = ITEMS.register("solar_essence",
            () -> new SolarEssenceItem(new Item.Properties()));
    /**
     * GravityStoneItem and HarmonyBellItem also set their own durability of 32 and 16 in their
     * constructors.
     */
    public static final RegistryObject<Item> GRAVITY_STONE = ITEMS.register("gravity_stone",
            () -> new GravityStoneItem(new Item.Properties()));
    public static final RegistryObject<Item> TIME_FRAGMENT = ITEMS.register("time_fragment",
            () -> new TimeFragmentItem(new Item.Properties()));
    public static final RegistryObject<Item> SPECTRAL_LANTERN = ITEMS.register("spectral_lantern",
            () -> new SpectralLanternItem(new Item.Properties()));
    public static final RegistryObject<Item> WISDOM_ORB = ITEMS.register("wisdom_orb",
            () -> new WisdomOrbItem(new Item.Properties()));
    public static final RegistryObject<Item> HARMONY_BELL = ITEMS.register("harmony_bell",
            () -> new HarmonyBellItem(new Item.Properties()));

    // Armas e Armaduras da Phoenix
    public static final RegistryObject<Item> PHOENIX_EGG = ITEMS.register("phoenix_egg",
            () -> new PhoenixEggItem(new Item.Properties()));
    public static final RegistryObject<Item> PHOENIX_SWORD = ITEMS.register("phoenix_sword",
            () -> new PhoenixSwordItem(new Item.Properties()));

    /**
     * The four armor entries differ only in ArmorItem.Type. They all share
     * ModArmorMaterials.PHOENIX, so a change to that material affects every piece at once.
     */
    public static final RegistryObject<Item> PHOENIX_HELMET = ITEMS.register("phoenix_helmet",
            () -> new PhoenixArmorItem(ModArmorMaterials.PHOENIX, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> PHOENIX_CHESTPLATE = ITEMS.register("phoenix_chestplate",
            () -> new PhoenixArmorItem(ModArmorMaterials.PHOENIX, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> PHOENIX_LEGGINGS = ITEMS.register("phoenix_leggings",
            () -> new PhoenixArmorItem(ModArmorMaterials.PHOENIX, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> PHOENIX_BOOTS = ITEMS.register("phoenix_boots",
            () -> new PhoenixArmorItem(ModArmorMaterials.PHOENIX, ArmorItem.Type.BOOTS, new Item.Properties()));

    // Item Core da Phoenix
    public static final RegistryObject<Item> PHOENIX_CORE = ITEMS.register("phoenix_core",
            () -> new Item(new Item.Properties()) {
                // This anonymous Item subclass only overrides m_5812_ to return true for every
                // stack, the same as PhoenixArmorItem and CelestialBowItem.
                @Override
                public boolean m_5812_(ItemStack stack) {
                    return true;
                }
            });

    /**
     * Call this once with the mod event bus during setup. Without it the suppliers never run, and
     * get() on any field here fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
