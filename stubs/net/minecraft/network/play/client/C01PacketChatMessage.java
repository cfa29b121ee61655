// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class C01PacketChatMessage implements Packet<INetHandler> {
    private final String message;

    /**
     * No truncation; the game keeps 100 characters.
     */
    public C01PacketChatMessage(String message) { this.message = message; }

    @Override public String toString() { return "C01PacketChatMessage(" + message + ")"; }
}
