// Stand-in for the host (Forge 47): an event bus; the one implementation hands on to the served net.neoforged:bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    void register(Object target);

    boolean post(Event event);

    static IEventBus create() {
        return new EventBusAdapter(net.neoforged.bus.api.BusBuilder.builder().build());
    }
}
