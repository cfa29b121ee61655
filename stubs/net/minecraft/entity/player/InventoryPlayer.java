// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** Indices 0-8 hotbar, 9-35 main, 36-39 armour (boots first). */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    public int field_70461_c;
    private ItemStack cursor;

    /** The stack held on the cursor. */
    public ItemStack func_70445_o() { return cursor; }
    public void func_70437_b(ItemStack stack) { cursor = stack; }

    /**
     * No hotbar check: the game gives null unless the index is 0-8, while here 9-35 return main
     * slots.
     */
    public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

    public String func_70005_c_() { return "container.inventory"; }
    public IChatComponent func_145748_c_() { return new ChatComponentText(func_70005_c_()); }
    public int func_70302_i_() { return 40; }
    public ItemStack func_70301_a(int i) { return i < 36 ? field_70462_a[i] : field_70460_b[i - 36]; }
    public void func_70299_a(int i, ItemStack stack) {
        if (i < 36) field_70462_a[i] = stack; else field_70460_b[i - 36] = stack;
    }
}
