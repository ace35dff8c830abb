/*
 * Checks what loading the mod leaves behind: the item and entity registries, entity attributes,
 * the contents and order of creative tabs, and the client renderers with their textures. Every
 * test instance takes the LoadedMod from TestHost, which loads once per JVM, so all tests read the
 * same registries and tab map. Levels come from TestHost.nether, so the world handlers stay out of
 * the way. The items helper turns a tab's stacks into their items, so tab lists compare by item.
 */
package com.telralin.wildmonster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import com.telralin.wildmonster.item.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * An instance field, but TestHost.load hands every test instance the same mod it loaded the
     * first time.
     */
    private final ModLoader.LoadedMod mod = TestHost.load();

    @Test
    void loadFillsRegistriesAndAttributes() {
        // 27 is the whole size of ITEMS in this host, so registering one more item must raise it.
        assertEquals(27, ForgeRegistries.ITEMS.getValues().size());
        assertEquals(new ResourceLocation("thewildmonster", "phoenix"), ForgeRegistries.ENTITY_TYPES.getKey(ModEntities.PHOENIX.get()));
        ServerLevel level = TestHost.nether();
        ShadowWatcherEntity watcher = ModEntities.SHADOW_WATCHER.get().m_20615_(level);
        PhoenixEntity phoenix = ModEntities.PHOENIX.get().m_20615_(level);
        // The values come from freshly created entities, so they reflect the attribute setup
        // registered at load and no later change.
        assertEquals(500.0F, watcher.m_21223_());
        assertEquals(10.0D, watcher.getAttributeValue(Attributes.f_22284_));
        assertEquals(30.0F, phoenix.m_21233_());
        assertEquals(0.8D, phoenix.getAttributeValue(Attributes.f_22280_));
    }

    @Test
    void creativeTabsListItemsInOrder() {
        // The expected list is compared element by element with the tab's stacks, so reordering
        // the additions fails this.
        assertEquals(List.of(ModItems.OBSIDIAN_HEART, ModItems.SHADOW_EYE, ModItems.ETHEREAL_BLADE, ModItems.TITAN_GAUNTLET,
                ModItems.CELESTIAL_BOW, ModItems.PHOENIX_SWORD, ModItems.PHOENIX_HELMET, ModItems.PHOENIX_CHESTPLATE,
                ModItems.PHOENIX_LEGGINGS, ModItems.PHOENIX_BOOTS).stream().map(RegistryObject::get).toList(),
            items(CreativeModeTabs.f_256797_));
        assertEquals(List.of(ModItems.PHOENIX_EGG.get()), items(CreativeModeTabs.f_256731_));
        // Only sizes are checked for these two tabs, so their contents may change while the counts
        // stay 7 and 6.
        assertEquals(7, items(CreativeModeTabs.f_256869_).size());
        assertEquals(6, items(CreativeModeTabs.f_256968_).size());
        assertEquals(List.of(ModItems.ANCIENT_TOME.get(), ModItems.WISDOM_ORB.get(), ModItems.HARMONY_BELL.get()),
            items(CreativeModeTabs.f_256791_));
        // The tab must map to an empty list rather than be absent, because items calls stream on
        // what get returns.
        assertTrue(items(CreativeModeTabs.f_256788_).isEmpty());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void clientRegistersBothRenderersWithTexturesOnTheClassPath() {
        Map<EntityType<?>, EntityRenderer<?>> renderers = mod.renderers();
        ServerLevel level = TestHost.nether();
        for (EntityType<?> type : List.of(ModEntities.PHOENIX.get(), ModEntities.SHADOW_WATCHER.get())) {
            // The raw type lets the renderer accept the entity made from its type, whose generic
            // type the loop variable has lost.
            EntityRenderer renderer = renderers.get(type);
            assertNotNull(renderer, "no renderer for " + type);
            // m_5478_ needs an entity, so one is created from the type just for this lookup.
            ResourceLocation texture = renderer.m_5478_(type.m_20615_(level));
            assertEquals("thewildmonster", texture.getNamespace());
            // The path is resolved under /assets/thewildmonster/ on the test class path, so each
            // texture location must name a file that exists.
            assertNotNull(getClass().getResource("/assets/thewildmonster/" + texture.getPath()), texture + " missing");
        }
    }

    private List<Object> items(net.minecraft.resources.ResourceKey<net.minecraft.world.item.CreativeModeTab> tab) {
        // The cast to Object only fits the declared List<Object>; equality with the expected lists
        // still compares the items themselves.
        return mod.tabs().get(tab).stream().map(ItemStack::m_41720_).map(i -> (Object) i).toList();
    }
}
