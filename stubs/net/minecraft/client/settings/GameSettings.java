// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
    public int field_74335_Z = 2;
}
