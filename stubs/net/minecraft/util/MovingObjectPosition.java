// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

/** What the crosshair is on. */
public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a;
    private final BlockPos pos;

    public MovingObjectPosition(MovingObjectType type, BlockPos pos) { field_72313_a = type; this.pos = pos; }

    public BlockPos func_178782_a() { return pos; }
}
