// Stand-in for the host (Minecraft 1.20.1): a living entity with attributes, health, effects, equipment, death and drops.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    public int deathTime;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22279_).add(Attributes.f_22284_);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean m_6084_() { return !isRemoved() && health > 0.0F; }

    public boolean m_7292_(MobEffectInstance effect) {
        // Unlike Minecraft, a new effect replaces any existing one of the same kind outright
        // instead of merging with it, and the call always reports success.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public InteractionHand m_7655_() { return InteractionHand.MAIN_HAND; }

    /** Tells watching clients an item in that hand broke; nothing is drawn here. */
    public void m_21190_(InteractionHand hand) {
    }

    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, there is no armor, resistance, hurt cooldown or knockback, so each
        // accepted hit takes its full amount off health.
        if (m_9236_().m_5776_() || isRemoved() || isDeadOrDying()) return false;
        if (source.isFire() && m_5825_()) return false;
        if (source.entity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        m_21153_(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    protected void die(DamageSource source) {
        if (dead) return;
        dead = true;
        if (!m_9236_().m_5776_()) m_7472_(source, 0, true);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** The body lies for 20 ticks, then is removed. */
    protected void m_6153_() {
        // Unlike Minecraft, this removal also happens on a client-side level and sends no death
        // event.
        if (++deathTime >= 20) discard();
    }

    @Override
    protected void baseTick() {
        super.baseTick();
        if (isDeadOrDying()) m_6153_();
        effects.values().removeIf(effect -> !effect.tick());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved()) return;
        if (!isDeadOrDying() && !m_9236_().m_5776_()) serverAiStep();
        travel();
    }

    protected void serverAiStep() {
    }

    /** Gravity unless switched off, the move, then air friction. */
    protected void travel() {
        // Unlike Minecraft, the ground adds no extra friction, and gravity is taken before the
        // move rather than after it.
        Vec3 motion = m_20184_();
        if (!m_20068_()) motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.08, motion.f_82481_);
        m_20256_(motion);
        move();
        motion = m_20184_();
        m_20334_(motion.f_82479_ * 0.91, motion.f_82480_ * (m_20068_() ? 0.91 : 0.98), motion.f_82481_ * 0.91);
    }
}
