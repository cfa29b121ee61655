// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

/** Drawing: no renderer in the stand-in, so these draw nothing. */
public class Gui {
    /** Fills a rectangle. */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) { }

    /** Draws a textured rectangle. */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) { }
}
