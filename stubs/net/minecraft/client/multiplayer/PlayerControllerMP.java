// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.util.*;

public class PlayerControllerMP {
    public record Click(int windowId, int slot, int button, int mode) {}

    /** Every window click, oldest first. */
    public static final List<Click> clicks = new ArrayList<>();

    /** Window click: recorded and printed; no items move in the stand-in. */
    public ItemStack func_78753_a(int windowId, int slot, int button, int mode, EntityPlayer player) {
        Click click = new Click(windowId, slot, button, mode);
        clicks.add(click);
        System.out.println("[click] " + click);
        return null;
    }

    /** Uses the item on the block's side: sends the block placement packet. */
    public boolean func_178890_a(EntityPlayerSP player, WorldClient world, ItemStack stack, BlockPos pos, EnumFacing side, Vec3 hit) {
        player.field_71174_a.func_147297_a(new C08PacketPlayerBlockPlacement(pos, side, stack));
        return true;
    }

    /** Whether the player rides a horse. */
    public boolean func_110738_j() { return false; }
}
