// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.init;

import net.minecraft.block.Block;

/**
 * Fresh named blocks here, not Minecraft's registered ones.
 */
public class Blocks {
    public static final Block field_150350_a = new Block("air");
    public static final Block field_150355_j = new Block("water");
    public static final Block field_150358_i = new Block("flowing_water");
    public static final Block field_150486_ae = new Block("chest");
    public static final Block field_150371_ca = new Block("block_150371_ca");
}
