/*
 * Tests each right-click item by holding it and calling m_7203_ once in a nether level, with the
 * user at (0.5, 64, 0.5). It then reads effects, blocks, entities, motion and chat. Most uses must
 * cost one point of damage and start a cooldown, which spent checks; the lantern costs none. Reach
 * is probed by a PhoenixEntity just inside and one just outside, plus other players placed along
 * x. Calling m_7203_ directly lets a test use an item again while it is still on cooldown.
 */
package com.telralin.wildmonster.item;

import static org.junit.jupiter.api.Assertions.*;

import com.telralin.wildmonster.TestHost;
import com.telralin.wildmonster.entity.ModEntities;
import com.telralin.wildmonster.entity.PhoenixEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class UsableItemsTest {
    final ServerLevel level = TestHost.nether();
    final ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);

    /**
     * Returns the held stack, so callers can check its damage and cooldown afterwards.
     */
    private ItemStack use(RegistryObject<Item> item) {
        ItemStack stack = TestHost.hold(player, item);
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    /**
     * damage is the total used so far. The cooldown is looked up by item, so it applies to every
     * stack of that item.
     */
    private void spent(ItemStack stack, int damage) {
        assertEquals(damage, stack.getDamageValue());
        assertTrue(player.m_36335_().isOnCooldown(stack.m_41720_()));
    }

    /**
     * Fails with a message naming the effect if it is absent, then compares the duration in ticks
     * and the amplifier, where 0 is the first level.
     */
    private static void effect(LivingEntity e, MobEffect effect, int ticks, int amp) {
        MobEffectInstance i = e.getEffect(effect);
        assertNotNull(i, effect + " missing");
        assertEquals(ticks, i.getDuration());
        assertEquals(amp, i.getAmplifier());
    }

    private PhoenixEntity phoenix(double x) {
        return TestHost.spawn(level, ModEntities.PHOENIX.get(), x, 64, 0.5);
    }

    @Test
    void obsidianHeartGivesResistance() {
        ItemStack s = use(ModItems.OBSIDIAN_HEART);
        // f_19606_ must last 600 ticks at amplifier 3.
        effect(player, MobEffects.f_19606_, 600, 3);
        spent(s, 1);
    }

    @Test
    void shadowEyeMakesOthersInRangeGlow() {
        // Along x, 16 from the user is reached and 18 is not; other stands 11 away on the opposite
        // side.
        PhoenixEntity near = phoenix(16.5), far = phoenix(18.5);
        ServerPlayer other = TestHost.player(level, -10.5, 64, 0.5);
        ItemStack s = use(ModItems.SHADOW_EYE);
        effect(near, MobEffects.f_19619_, 600, 0);
        effect(other, MobEffects.f_19619_, 600, 0);
        assertFalse(far.hasEffect(MobEffects.f_19619_));
        // The user, though at the centre, gets no glow.
        assertFalse(player.hasEffect(MobEffects.f_19619_));
        spent(s, 1);
    }

    @Test
    void etherealBladeHitWeakensAndSlows() {
        PhoenixEntity target = phoenix(1.5);
        ItemStack s = TestHost.hold(player, ModItems.ETHEREAL_BLADE);
        // A hit must return true and, like the phoenix sword's plain hit, cost one point.
        assertTrue(s.m_41720_().m_7579_(s, target, player));
        effect(target, MobEffects.f_19613_, 100, 1);
        effect(target, MobEffects.f_19597_, 60, 0);
        assertEquals(1, s.getDamageValue());
    }

    @Test
    void titanGauntletStrengthensOnlyWhenSelected() {
        TestHost.hold(player, ModItems.TITAN_GAUNTLET);
        ServerPlayer other = TestHost.player(level, 5.5, 64, 0.5);
        // other's selected slot stays at its default of 0, so slot 3 only carries the gauntlet
        // without holding it.
        other.m_150109_().setItem(3, new ItemStack(ModItems.TITAN_GAUNTLET.get()));
        TestHost.tick(level, 1);
        effect(player, MobEffects.f_19600_, 40, 1);
        assertFalse(other.hasEffect(MobEffects.f_19600_));
    }

    @Test
    void moltenCoreMeltsIceAndSnowInItsBox() {
        // From the user's block (0, 64, 0), the melted blocks reach 5 out on x and z and from 2
        // below to 2 above. outX at 6 and outY at 3 above must stay.
        BlockPos ice = new BlockPos(5, 66, 5), packed = new BlockPos(-5, 62, -5), frosted = new BlockPos(0, 65, 3),
            snow = new BlockPos(1, 64, 1), snowBlock = new BlockPos(-2, 63, 2), outX = new BlockPos(6, 64, 0),
            outY = new BlockPos(0, 67, 0);
        set(Blocks.f_50126_, ice, outX, outY);
        set(Blocks.f_50354_, packed);
        set(Blocks.f_50449_, frosted);
        set(Blocks.f_50125_, snow);
        set(Blocks.f_50127_, snowBlock);
        ItemStack s = use(ModItems.MOLTEN_CORE);
        // The three ice kinds become f_49990_, and both snow kinds become f_50016_.
        for (BlockPos p : List.of(ice, packed, frosted)) assertTrue(TestHost.is(level, p, Blocks.f_49990_), p.toString());
        assertTrue(TestHost.is(level, snow, Blocks.f_50016_));
        assertTrue(TestHost.is(level, snowBlock, Blocks.f_50016_));
        assertTrue(TestHost.is(level, outX, Blocks.f_50126_));
        assertTrue(TestHost.is(level, outY, Blocks.f_50126_));
        spent(s, 1);
    }

    /**
     * Places each block's m_49966_ state with flag 3, like the direct calls elsewhere.
     */
    private void set(Block block, BlockPos... positions) {
        for (BlockPos p : positions) level.m_7731_(p, block.m_49966_(), 3);
    }

    @Test
    void crystalCompassNamesTheStronghold() {
        // With no structure known, the compass writes nothing, yet still starts its cooldown.
        ItemStack s = use(ModItems.CRYSTAL_COMPASS);
        assertTrue(player.getActionBar().isEmpty());
        assertTrue(player.getChat().isEmpty());
        assertTrue(player.m_36335_().isOnCooldown(s.m_41720_()));
        // The second use goes through despite the cooldown because m_7203_ is called directly, and
        // it reports the position as x, y, z.
        level.addStructure(StructureTags.f_215882_, new BlockPos(300, 30, -200));
        use(ModItems.CRYSTAL_COMPASS);
        assertEquals("Stronghold nearby at: 300, 30, -200", player.getActionBar().get(0).getString());
    }

    @Test
    void enderMirrorTeleportsTenAlongTheLook() {
        // Yaw -90 gives a look of x = -sin(-90°) = 1 and z = cos(-90°) = 0, so ten blocks along it
        // take x from 0.5 to 10.5.
        player.setYRot(-90.0F);
        ItemStack s = use(ModItems.ENDER_MIRROR);
        assertEquals(10.5, player.m_20185_(), 1.0E-9);
        assertEquals(64.0, player.m_20186_(), 1.0E-9);
        assertEquals(0.5, player.m_20189_(), 1.0E-9);
        spent(s, 1);
        // a block at head height on the landing spot takes it one block back
        level.m_7731_(new BlockPos(20, 65, 0), Blocks.f_50069_.m_49966_(), 3);
        s.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The second jump aims from 10.5 to 20.5, and the block there gives 19.5 instead.
        assertEquals(19.5, player.m_20185_(), 1.0E-9);
    }

    @Test
    void enderMirrorBreaksAfterSixteenUses() {
        // Sixteen direct uses run back to back. After 15 the damage is 15, and the sixteenth
        // reaches a maximum of 16 and empties the stack.
        ItemStack s = TestHost.hold(player, ModItems.ENDER_MIRROR);
        Item item = s.m_41720_();
        for (int i = 0; i < 15; i++) item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(15, s.getDamageValue());
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(s.m_41619_());
    }

    @Test
    void stormCrystalStrikesTenAhead() {
        // At the starting yaw of 0 the look is +z, so ten ahead is z 10.5 with x kept at 0.5.
        ItemStack s = use(ModItems.STORM_CRYSTAL);
        List<LightningBolt> bolts = TestHost.entities(level, LightningBolt.class);
        assertEquals(1, bolts.size());
        assertEquals(0.5, bolts.get(0).m_20185_());
        assertEquals(10.5, bolts.get(0).m_20189_());
        spent(s, 1);
    }

    @Test
    void gravityStoneAddsTwoUpward() {
        // Two is added to the middle component: -0.5 + 2 = 1.5, while 0.25 stays, and f_19864_
        // must end up true.
        player.m_20334_(0.25, -0.5, 0);
        ItemStack s = use(ModItems.GRAVITY_STONE);
        assertEquals(1.5, player.m_20184_().f_82480_);
        assertEquals(0.25, player.m_20184_().f_82479_);
        assertTrue(player.f_19864_);
        spent(s, 1);
    }

    @Test
    void spectralLanternLightsACircleAroundFreeSpots() {
        // Filling (0, 64, 3) first keeps that circle spot stone, so only seven of the eight spots
        // get f_50081_, with the diagonals landing on ±2.
        BlockPos taken = new BlockPos(0, 64, 3);
        set(Blocks.f_50069_, taken);
        ItemStack s = use(ModItems.SPECTRAL_LANTERN);
        effect(player, MobEffects.f_19611_, 2400, 0);
        for (int[] o : new int[][] {{3, 0}, {2, 2}, {-2, 2}, {-3, 0}, {-2, -2}, {0, -3}, {2, -2}})
            assertTrue(TestHost.is(level, new BlockPos(o[0], 64, o[1]), Blocks.f_50081_), o[0] + "," + o[1]);
        assertEquals(7, TestHost.count(level, Blocks.f_50081_));
        assertTrue(TestHost.is(level, taken, Blocks.f_50069_));
        // The lantern takes no damage but still starts a cooldown.
        spent(s, 0);
    }

    @Test
    void wisdomOrbGivesXpAndLuck() {
        ItemStack s = use(ModItems.WISDOM_ORB);
        // The orb must add 50 experience in total.
        assertEquals(50, player.getTotalExperience());
        effect(player, MobEffects.f_19621_, 1200, 1);
        spent(s, 1);
    }

    @Test
    void harmonyBellCalmsOthersInRange() {
        // Along x, 12 is reached and 14 is not, and other is 6 away on the other side.
        PhoenixEntity near = phoenix(12.5), far = phoenix(14.5);
        // Both phoenixes first target the user, so clearing near's target can be seen.
        near.m_6710_(player);
        far.m_6710_(player);
        ServerPlayer other = TestHost.player(level, -5.5, 64, 0.5);
        ItemStack s = use(ModItems.HARMONY_BELL);
        for (LivingEntity e : List.of(near, other)) {
            effect(e, MobEffects.f_19613_, 400, 2);
            effect(e, MobEffects.f_19597_, 400, 1);
        }
        assertNull(near.m_5448_());
        // far keeps its target and gains no effects.
        assertSame(player, far.m_5448_());
        assertTrue(far.getActiveEffects().isEmpty());
        // The user, like the shadow eye's user, is left without effects.
        assertTrue(player.getActiveEffects().isEmpty());
        spent(s, 1);
    }
}
