// Stand-in for the host (Minecraft 1.20.1, Forge-patched): a holder whose get() gives the registered value.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
