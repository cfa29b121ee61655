// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C08PacketPlayerBlockPlacement implements Packet<INetHandler> {
    private final BlockPos pos;
    private final EnumFacing side;
    private final ItemStack stack;

    /**
     * The game also sends hit offsets and a numeric side.
     */
    public C08PacketPlayerBlockPlacement(BlockPos pos, EnumFacing side, ItemStack stack) { this.pos = pos; this.side = side; this.stack = stack; }

    @Override public String toString() { return "C08PacketPlayerBlockPlacement(" + pos + ", " + side + ", " + stack + ")"; }
}
