package quamerex

import net.minecraft.util.BlockPos

// The origin that BlockPosFilter's positions are relative to; null while there is none.
object MacroTracker {
    private var current: BlockPos? = null

    fun getCurrent(): BlockPos? = current

    fun setCurrent(origin: BlockPos?) {
        current = origin
    }
}
