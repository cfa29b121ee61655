package quamerex

import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockPos

class BlockSnapshot(
    val pos: BlockPos,
    var state: IBlockState,
    private val timestamp: Long
) {
    var updated = false
    var visible = false

    // Not due until the configured delay after timestamp; once due, a visible snapshot puts its state back.
    fun refresh(time: Long): Boolean {
        if (time < timestamp + BlockTickDelay.delaySetting.value) return false
        if (visible) {
            updated = true
            QuameRex.mc.field_71441_e.func_175656_a(pos, state)
        }
        return true
    }
}
