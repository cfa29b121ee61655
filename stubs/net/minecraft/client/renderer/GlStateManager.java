// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.renderer;

/** GL state: no renderer in the stand-in, so these do nothing. */
public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) { }
    public static void func_179094_E() { }
    public static void func_179109_b(float x, float y, float z) { }
    public static void func_179121_F() { }
    public static void func_179152_a(float x, float y, float z) { }
}
