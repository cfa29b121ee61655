// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.client;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * Lacks Minecraft's read, write and handler methods.
 */
public class C0DPacketCloseWindow implements Packet<INetHandler> {
    private final int windowId;

    public C0DPacketCloseWindow(int windowId) { this.windowId = windowId; }

    @Override public String toString() { return "C0DPacketCloseWindow(" + "windowId=" + windowId + ")"; }
}
