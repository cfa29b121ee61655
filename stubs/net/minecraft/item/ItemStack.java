// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.item;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private String displayName;

    public ItemStack(Item item, int size) { this.item = item; field_77994_a = size; }

    public Item func_77973_b() { return item; }

    /** The custom name if set, else the item's name. */
    public String func_82833_r() { return displayName != null ? displayName : item.name; }

    public ItemStack func_151001_c(String name) { displayName = name; return this; }

    @Override public String toString() { return field_77994_a + "x" + func_82833_r(); }
}
