// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

/** The player's inventory screen, over the player's inventory container. */
public class GuiInventory extends GuiContainer {
    public GuiInventory(EntityPlayer player) { super(player.field_71069_bz); }
}
