// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.item;

public class Item {
    final String name;

    public Item(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
