// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

public interface IChatComponent {
    /** The text without formatting. */
    String func_150260_c();
}
