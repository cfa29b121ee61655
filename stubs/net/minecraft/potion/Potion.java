// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76440_q = new Potion("blindness");

    private final String name;

    public Potion(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
