// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {}
