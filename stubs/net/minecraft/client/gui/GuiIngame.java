// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

public class GuiIngame extends Gui {
    private final GuiPlayerTabOverlay tabList = new GuiPlayerTabOverlay();

    public GuiPlayerTabOverlay getTabList() { return tabList; }
}
