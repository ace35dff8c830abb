// Stand-in for the host (Minecraft 1.20.1): the packet that shows a subtitle under the title.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet {
}
