package quamerex

import net.minecraft.util.BlockPos
import net.minecraft.util.EnumFacing
import net.minecraft.util.Vec3

// Hotbar swaps: whether SwapHotbarLambda swaps, and the use of the swapped-in item on a block in reach.
object SwapHotbar {
    // Obfuscator flag: true on the normal path, where the slot is taken from the open inventory.
    private var swapping = true

    fun enabled() = swapping

    // Uses the held item on the block at pos when it is within reach of the player.
    fun checkReach(pos: BlockPos?, reach: Double) {
        val player = QuameRex.mc.field_71439_g
        if (pos == null) return
        val hit = Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5)
        if (player.func_70011_f(hit.field_72450_a, hit.field_72448_b, hit.field_72449_c) > reach) return
        QuameRex.mc.field_71442_b.func_178890_a(player, QuameRex.mc.field_71441_e, player.func_70694_bm(), pos, EnumFacing.UP, hit)
    }
}
