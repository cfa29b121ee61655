// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public class GuiContainer extends GuiScreen {
    public Container field_147002_h;

    public GuiContainer(Container container) { field_147002_h = container; }
}
