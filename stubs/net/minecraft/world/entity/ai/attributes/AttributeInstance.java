// Stand-in for the host (Minecraft 1.20.1): one attribute of one entity: base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.baseValue = baseValue;
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    /**
     * The sum is not clamped here, unlike the host, which limits it to the attribute's allowed
     * range.
     */
    public double getValue() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADDITION) value += m.amount();
        double result = value;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.amount();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0 + m.amount();
        return result;
    }
}
