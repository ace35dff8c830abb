// Stand-in for the host (Minecraft 1.20.1): an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The game creates each attribute instance from the supplier on first lookup; this stub builds
 * them all up front.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.name());
        return instance.getValue();
    }
}
