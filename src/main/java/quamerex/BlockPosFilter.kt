/*
 * Tests whether the block at a position, mapped against the current macro's origin, belongs to one
 * of two block sets, and whether the client count reaches a minimum; it fails while the client is
 * busy or no macro is current.
 */
package quamerex

import net.minecraft.block.Block
import net.minecraft.init.Blocks
import net.minecraft.util.BlockPos

class BlockPosFilter(
    private val inverted: Boolean,
    val pos: BlockPos,
    private val minCount: Int = 0
) : FalseChecker() {
    /**
     * The z coordinate is fixed at 11, and inverted defaults to true here but has no default in
     * the primary constructor.
     */
    constructor(x: Int, y: Int, inverted: Boolean = true, minCount: Int = 0) : this(
        inverted,
        BlockPos(x, y, 11),
        minCount
    )

    override fun check(): Boolean {
        val busy = ClientState.isBusy()
        if (busy) return false

        val origin = MacroTracker.getCurrent() ?: return false

        val block: Block =
            QuameRex.mc.field_71441_e.func_180495_p(
                PosMapper.map(
                    pos,
                    origin
                )
            )
                .func_177230_c()
        // Inverted filters match water (still or flowing), the others match air.
        val matches: Boolean = if (inverted) {
            block == Blocks.field_150355_j || block == Blocks.field_150358_i
        } else {
            block == Blocks.field_150350_a
        }
        if (!matches) return false
        // With minCount 5, a count of 3 fails; the default 0 passes any non-negative count.
        return ClientState.getCount() >= minCount
    }
}
