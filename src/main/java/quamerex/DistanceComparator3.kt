/*
 * Orders block positions by the player's distance measure to each one, nearest first, and elements
 * that are not BlockPos fail the cast.
 */
package quamerex

import java.util.Comparator
import net.minecraft.util.BlockPos

class DistanceComparator3<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues(
            QuameRex.mc.field_71439_g.func_174831_c(first as BlockPos),
            QuameRex.mc.field_71439_g.func_174831_c(second as BlockPos)
        )
    }
}
