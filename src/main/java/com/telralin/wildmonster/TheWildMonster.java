/*
 * Boots the mod. The constructor hands the item and entity deferred registers to the mod event
 * bus. It then adds listeners for common setup, entity attributes and creative-tab contents, and
 * registers this instance on the game bus for the server-starting log. The entity types from
 * ModEntities are read back only inside later events, after registration has run, to attach the
 * attribute set built by each entity class. A nested client-only subscriber binds a renderer to
 * each of the two entity types.
 */
package com.telralin.wildmonster;

import com.telralin.wildmonster.client.renderer.entity.PhoenixRenderer;
import com.telralin.wildmonster.client.renderer.entity.ShadowWatcherRenderer;
import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;
import com.telralin.wildmonster.item.ModItems;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The main class for The Wild Monster mod
 */
@Mod(TheWildMonster.MODID)
public class TheWildMonster {

    public static final String MODID = "thewildmonster";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs once when the loader constructs the mod. Every listener here goes on the mod bus,
     * except the instance registration, which goes on the game bus.
     */
    public TheWildMonster() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register deferred registers
        ModItems.register(modEventBus);
        // Both registers are attached before any registry event fires; the RegistryObject fields
        // read in the listeners below hold values only after that.
        ModEntities.register(modEventBus);

        // Register setup events
        modEventBus.addListener(this::commonSetup);
        // Each custom living entity type needs its attributes supplied through this event, so a
        // new mob added to ModEntities also needs a put in entityAttributes.
        modEventBus.addListener(this::entityAttributes);

        // Register the server starting event
        MinecraftForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        LOGGER.info("The Wild Monster mod initialized by Example Creator");
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup tasks
        LOGGER.info("The Wild Monster common setup");
    }

    private void entityAttributes(EntityAttributeCreationEvent event) {
        // createAttributes returns a builder; the call after it finishes that builder into the
        // supplier the event stores for this entity type.
        event.put(ModEntities.SHADOW_WATCHER.get(), ShadowWatcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.PHOENIX.get(), PhoenixEntity.createAttributes().m_22265_());
        LOGGER.info("Entity attributes registered");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Add items to creative tabs when needed
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(ModItems.OBSIDIAN_HEART);
            event.accept(ModItems.SHADOW_EYE);
            event.accept(ModItems.ETHEREAL_BLADE);
            event.accept(ModItems.TITAN_GAUNTLET);
            event.accept(ModItems.CELESTIAL_BOW);
            event.accept(ModItems.PHOENIX_SWORD);
            event.accept(ModItems.PHOENIX_HELMET);
            event.accept(ModItems.PHOENIX_CHESTPLATE);
            event.accept(ModItems.PHOENIX_LEGGINGS);
            event.accept(ModItems.PHOENIX_BOOTS);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.VOID_PICKAXE);
            event.accept(ModItems.PHOENIX_FEATHER);
            event.accept(ModItems.MOLTEN_CORE);
            event.accept(ModItems.CRYSTAL_COMPASS);
            event.accept(ModItems.ENDER_MIRROR);
            event.accept(ModItems.SPECTRAL_LANTERN);
            event.accept(ModItems.GRAVITY_STONE);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.DIMENSIONAL_SHARD);
            event.accept(ModItems.STORM_CRYSTAL);
            event.accept(ModItems.LUNAR_DUST);
            event.accept(ModItems.SOLAR_ESSENCE);
            event.accept(ModItems.TIME_FRAGMENT);
            event.accept(ModItems.PHOENIX_CORE);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(ModItems.ANCIENT_TOME);
            event.accept(ModItems.WISDOM_ORB);
            event.accept(ModItems.HARMONY_BELL);
        }

        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModItems.PHOENIX_EGG);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Server starting tasks
        LOGGER.info("The Wild Monster server starting");
    }

    /**
     * Subscribed automatically on the mod bus only on the client distribution, so the renderer
     * classes it references are not loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Client setup tasks
            LOGGER.info("The Wild Monster client setup");
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The constructor reference is the factory that gets the renderer context; the entity
            // types are already registered by the time this event fires.
            event.registerEntityRenderer(ModEntities.PHOENIX.get(), PhoenixRenderer::new);
            event.registerEntityRenderer(ModEntities.SHADOW_WATCHER.get(), ShadowWatcherRenderer::new);
        }
    }
}
