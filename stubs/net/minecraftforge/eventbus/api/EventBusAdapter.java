// Stand-in for the host (Forge 47): Forge's bus on top of net.neoforged:bus, finding Forge's @SubscribeEvent methods by reflection.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.EventPriority;

final class EventBusAdapter implements IEventBus {
    private final net.neoforged.bus.api.IEventBus bus;

    EventBusAdapter(net.neoforged.bus.api.IEventBus bus) {
        this.bus = bus;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Event> void addListener(Consumer<T> listener) {
        bus.addListener((Consumer) listener);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        bus.addListener(EventPriority.NORMAL, false, eventType, listener);
    }

    /** A class gives its static listeners, an object its instance listeners. */
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Class<?> param = method.getParameterTypes()[0];
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(param)) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            addListener(param.asSubclass(Event.class), event -> invoke(method, isClass ? null : target, event));
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            // A checked exception or error from a listener comes out wrapped in
            // IllegalStateException, where Forge's generated listeners let it through as thrown.
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean post(Event event) {
        bus.post(event);
        // Always reports not cancelled, where Forge's post returns whether a cancelable event was
        // cancelled.
        return false;
    }
}
