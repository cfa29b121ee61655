// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** A named inventory of a fixed size, e.g. a chest's. */
public class InventoryBasic implements IInventory {
    private final String title;
    private final ItemStack[] stacks;

    public InventoryBasic(String title, boolean customName, int size) { this.title = title; stacks = new ItemStack[size]; }

    public String func_70005_c_() { return title; }
    public IChatComponent func_145748_c_() { return new ChatComponentText(title); }
    public int func_70302_i_() { return stacks.length; }
    public ItemStack func_70301_a(int index) { return stacks[index]; }
    public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }
}
