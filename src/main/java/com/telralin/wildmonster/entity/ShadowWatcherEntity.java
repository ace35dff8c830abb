/*
 * Defines a hostile monster that fights players, plays layered sound cues, wrecks terrain around
 * itself and drops a large loot set when it dies. Its behaviour setup registers melee, looking and
 * strolling goals plus player targeting. Each m_8119_ call first delegates to the superclass and
 * then, behind a negated m_5776_() check, runs a one-time spawn cue, three independent sound
 * countdowns, a lava kill check and a shared countdown for crater digging and water removal. The
 * five private fields hold the counters and the spawn flag. They are read and written only inside
 * m_8119_.
 */
package com.telralin.wildmonster.entity;

import com.telralin.wildmonster.item.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ShadowWatcherEntity extends Monster {
    /**
     * Shared by crater digging and water removal. With this counter, water is removed every 20
     * calls and a crater is dug every 40. Trace: at 20, 20 % 20 == 0 triggers water removal. At 40
     * the counter resets to 0, the crater is dug, and then 0 % 20 == 0 triggers water removal in
     * that same call.
     */
    private int destroyTick = 0;
    private int wardenSoundTick = 0;
    private int horrorSoundTick = 0;
    private int ambientHorrorTick = 0;
    /**
     * Each new instance starts false, so the pair of spawn sounds plays once per instance and not
     * once per world.
     */
    private boolean hasPlayedSpawnSound = false;

    public ShadowWatcherEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Movement and attention goals go into the inherited f_21345_ selector. Each is paired
        // with a priority integer from 1 to 4.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 32.0F, 1.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Targeting uses the separate f_21346_ selector. Players are chosen first, and
        // HurtByTargetGoal comes second.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    /**
     * Returns an unbuilt builder that starts from Monster.m_33035_() and overrides five attribute
     * values, so the caller must finish building it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    @Override
    public void m_8119_() {
        // The superclass update runs before any of this entity's extra behaviour.
        super.m_8119_();

        // Jouer le cri terrifiant au spawn
        if (!this.m_9236_().m_5776_() && !hasPlayedSpawnSound) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11922_, SoundSource.HOSTILE, 3.0F, 0.5F);

            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_215781_, SoundSource.HOSTILE, 2.0F, 0.6F);

            // The flag is set only after both sounds are queued. A later call with the guard
            // passing never repeats them.
            hasPlayedSpawnSound = true;
        }

        // Sons d'ambiance variés et effrayants
        if (!this.m_9236_().m_5776_()) {
            // The three counters advance together but fire at different thresholds: 60, 100 and
            // 160. They coincide only at common multiples. For example, at call 300 the growl and
            // the horror sound both fire, and all three first fire together at call 2400.
            wardenSoundTick++;
            horrorSoundTick++;
            ambientHorrorTick++;

            // Sons du Warden (grognements) - toutes les 3 secondes
            if (wardenSoundTick >= 60) {
                // The reset happens before the player lookup. The 60-call spacing therefore holds
                // even when no player is within 20.0 and nothing plays.
                wardenSoundTick = 0;
                Player nearestPlayer = this.m_9236_().m_45930_(this, 20.0D);
                if (nearestPlayer != null) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_215766_, SoundSource.HOSTILE, 2.0F, 0.8F);
                }
            }

            // Sons d'horreur (ambiance angoissante) - toutes les 5 secondes
            if (horrorSoundTick >= 100) {
                horrorSoundTick = 0;

                // Choisir un son aléatoire parmi plusieurs options effrayantes
                int soundChoice = this.f_19796_.m_188503_(8);

                switch (soundChoice) {
                    case 0:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_11689_.get(), SoundSource.AMBIENT, 2.5F, 0.5F);
                        break;
                    case 1:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_215762_, SoundSource.HOSTILE, 2.0F, 0.7F);
                        break;
                    case 2:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_11924_, SoundSource.HOSTILE, 1.5F, 0.4F);
                        break;
                    case 3:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_215777_, SoundSource.HOSTILE, 1.5F, 0.6F);
                        break;
                    case 4:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_11894_, SoundSource.HOSTILE, 1.0F, 0.5F);
                        break;
                    case 5:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_12166_.get(), SoundSource.AMBIENT, 2.0F, 0.8F);
                        break;
                    case 6:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_11880_, SoundSource.HOSTILE, 1.5F, 0.6F);
                        break;
                    case 7:
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                SoundEvents.f_12499_, SoundSource.HOSTILE, 2.0F, 0.3F);
                        break;
                }
            }

            // Sons à distance (comme si d'autres créatures rôdaient) - moins fréquent
            if (ambientHorrorTick >= 160) {
                ambientHorrorTick = 0;

                // Uses a wider 100.0 search than the growl. The counter was already reset, so a
                // missing player simply skips this round.
                Player anyPlayer = this.m_9236_().m_45930_(this, 100.0D);
                if (anyPlayer != null) {
                    // Every case positions its sound at the three coordinates read from anyPlayer
                    // rather than from this entity. The switch covers values 0 through 4, matching
                    // the argument 5.
                    int distantSound = this.f_19796_.m_188503_(5);

                    switch (distantSound) {
                        case 0:
                            this.m_9236_().m_6263_(null, anyPlayer.m_20185_(), anyPlayer.m_20186_(),
                                    anyPlayer.m_20189_(), SoundEvents.f_12325_.get(),
                                    SoundSource.AMBIENT, 1.5F, 0.7F);
                            break;
                        case 1:
                            this.m_9236_().m_6263_(null, anyPlayer.m_20185_(), anyPlayer.m_20186_(),
                                    anyPlayer.m_20189_(), SoundEvents.f_215780_,
                                    SoundSource.HOSTILE, 1.0F, 0.5F);
                            break;
                        case 2:
                            this.m_9236_().m_6263_(null, anyPlayer.m_20185_(), anyPlayer.m_20186_(),
                                    anyPlayer.m_20189_(), SoundEvents.f_215750_,
                                    SoundSource.HOSTILE, 1.5F, 0.6F);
                            break;
                        case 3:
                            this.m_9236_().m_6263_(null, anyPlayer.m_20185_(), anyPlayer.m_20186_(),
                                    anyPlayer.m_20189_(), SoundEvents.f_12554_,
                                    SoundSource.HOSTILE, 1.0F, 0.4F);
                            break;
                        case 4:
                            this.m_9236_().m_6263_(null, anyPlayer.m_20185_(), anyPlayer.m_20186_(),
                                    anyPlayer.m_20189_(), SoundEvents.f_11848_.get(),
                                    SoundSource.AMBIENT, 1.5F, 0.8F);
                            break;
                    }
                }
            }
        }

        // Dégâts mortels dans la lave
        if (!this.m_9236_().m_5776_() && this.m_20077_()) {
            // Applies 999 damage on every call where m_20077_() is true, with no cooldown or check
            // of current health.
            this.m_6469_(this.m_269291_().m_269233_(), 999.0F);
        }

        // Destruction du terrain
        if (!this.m_9236_().m_5776_()) {
            destroyTick++;

            // With the counter starting at 0, the first crater appears on the 40th guarded call.
            if (destroyTick >= 40) {
                destroyTick = 0;
                createCrater();
            }

            if (destroyTick % 20 == 0) {
                dryNearbyWater();
            }
        }
    }

    @Override
    public boolean m_5825_() {
        // Lava damage counts as fire damage, so a fire-immune watcher would never take the lethal
        // lava damage in m_8119_.
        return false;
    }

    /**
     * Removes up to 25 blocks chosen at random from a box around the watcher's position. All
     * candidates are collected first, then shuffled, so removals made during this call cannot
     * change which positions were considered.
     */
    private void createCrater() {
        BlockPos pos = this.m_20183_();
        int radius = 10;
        int blocksDestroyed = 0;
        int maxBlocks = 25;

        List<BlockPos> validPositions = new ArrayList<>();

        // The box spans offsets −10..10 on both horizontal axes and −6..2 vertically. That is 21 ×
        // 9 × 21 = 3969 positions checked per crater.
        for (BlockPos targetPos : BlockPos.m_121940_(
                pos.m_7918_(-radius, -6, -radius),
                pos.m_7918_(radius, 2, radius))) {

            BlockState state = this.m_9236_().m_8055_(targetPos);

            // Skips states for which m_60795_() is true and five specific block types, so those
            // blocks are never removed here.
            if (!state.m_60795_() &&
                    !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50752_) &&
                    !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50375_) &&
                    !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50257_) &&
                    !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50258_) &&
                    !state.m_60713_(net.minecraft.world.level.block.Blocks.f_50074_)) {
                validPositions.add(targetPos.m_7949_());
            }
        }

        // Without the shuffle, the 25 removals would follow the fixed scan order and always hit
        // the same corner of the box first.
        Collections.shuffle(validPositions);

        for (BlockPos targetPos : validPositions) {
            // If fewer than 25 candidates exist, every candidate is removed and the loop ends
            // without reaching the cap.
            if (blocksDestroyed >= maxBlocks) break;

            this.m_9236_().m_7731_(targetPos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
            blocksDestroyed++;
        }
    }

    /**
     * Replaces up to 20 blocks of two specific types with the same state that createCrater uses.
     * Unlike createCrater, nothing is shuffled: matches are taken in scan order, so the corner
     * nearest the box's minimum corner is cleared first.
     */
    private void dryNearbyWater() {
        BlockPos pos = this.m_20183_();
        int radius = 50;
        int waterDried = 0;
        int maxWaterPerTick = 20;

        // Offsets −50..50 horizontally and −10..10 vertically give 101 × 21 × 101 = 214,221
        // positions. The scan covers all of them whenever fewer than 20 matches are found.
        for (BlockPos targetPos : BlockPos.m_121940_(
                pos.m_7918_(-radius, -10, -radius),
                pos.m_7918_(radius, 10, radius))) {

            // The cap is checked before reading the next state, so the loop stops right after the
            // 20th replacement.
            if (waterDried >= maxWaterPerTick) break;

            BlockState state = this.m_9236_().m_8055_(targetPos);

            if (state.m_60713_(net.minecraft.world.level.block.Blocks.f_49990_) ||
                    state.m_60713_(net.minecraft.world.level.block.Blocks.f_49991_)) {

                this.m_9236_().m_7731_(targetPos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
                waterDried++;
            }
        }
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // The chest slot and the main hand each receive a fresh single stack, whatever random and
        // difficulty values are passed in.
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42469_));
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42385_));
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // The superclass drops come first. Everything below is added on top of them.
        super.m_7472_(source, looting, recentlyHit);

        this.m_19983_(new ItemStack(ModItems.SHADOW_EYE.get(), 1));
        this.m_19983_(new ItemStack(ModItems.OBSIDIAN_HEART.get(), 1));

        // Stack sizes are a fixed base plus a random offset. For example, an offset of 4 here
        // gives a stack of 7.
        this.m_19983_(new ItemStack(Items.f_42415_, 3 + this.f_19796_.m_188503_(5)));
        this.m_19983_(new ItemStack(Items.f_42612_, 5 + this.f_19796_.m_188503_(5)));

        // Each threshold check makes its own m_188501_() draw, so the rare drops are independent.
        // Several, or even all of them, can drop from one death.
        if (this.f_19796_.m_188501_() < 0.3F) {
            this.m_19983_(new ItemStack(ModItems.DIMENSIONAL_SHARD.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.3F) {
            this.m_19983_(new ItemStack(ModItems.STORM_CRYSTAL.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.3F) {
            this.m_19983_(new ItemStack(ModItems.MOLTEN_CORE.get(), 1));
        }

        if (this.f_19796_.m_188501_() < 0.1F) {
            this.m_19983_(new ItemStack(ModItems.ANCIENT_TOME.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.1F) {
            this.m_19983_(new ItemStack(ModItems.ENDER_MIRROR.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.1F) {
            this.m_19983_(new ItemStack(ModItems.GRAVITY_STONE.get(), 1));
        }

        if (this.f_19796_.m_188501_() < 0.05F) {
            this.m_19983_(new ItemStack(ModItems.TIME_FRAGMENT.get(), 1));
        }

        if (this.f_19796_.m_188501_() < 0.02F) {
            this.m_19983_(new ItemStack(ModItems.CELESTIAL_BOW.get(), 1));
        }

        // The four armour pieces are dropped unconditionally on every death, along with a stack of
        // one or more cores.
        this.m_19983_(new ItemStack(ModItems.PHOENIX_HELMET.get(), 1));
        this.m_19983_(new ItemStack(ModItems.PHOENIX_CHESTPLATE.get(), 1));
        this.m_19983_(new ItemStack(ModItems.PHOENIX_LEGGINGS.get(), 1));
        this.m_19983_(new ItemStack(ModItems.PHOENIX_BOOTS.get(), 1));
        this.m_19983_(new ItemStack(ModItems.PHOENIX_CORE.get(), 1 + this.f_19796_.m_188503_(2)));
    }

    @Override
    protected float m_6431_(net.minecraft.world.entity.Pose pose, net.minecraft.world.entity.EntityDimensions dimensions) {
        // Returns the same 1.74 for every pose and size, ignoring both arguments.
        return 1.74F;
    }
}
