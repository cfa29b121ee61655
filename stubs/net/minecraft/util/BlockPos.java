// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

/**
 * Unlike Minecraft's, extends no Vec3i and has no packed-long form.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    /** The neighbouring position on the given side. */
    public BlockPos func_177972_a(EnumFacing side) { return new BlockPos(x + side.dx, y + side.dy, z + side.dz); }

    @Override public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos(" + x + ", " + y + ", " + z + ")"; }
}
