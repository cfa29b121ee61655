// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

/** Slots 0-4 crafting, 5-8 armour (helmet first), 9-35 main inventory, 36-44 hotbar; window id 0. */
public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        IInventory crafting = new InventoryBasic("Crafting", false, 5);
        for (int i = 0; i < 5; i++) func_75146_a(new Slot(crafting, i, 0, 0));
        for (int i = 0; i < 4; i++) func_75146_a(new Slot(inventory, 39 - i, 0, 0));
        addPlayerSlots(inventory);
    }
}
