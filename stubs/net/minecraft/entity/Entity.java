// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class Entity implements ICommandSender {
    private static int nextId;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public int fire;
    public boolean invisible;
    private final int entityId = nextId++;
    private String customName = "";

    public Entity(World world) { field_70170_p = world; }

    public int func_145782_y() { return entityId; }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public double func_70011_f(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double getDistance(double x, double y, double z) { return func_70011_f(x, y, z); }

    /** Squared distance to the centre of the block. */
    public double func_174831_c(BlockPos pos) {
        // Measures to the block's centre, unlike the game, which measures to its lowest corner.
        double dx = field_70165_t - (pos.func_177958_n() + 0.5), dy = field_70163_u - (pos.func_177956_o() + 0.5),
               dz = field_70161_v - (pos.func_177952_p() + 0.5);
        return dx * dx + dy * dy + dz * dz;
    }

    public float func_70032_d(Entity other) {
        return (float) func_70011_f(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /** The block the entity stands in. */
    public BlockPos func_180425_c() {
        // Floors y as is; the game adds half a block to y first.
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    public void func_82142_c(boolean invisible) { this.invisible = invisible; }

    public boolean func_70027_ad() { return fire > 0; }

    public String func_95999_t() { return customName; }
    public void func_96094_a(String name) { customName = name; }
    public boolean func_145818_k_() { return !customName.isEmpty(); }

    /**
     * Falls back to the class name; the game uses the translated entity type.
     */
    public String func_70005_c_() { return func_145818_k_() ? customName : getClass().getSimpleName(); }

    /** Only a player sees chat. */
    public void func_145747_a(IChatComponent message) { }

    /** Sound: nothing to play in the stand-in. */
    public void func_85030_a(String sound, float volume, float pitch) { }
}
