// Stand-in for the host (Minecraft 1.20.1): each living entity type's attribute supplier, filled by EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only the player type is filled in here; the host registers every vanilla living entity
        // type.
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("Couldn't find attributes for entity type " + type);
        return supplier;
    }

    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        if (SUPPLIERS.putIfAbsent(type, supplier) != null) throw new IllegalStateException("Duplicate attributes for " + type);
    }
}
