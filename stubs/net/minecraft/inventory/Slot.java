// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    /** Index of the slot in its container. */
    public int field_75222_d;
    private final int slotIndex;

    public Slot(IInventory inventory, int index, int x, int y) { field_75224_c = inventory; slotIndex = index; }

    /** Index of the slot in its inventory. */
    public int getSlotIndex() { return slotIndex; }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(slotIndex); }
}
