package com.telralin.wildmonster.entity;

import com.telralin.wildmonster.item.ModItems;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Phoenix - A flying mob that hunts wild monsters (ShadowWatcher) with circling dive attacks
 */
public class PhoenixEntity extends Phantom {

    /**
     * The tick override sets this flag again every tick, so clearing it elsewhere lasts at most
     * one tick.
     */
    public PhoenixEntity(EntityType<? extends Phantom> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true); // No gravity
    }

    @Override
    protected void m_8099_() {
        // Clear existing goals
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);

        // Phoenix behavior - high flight elevation and aggressive hunting
        this.f_21345_.m_25352_(1, new PhoenixSweepAttackGoal());
        // Hunt and sweep start on the same condition, a living target. Both set the motion directly,
        // so they hold the MOVE flag, as the circle goal does, and only the sweep runs then.
        this.f_21345_.m_25352_(2, new PhoenixHuntWildMonsterGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(4, new com.telralin.wildmonster.entity.ai.FollowPlayerGoal(this, 1.0D, 10.0F, 5.0F));
        this.f_21345_.m_25352_(5, new PhoenixCircleAroundAnchorGoal(this));

        // Target ShadowWatchers/Wild Monsters
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, ShadowWatcherEntity.class, 10, true, false, (entity) -> true));
    }

    @Override
    public void m_8119_() {
        // Maintain high altitude - fly at least at y=90
        if (!this.m_9236_().m_5776_()) {
            // Probes the column about five ticks of horizontal motion ahead. The cast truncates,
            // so a speed of 0.19 gives (int)0.95 = 0 and the phoenix's own column is probed. The
            // first block that fails the check at offset y raises the floor to its height + y + 5.
            // Only 10 blocks upward are checked.
            double minHeight = 90.0;
            BlockPos ahead = this.m_20183_().m_7918_((int)(this.m_20184_().f_82479_ * 5), 0, (int)(this.m_20184_().f_82481_ * 5));
            for (int y = 0; y < 10; y++) {
                if (!this.m_9236_().m_8055_(ahead.m_6630_(y)).m_60795_()) {
                    minHeight = Math.max(minHeight, ahead.m_123342_() + y + 5);
                    break;
                }
            }

            // Ensure Phoenix stays at minimum height
            if (this.m_20186_() < minHeight) {
                // Horizontal motion is kept and the climb is forced to 0.5 per tick until the
                // floor is reached.
                this.m_20334_(this.m_20184_().f_82479_, 0.5, this.m_20184_().f_82481_);
            }

            // Search for a ShadowWatcher target if none found
            if (this.m_5448_() == null || !this.m_5448_().m_6084_()) {
                // This scan repeats every tick while no living target is held. It takes the list's
                // first entry, not the nearest one.
                List<ShadowWatcherEntity> monsters = this.m_9236_().m_6443_(ShadowWatcherEntity.class,
                    new AABB(this.m_20183_()).m_82400_(500), // Large detection range
                    (entity) -> entity.m_6084_());
                if (!monsters.isEmpty()) {
                    this.m_6710_(monsters.get(0));
                }
            }
        }

        // Always fly, never walk
        this.m_20242_(true);

        // Runs after the changes above, so Phantom's own tick works on the adjusted motion and
        // target.
        super.m_8119_();
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    protected void m_6153_() {
        // The host's death tick removes the body after a while
        super.m_6153_();
    }

    /**
     * Applied only through TheWildMonster.entityAttributes. Changing values here has no effect
     * unless that put still runs.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 30.0D)
            .m_22268_(Attributes.f_22281_, 6.0D)
            .m_22268_(Attributes.f_22280_, 0.8D)
            .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    public boolean m_7327_(Entity entity) {
        boolean result = super.m_7327_(entity);
        if (result && entity instanceof LivingEntity livingEntity) {
            livingEntity.m_20254_(5); // Set on fire for 5 seconds
        }
        return result;
    }

    @Override
    public boolean m_5825_() {
        return true; // Phoenix is fire immune
    }

    /**
     * Follows the nearest player, staying above them
     */
    static class FollowPlayerGoal extends Goal {
        private final PhoenixEntity phoenix;
        private Player targetPlayer;
        private final double speedModifier;
        private final float stopDistance;
        private final float areaSize;

        public FollowPlayerGoal(PhoenixEntity phoenix, double speedModifier, float stopDistance, float areaSize) {
            this.phoenix = phoenix;
            this.speedModifier = speedModifier;
            this.stopDistance = stopDistance;
            this.areaSize = areaSize;
        }

        @Override
        public boolean m_8036_() {
            // The player is looked up again on every start check, within 64 blocks.
            this.targetPlayer = this.phoenix.m_9236_().m_45930_(this.phoenix, 64.0);
            return this.targetPlayer != null && !this.targetPlayer.m_5833_();
        }

        @Override
        public void m_8037_() {
            if (this.targetPlayer != null) {
                double distance = this.phoenix.m_20270_(this.targetPlayer);
                // No move is issued inside stopDistance, so the last move order still stands
                // there.
                if (distance > this.stopDistance) {
                    // Move to a point 3 blocks above the player
                    this.phoenix.m_21566_().m_6849_(this.targetPlayer.m_20185_(), this.targetPlayer.m_20186_() + 3.0,
                        this.targetPlayer.m_20189_(), this.speedModifier);
                }
            }
        }
    }

    /**
     * Phoenix sweep attack goal
     * Circles above the target, then dives at it
     */
    class PhoenixSweepAttackGoal extends Goal {
        /**
         * Phase 0 circles and phase 1 dives. The cooldown counts down only while circling.
         */
        private int attackPhase = 0;
        private Vec3 targetPosition;
        private int cooldown = 0;

        PhoenixSweepAttackGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = PhoenixEntity.this.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public void m_8056_() {
            // A fresh start resets the cooldown to 0, so a dive can begin on the first tick within
            // 30 blocks.
            this.targetPosition = null;
            this.cooldown = 0;
            this.attackPhase = 0;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = PhoenixEntity.this.m_5448_();
            if (target == null) return;

            double distanceToTarget = PhoenixEntity.this.m_20270_(target);
            PhoenixEntity.this.m_20242_(true); // No gravity during attack

            // Checked before either phase, so contact under 3 blocks attacks while circling or
            // diving. It then returns to circling with a 20-tick wait, one second at 20 ticks per
            // second, before the next attack.
            if (distanceToTarget < 3.0 && this.cooldown <= 0) {
                // Close enough to attack
                PhoenixEntity.this.m_7327_(target);
                this.attackPhase = 0;
                this.cooldown = 20; // Cooldown before next attack
            } else if (this.attackPhase == 0) {
                // Phase 1: Circle above the target
                this.cooldown--;
                if (this.cooldown <= 0 && distanceToTarget < 30.0) {
                    // Enter dive bomb pattern
                    this.attackPhase = 1;
                }

                // Fly in circles above the target
                double angle = Math.toRadians(PhoenixEntity.this.f_19797_ * 5);
                double radius = 10.0;
                double targetX = target.m_20185_() + Math.cos(angle) * radius;
                double targetY = target.m_20186_() + 8.0; // Always above target
                double targetZ = target.m_20189_() + Math.sin(angle) * radius;

                // Steer toward height
                Vec3 targetPos = new Vec3(targetX, targetY, targetZ);
                Vec3 direction = targetPos.m_82546_(PhoenixEntity.this.m_20182_()).m_82541_();
                PhoenixEntity.this.m_20256_(direction.m_82490_(0.5));

            } else if (this.attackPhase == 1) {
                // Phase 2: Dive bomb - fly directly at target

                // Point directly at target
                Vec3 attackTarget = new Vec3(target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_());
                Vec3 direction = attackTarget.m_82546_(PhoenixEntity.this.m_20182_()).m_82541_();
                // The dive aims 0.5 above the target's feet, at a fixed 0.8 per tick.
                PhoenixEntity.this.m_20256_(direction.m_82490_(0.8));

                // Within attack range: go back to circling
                if (distanceToTarget < 3.0) {
                    this.attackPhase = 0;
                    this.cooldown = 20;
                }
            }
        }
    }

    /**
     * Phoenix behavior: hunts wild monster from heights of at least y=90
     */
    static class PhoenixHuntWildMonsterGoal extends Goal {
        private final PhoenixEntity phoenix;

        public PhoenixHuntWildMonsterGoal(PhoenixEntity phoenix) {
            this.phoenix = phoenix;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Active while the phoenix has a living target
            return this.phoenix.m_5448_() != null && this.phoenix.m_5448_().m_6084_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.phoenix.m_5448_();
            if (target == null) return;

            double distanceToTarget = this.phoenix.m_20270_(target);
            double minHeight = 90.0; // Minimum flight height

            // Aims 10 above the target but never below y 90. A target at y 64 gives an aim at y
            // 90, and one at y 85 gives y 95.
            if (distanceToTarget > 30) {
                // Far away - fly toward a point high above target
                double targetX = target.m_20185_();
                double targetY = Math.max(target.m_20186_() + 10, minHeight); // Always at least minHeight
                double targetZ = target.m_20189_();

                Vec3 direction = new Vec3(targetX - this.phoenix.m_20185_(),
                                         targetY - this.phoenix.m_20186_(),
                                         targetZ - this.phoenix.m_20189_()).m_82541_();
                this.phoenix.m_20256_(direction.m_82490_(0.8));
            } else {
                // Close to target - circle at high altitude and keep height
                double angle = Math.toRadians(this.phoenix.f_19797_ * 8);
                double targetX = this.phoenix.m_20185_() + Math.cos(angle) * 2;
                double targetY = Math.max(this.phoenix.m_20186_() + 0.3, minHeight); // Keep above minimum height
                double targetZ = this.phoenix.m_20189_() + Math.sin(angle) * 2;

                Vec3 velocity = new Vec3(targetX, targetY, targetZ).m_82546_(this.phoenix.m_20182_()).m_82541_();
                this.phoenix.m_20256_(velocity.m_82490_(0.4));
            }
        }
    }

    /**
     * Phoenix circles at high altitude when idle
     */
    static class PhoenixCircleAroundAnchorGoal extends Goal {
        private final PhoenixEntity phoenix;

        public PhoenixCircleAroundAnchorGoal(PhoenixEntity phoenix) {
            this.phoenix = phoenix;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return this.phoenix.m_5448_() == null || this.phoenix.m_5448_().m_20280_(this.phoenix) > 100.0; // Far from target
        }

        @Override
        public void m_8037_() {
            // Below this height the aim point is set to 91, one block over the floor.
            double minHeight = 90.0; // Minimum flight height
            double currentY = this.phoenix.m_20186_();

            // Circle at consistent high altitude
            double angle = Math.toRadians(this.phoenix.f_19797_ * 8);
            double targetX = this.phoenix.m_20185_() + Math.cos(angle) * 2;
            double targetY = currentY + 0.3; // Slight climb
            double targetZ = this.phoenix.m_20189_() + Math.sin(angle) * 2;

            // Ensure Y stays at least minHeight
            if (targetY < minHeight) {
                targetY = minHeight + 1;
            }

            // Sets both a move-control destination and the motion directly. The motion set here is
            // what the next tick starts from.
            this.phoenix.m_21566_().m_6849_(targetX, targetY, targetZ, 1.2D);

            // High speed circling to maintain altitude
            Vec3 velocity = new Vec3(targetX, targetY, targetZ).m_82546_(this.phoenix.m_20182_()).m_82541_();
            this.phoenix.m_20256_(velocity.m_82490_(0.4));
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        // Called first, so Phantom's own drops still fall alongside these.
        super.m_7472_(source, looting, recentlyHit);

        // Drop 2-4 phoenix feathers
        this.m_19983_(new ItemStack(ModItems.PHOENIX_FEATHER.get(), 2 + this.f_19796_.m_188503_(3)));

        // Drop solar essence (1-2)
        this.m_19983_(new ItemStack(ModItems.SOLAR_ESSENCE.get(), 1 + this.f_19796_.m_188503_(2)));

        // Vanilla item drops
        this.m_19983_(new ItemStack(Items.f_42593_, 5 + this.f_19796_.m_188503_(5)));
        this.m_19983_(new ItemStack(Items.f_42613_, 3 + this.f_19796_.m_188503_(4)));

        // Rare drops
        if (this.f_19796_.m_188501_() < 0.25F) { // 25% chance
            this.m_19983_(new ItemStack(ModItems.MOLTEN_CORE.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.25F) { // 25% chance
            this.m_19983_(new ItemStack(ModItems.LUNAR_DUST.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.1F) { // 10% chance
            this.m_19983_(new ItemStack(ModItems.PHOENIX_EGG.get(), 1));
        }
        if (this.f_19796_.m_188501_() < 0.05F) { // 5% chance
            this.m_19983_(new ItemStack(ModItems.TITAN_GAUNTLET.get(), 1));
        }
    }
}
