// Stand-in for the host (Minecraft 1.20.1): a mob with goal and target selectors, controls, a target and spawn preparation.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl moveControl;
    protected final LookControl lookControl;
    protected final PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.moveControl = new MoveControl(this);
        this.lookControl = new LookControl(this);
        this.navigation = new PathNavigation(this);
        if (!level.m_5776_()) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        // Unlike the host's version, no attack knockback attribute is added here.
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D);
    }

    protected void m_8099_() {
    }

    public MoveControl m_21566_() { return moveControl; }
    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    @Nullable
    public LivingEntity m_5448_() { return target; }

    public void m_21530_() { this.persistenceRequired = true; }
    public boolean isPersistenceRequired() { return persistenceRequired; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType,
            @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        // The host's version also adds a random follow-range bonus and picks left-handedness; this
        // stub does neither.
        m_213945_(level.m_213780_(), difficulty);
        return groupData;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    /** Hurts the target by this mob's attack damage. */
    public boolean m_7327_(Entity target) {
        // Deals just the attribute's damage; the host also adds enchantment damage, knockback and
        // fire aspect.
        return target.m_6469_(m_269291_().mobAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
    }
}
