// Stand-in for the host (Minecraft 1.20.1): named values a save keeps; written as key=value lines in place of NBT.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class CompoundTag {
    private final Properties values = new Properties();

    public void m_128405_(String key, int value) { values.setProperty(key, Integer.toString(value)); }
    /**
     * A key written by the boolean setter, or a long beyond int range, throws here, where the game
     * reads any numeric tag.
     */
    public int m_128451_(String key) { return Integer.parseInt(values.getProperty(key, "0")); }
    public void m_128356_(String key, long value) { values.setProperty(key, Long.toString(value)); }
    public long m_128454_(String key) { return Long.parseLong(values.getProperty(key, "0")); }
    public void m_128379_(String key, boolean value) { values.setProperty(key, Boolean.toString(value)); }
    public boolean m_128471_(String key) { return Boolean.parseBoolean(values.getProperty(key)); }
    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void write(Path file) {
        try (Writer out = Files.newBufferedWriter(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static CompoundTag read(Path file) {
        CompoundTag tag = new CompoundTag();
        try (Reader in = Files.newBufferedReader(file)) {
            tag.values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return tag;
    }
}
