// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.network.NetworkPlayerInfo;

public class GuiPlayerTabOverlay extends Gui {
    /** The name the tab list shows: here the profile's name. */
    public String getPlayerName(NetworkPlayerInfo info) { return info.getGameProfile().getName(); }
}
