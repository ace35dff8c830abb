// Stand-in for the host (Minecraft 1.20.1): a player on the server; chat and action-bar lines received are kept so a run can read them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    private final String name;
    private final List<Component> chat = new ArrayList<>();
    private final List<Component> actionBar = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    public String getName() { return name; }
    public List<Component> getChat() { return chat; }
    public List<Component> getActionBar() { return actionBar; }

    /**
     * Unlike Minecraft, this stub sends no packet through the connection; it only stores the
     * message.
     */
    @Override
    public void m_213846_(Component message) { chat.add(message); }

    @Override
    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message);
    }

    @Override
    public String toString() { return "player " + name + " " + super.toString(); }
}
