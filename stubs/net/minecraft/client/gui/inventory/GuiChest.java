// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
    public GuiChest(IInventory playerInventory, IInventory chest) { super(new ContainerChest(playerInventory, chest)); }
}
