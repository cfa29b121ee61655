// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

public class MathHelper {
    /** Clamps value between min and max. */
    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
