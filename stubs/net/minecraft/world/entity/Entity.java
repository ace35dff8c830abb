// Stand-in for the host (Minecraft 1.20.1): an entity with position, motion, fire, tags and a plain move against the ground.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    public final RandomSource f_19796_;
    public int f_19797_;
    public boolean f_19864_;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private boolean onGround;
    private boolean removed;
    private boolean glowingTag;
    private int remainingFireTicks;
    private final Set<String> tags = new HashSet<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Unlike Minecraft, which gives each entity an unseeded random, this stub seeds it from
        // the level's random, so a run with the same seed repeats.
        this.f_19796_ = RandomSource.create(level.f_46441_.m_188503_(Integer.MAX_VALUE));
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }

    public void m_8119_() {
        baseTick();
    }

    /** Age, burning and lava, as every entity has them. */
    protected void baseTick() {
        f_19797_++;
        // Unlike Minecraft, water and rain never put the fire out here, and the one-point burn
        // damage still lands while standing in lava.
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
        if (m_20077_() && !m_5825_()) {
            m_20254_(15);
            m_6469_(m_269291_().m_269233_(), 4.0F);
        }
    }

    /** Moves by the motion; a solid block at foot height stops it sideways, and a fall stops on top of one. */
    protected void move() {
        // Unlike Minecraft, only single blocks at the feet are tested, not the bounding box, so
        // there is no step-up and rising motion passes through ceilings.
        double nx = x + deltaMovement.f_82479_;
        double nz = z + deltaMovement.f_82481_;
        if (isSolid(level.m_8055_(BlockPos.containing(nx, y + 0.01, z)))) nx = x;
        if (isSolid(level.m_8055_(BlockPos.containing(nx, y + 0.01, nz)))) nz = z;
        double ny = y + deltaMovement.f_82480_;
        onGround = false;
        if (deltaMovement.f_82480_ <= 0) {
            BlockPos below = BlockPos.containing(nx, ny, nz);
            if (isSolid(level.m_8055_(below))) {
                ny = below.m_123342_() + 1;
                deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
                onGround = true;
            }
        }
        x = nx;
        y = ny;
        z = nz;
    }

    /**
     * Unlike Minecraft, which uses collision shapes, every block other than air and the two named
     * fluid blocks counts as a full solid block here.
     */
    public static boolean isSolid(BlockState state) {
        return !state.m_60795_() && !state.m_60713_(Blocks.f_49990_) && !state.m_60713_(Blocks.f_49991_);
    }

    public boolean onGround() { return onGround; }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double dx, double dy, double dz) { m_20256_(new Vec3(dx, dy, dz)); }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20068_() { return noGravity; }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public boolean m_5825_() { return type.fireImmune(); }

    public boolean m_20077_() {
        for (BlockPos pos : m_20191_().blocks()) {
            if (level.m_8055_(pos).m_60713_(Blocks.f_49991_)) return true;
        }
        return false;
    }

    public AABB m_20191_() {
        EntityDimensions d = type.getDimensions();
        return new AABB(x - d.width() / 2, y, z - d.width() / 2, x + d.width() / 2, y + d.height(), z + d.width() / 2);
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean m_5833_() { return false; }

    public void m_20035_(BlockPos pos, float yRot, float xRot) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, xRot);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6027_(x, y, z); }

    public boolean m_20049_(String tag) { return tags.add(tag); }
    public Set<String> getTags() { return tags; }

    public void m_146915_(boolean glowing) { this.glowingTag = glowing; }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        // Unlike Minecraft, a client-side level does not stop the drop in this stub.
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return level.damageSources(); }

    public void m_213846_(Component message) {
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height() * 0.85F; }

    public double getEyeY() { return y + m_6431_(Pose.STANDING, type.getDimensions()); }

    @Override
    public String toString() {
        return String.format("%s at (%.1f, %.1f, %.1f)", type, x, y, z);
    }
}
