// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.server;

import net.minecraft.util.IChatComponent;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * Lacks Minecraft's getters and packet read, write, handler methods.
 */
public class S02PacketChat implements Packet<INetHandler> {
    private final IChatComponent message;
    private final byte type;

    public S02PacketChat(IChatComponent message, byte type) { this.message = message; this.type = type; }

    @Override public String toString() { return "S02PacketChat(" + message.func_150260_c() + ", type=" + type + ")"; }
}
