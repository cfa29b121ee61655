// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) { super(block.toString()); field_150939_a = block; }
}
