// Stand-in for the host (Minecraft 1.20.1): a player's connection; packets sent are kept so a run can read them.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    private final List<Packet> sent = new ArrayList<>();

    public void m_141995_(Packet packet) { sent.add(packet); }

    public List<Packet> getSent() { return sent; }
}
