// Stand-in for the host (Forge 47): loads one mod as FML does: constructs it, registers its subscribers, then fires the loading events on its bus.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** What the loading left behind: the mod instance, its bus, each creative tab's items and, on a client, each renderer. */
    public record LoadedMod(Object instance, IEventBus modBus, Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs,
            Map<EntityType<?>, EntityRenderer<?>> renderers) {
    }

    public static LoadedMod load(Class<?> modClass, Dist dist) {
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Object instance;
        try {
            instance = modClass.getConstructor().newInstance();
            // Subscribers are sought only in the mod class's package and below, where FML finds
            // them anywhere in the mod's files through its scan data.
            for (Class<?> type : modClasses(modClass)) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Only the dist list decides here and the annotation's modid is ignored, where FML
                // registers a subscriber only for the mod it belongs to.
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not build mod " + modClass.getName(), e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }

        // Only these two registries get a RegisterEvent, where FML fires one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());

        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(event);
            EntityRendererProvider.Context context = new EntityRendererProvider.Context();
            // Each provider runs at once with a bare context, where the game builds renderers
            // later, when resources load, from a full context.
            event.getProviders().forEach((type, provider) -> renderers.put(type, provider.create(context)));
        }

        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.all()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            tabs.put(key, event.getEntries());
        }
        return new LoadedMod(instance, modBus, tabs, renderers);
    }

    /** Every class in the mod class's package and below, from the directory or jar it was loaded from. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws ClassNotFoundException {
        String prefix = modClass.getPackageName().replace('.', '/');
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (Files.isRegularFile(root)) {
                try (var fs = java.nio.file.FileSystems.newFileSystem(root)) {
                    return loadAll(fs.getPath("/"), fs.getPath("/", prefix), modClass.getClassLoader());
                }
            }
            return loadAll(root, root.resolve(prefix), modClass.getClassLoader());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Class<?>> loadAll(Path root, Path dir, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<String> names;
        try (Stream<Path> files = Files.walk(dir)) {
            names = files.map(p -> root.relativize(p).toString())
                .filter(n -> n.endsWith(".class"))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                .sorted()
                .toList();
        }
        List<Class<?>> classes = new java.util.ArrayList<>();
        for (String name : names) classes.add(Class.forName(name, false, loader));
        return classes;
    }
}
