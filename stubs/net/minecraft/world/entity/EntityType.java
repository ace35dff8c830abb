// Stand-in for the host (Minecraft 1.20.1): an entity kind with its factory, size and fire immunity.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ =
        Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("lightning_bolt");
    /**
     * Minecraft files players under their own mob category; this stub uses MISC, and its null
     * factory makes creation give null.
     */
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<Arrow> ARROW = Builder.<Arrow>m_20704_(null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
    public static final EntityType<SpectralArrow> SPECTRAL_ARROW =
        Builder.<SpectralArrow>m_20704_(null, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("spectral_arrow");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, String id) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    public EntityDimensions getDimensions() { return dimensions; }
    public boolean fireImmune() { return fireImmune; }

    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    /** Creates the entity centred on the block, prepares a mob for its spawn type and adds it. */
    @Nullable
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Unlike Minecraft, the yaw is always 0 rather than random, and a spawned mob plays no
        // ambient sound.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(pos), spawnType, null, null);
        }
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() {
        Object key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : "minecraft:" + id;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, dimensions, fireImmune, id);
        }
    }
}
