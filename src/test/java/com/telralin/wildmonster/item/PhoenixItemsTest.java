/*
 * Drives the phoenix items through their item methods in a nether level with one player at (0.5,
 * 64, 0.5). It covers the egg used on a block, the sword's hit and use, the glint and first
 * tooltip line of each item, and the registry entries, stack sizes and armor numbers. Results are
 * read from spawned entities, item damage, chat lines and recorded sounds. Chat is checked by
 * index, so the order in which messages are sent matters.
 */
package com.telralin.wildmonster.item;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;
import com.telralin.wildmonster.entity.ShadowWatcherEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class PhoenixItemsTest {
    final ServerLevel level = TestHost.nether();
    final ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);

    /**
     * Keeps y 64 and z 0.5 equal to the player's, so x alone sets the distance.
     */
    private ShadowWatcherEntity watcher(double x) {
        return TestHost.spawn(level, ModEntities.SHADOW_WATCHER.get(), x, 64, 0.5);
    }

    @Test
    void eggHatchesAPhoenixAboveTheClickedBlock() {
        ItemStack egg = TestHost.hold(player, ModItems.PHOENIX_EGG);
        // The clicked block is (10, 63, -4), and the phoenix ends at its centre x and z, 10.5 and
        // -3.5, at y 66, three above the block.
        egg.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, egg, new BlockPos(10, 63, -4)));
        List<PhoenixEntity> born = TestHost.entities(level, PhoenixEntity.class);
        assertEquals(1, born.size());
        PhoenixEntity p = born.get(0);
        assertEquals(10.5, p.m_20185_());
        assertEquals(66.0, p.m_20186_());
        assertEquals(-3.5, p.m_20189_());
        // m_20068_ must be true and the phoenix must not despawn on its own.
        assertTrue(p.m_20068_());
        assertTrue(p.isPersistenceRequired());
        // The f_82480_ part of m_20184_ starts at 0.5.
        assertEquals(0.5, p.m_20184_().f_82480_);
        // The single egg is used up, so the stack must report m_41619_.
        assertTrue(egg.m_41619_());
        assertTrue(TestHost.chat(player).get(0).contains("PHOENIX NASCEU!"));
        // One hatching plays two sounds.
        assertEquals(2, level.getSounds().size());
    }

    @Test
    void swordKillsAWatcherAtOnceAndHitsOthersNormally() {
        ItemStack sword = TestHost.hold(player, ModItems.PHOENIX_SWORD);
        Item item = sword.m_41720_();
        // Built with m_20615_ directly, not through TestHost.spawn, and only used as a plain
        // target.
        PhoenixEntity other = ModEntities.PHOENIX.get().m_20615_(level);
        assertTrue(item.m_7579_(sword, other, player));
        // A hit on anything but a watcher costs one point of damage and sends no chat.
        assertEquals(1, sword.getDamageValue());
        assertTrue(player.getChat().isEmpty());
        ShadowWatcherEntity w = watcher(2.5);
        assertTrue(item.m_7579_(sword, w, player));
        assertTrue(w.isDeadOrDying());
        // Still 1, so killing the watcher cost no damage, unlike the first hit.
        assertEquals(1, sword.getDamageValue());
        List<String> chat = TestHost.chat(player);
        // The defeat line comes first and the sword's own line second.
        assertTrue(chat.get(0).contains("THE WILD MONSTER FOI DERROTADO!"));
        assertTrue(chat.get(1).contains("A espada da Phoenix destruiu o monstro!"));
    }

    @Test
    void swordUseReportsAWatcherWithinAHundred() {
        ItemStack sword = TestHost.hold(player, ModItems.PHOENIX_SWORD);
        // 150 away, too far: the use must report that no monster is near.
        watcher(150.5);
        sword.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(TestHost.chat(player).get(0).contains("Nenhum Wild Monster detectado por perto..."));
        watcher(13.4);
        // Both watchers now exist, and the report names the 12.9 distance of the nearer one.
        sword.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // 12.9 blocks away, truncated
        assertTrue(TestHost.chat(player).get(1).contains("The Wild Monster detectado a 12 blocos!"));
    }

    @Test
    void phoenixGearGlowsAndLeadsItsTooltips() {
        // Each of the eight items must give true from m_5812_ for a fresh stack, and the id names
        // the one that fails.
        for (RegistryObject<Item> glint : List.of(ModItems.CELESTIAL_BOW, ModItems.PHOENIX_EGG, ModItems.PHOENIX_SWORD,
                ModItems.PHOENIX_HELMET, ModItems.PHOENIX_CHESTPLATE, ModItems.PHOENIX_LEGGINGS, ModItems.PHOENIX_BOOTS,
                ModItems.PHOENIX_CORE))
            assertTrue(glint.get().m_5812_(new ItemStack(glint.get())), glint.getId().toString());
        Map<RegistryObject<Item>, String> first = Map.of(ModItems.PHOENIX_SWORD, "ESPADA DA PHOENIX",
            ModItems.PHOENIX_EGG, "Ovo da Phoenix", ModItems.CELESTIAL_BOW, "ARCO CELESTIAL",
            ModItems.PHOENIX_BOOTS, "ARMADURA DA PHOENIX");
        first.forEach((item, text) -> {
            List<Component> lines = new ArrayList<>();
            item.get().m_7373_(new ItemStack(item.get()), level, lines, TooltipFlag.NORMAL);
            assertTrue(lines.get(0).getString().contains(text), text);
        });
    }

    @Test
    void materialsAndArmorAreRegisteredWithTheirNumbers() {
        // Each id is looked up under the namespace thewildmonster and must be an instance of the
        // given class.
        Map<String, Class<?>> classes = Map.of("void_pickaxe", VoidPickaxeItem.class, "phoenix_feather",
            PhoenixFeatherItem.class, "dimensional_shard", DimensionalShardItem.class, "ancient_tome", AncientTomeItem.class,
            "lunar_dust", LunarDustItem.class, "solar_essence", SolarEssenceItem.class, "time_fragment", TimeFragmentItem.class);
        classes.forEach((id, type) ->
            assertInstanceOf(type, ForgeRegistries.ITEMS.getValue(new ResourceLocation("thewildmonster", id)), id));
        // The feather and the shard stack only to 16.
        assertEquals(16, ModItems.PHOENIX_FEATHER.get().getMaxStackSize());
        assertEquals(16, ModItems.DIMENSIONAL_SHARD.get().getMaxStackSize());
        List<RegistryObject<Item>> armor = List.of(ModItems.PHOENIX_HELMET, ModItems.PHOENIX_CHESTPLATE,
            ModItems.PHOENIX_LEGGINGS, ModItems.PHOENIX_BOOTS);
        // Max damage is the factor times 74, so helmet 11*74 = 814, chestplate 1184, leggings 1110
        // and boots 962.
        int[] durability = {11, 16, 15, 13}, defense = {6, 16, 12, 6};
        for (int i = 0; i < 4; i++) {
            ArmorItem piece = (ArmorItem) armor.get(i).get();
            assertSame(ModArmorMaterials.PHOENIX, piece.getMaterial());
            assertEquals(durability[i] * 74, piece.getMaxDamage());
            // The defense values 6, 16, 12 and 6 follow the same order: helmet, chestplate,
            // leggings, boots.
            assertEquals(defense[i], piece.getDefense());
        }
        // The material's m_6230_ predicate must accept PHOENIX_CORE and reject PHOENIX_FEATHER.
        assertTrue(ModArmorMaterials.PHOENIX.m_6230_().test(new ItemStack(ModItems.PHOENIX_CORE.get())));
        assertFalse(ModArmorMaterials.PHOENIX.m_6230_().test(new ItemStack(ModItems.PHOENIX_FEATHER.get())));
    }
}
