// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.server;

import net.minecraft.util.IChatComponent;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

/**
 * Unlike Minecraft's, no slot count, entity id or packet read and write.
 */
public class S2DPacketOpenWindow implements Packet<INetHandler> {
    private final int windowId;
    private final String guiId;
    private final IChatComponent title;

    public S2DPacketOpenWindow(int windowId, String guiId, IChatComponent title) { this.windowId = windowId; this.guiId = guiId; this.title = title; }

    public int func_148901_c() { return windowId; }

    /** The window's title. */
    public IChatComponent func_179840_c() { return title; }

    @Override public String toString() { return "S2DPacketOpenWindow(" + "windowId=" + windowId + ", " + guiId + ", " + title.func_150260_c() + ")"; }
}
