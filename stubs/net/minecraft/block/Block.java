// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block {
    private final String name;
    /**
     * This state has no properties, unlike Minecraft's states, which carry property values.
     */
    private final IBlockState defaultState = new IBlockState() {
        public Block func_177230_c() { return Block.this; }
        @Override public String toString() { return name; }
    };

    public Block(String name) { this.name = name; }

    public IBlockState func_176223_P() { return defaultState; }

    @Override public String toString() { return name; }
}
