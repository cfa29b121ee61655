// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.item;

public class ItemStack {
    public int field_77994_a;
    private final Item item;

    public ItemStack(Item item, int size) { this.item = item; field_77994_a = size; }

    public Item func_77973_b() { return item; }

    public String func_82833_r() { return item.name; }

    /**
     * The game adds "@" and damage, using unlocalized names.
     */
    @Override public String toString() { return field_77994_a + "x" + func_82833_r(); }
}
