/*
 * Declares the two mob entity types in a deferred register. Its builder lambdas run only once
 * register has attached it to the mod event bus and the entity registry event fires; until then
 * the RegistryObject fields hold no value.
 */
package com.telralin.wildmonster.entity;

import com.telralin.wildmonster.TheWildMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity registry for The Wild Monster mod
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TheWildMonster.MODID);

    /**
     * The string given to the register is the registry path under the mod id; the same string goes
     * to the builder's final call.
     */
    public static final RegistryObject<EntityType<ShadowWatcherEntity>> SHADOW_WATCHER =
        ENTITY_TYPES.register("shadow_watcher",
            () -> EntityType.Builder.<ShadowWatcherEntity>m_20704_(ShadowWatcherEntity::new, MobCategory.MONSTER)
                .m_20699_(0.6F, 1.95F)
                .m_20712_("shadow_watcher"));

    public static final RegistryObject<EntityType<PhoenixEntity>> PHOENIX =
        ENTITY_TYPES.register("phoenix",
            () -> EntityType.Builder.<PhoenixEntity>m_20704_(PhoenixEntity::new, MobCategory.MONSTER)
                .m_20699_(0.9F, 0.5F)
                .m_20719_() // Make it immune to fire
                .m_20712_("phoenix"));

    /**
     * Call once during mod construction with the mod bus, as TheWildMonster does, so the register
     * is attached before the registry event fires.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
