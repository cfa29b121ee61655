// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The four horizontal sides. */
    public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };

    final int dx, dy, dz;

    EnumFacing(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
}
