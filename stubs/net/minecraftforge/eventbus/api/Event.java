// Stand-in for the host (Forge 47): the base of Forge events, dispatched by the served net.neoforged:bus.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
